/*
 * Binds the item_rv_filter layout, whose whole content is a single MaterialCheckBox, so the root
 * itself serves as the one named field. bind performs no ID lookups; it only null-checks and casts
 * the given view.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.Objects;

public final class ItemRvFilterBinding implements ViewBinding {
    @NonNull
    private final MaterialCheckBox rootView;

    /**
     * Same object as rootView, exposed under the name the layout gives the checkbox.
     */
    @NonNull
    public final MaterialCheckBox cbOption;

    private ItemRvFilterBinding(@NonNull MaterialCheckBox rootView, @NonNull MaterialCheckBox cbOption) {
        this.rootView = rootView;
        this.cbOption = cbOption;
    }

    @Override
    @NonNull
    public MaterialCheckBox getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rv_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvFilterBinding bind(@NonNull View rootView) {
        // The only check this bind makes: a null root throws NullPointerException with the message
        // rootView, since there are no child lookups that could fail.
        Objects.requireNonNull(rootView, "rootView");

        // Throws ClassCastException if the root is any view other than a MaterialCheckBox.
        MaterialCheckBox cbOption = (MaterialCheckBox) rootView;

        return new ItemRvFilterBinding((MaterialCheckBox) rootView, cbOption);
    }
}
