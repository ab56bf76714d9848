/*
 * Binds the activity_help layout's three image views to typed fields. inflate builds the layout
 * and passes its root to bind, which looks up each view by ID. It throws as soon as one is
 * missing, so a returned binding always has every field set.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;

public final class ActivityHelpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgCall;

    @NonNull
    public final AppCompatImageView imgEmail;

    private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgBack,
                                @NonNull AppCompatImageView imgCall, @NonNull AppCompatImageView imgEmail) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgCall = imgCall;
        this.imgEmail = imgEmail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is passed as false so that the returned view is the layout's root rather
        // than parent. The root is added to parent by hand only when the caller asks.
        View root = inflater.inflate(R.layout.activity_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpBinding bind(@NonNull View rootView) {
        // Updated before every lookup. If img_call returns null, id is still R.id.img_call when
        // control leaves the block, and that ID is named in the exception.
        int id;
        missingId:
        {
            id = R.id.img_back;
            AppCompatImageView imgBack = rootView.findViewById(id);
            if (imgBack != null) {
                id = R.id.img_call;
                AppCompatImageView imgCall = rootView.findViewById(id);
                if (imgCall != null) {
                    id = R.id.img_email;
                    AppCompatImageView imgEmail = rootView.findViewById(id);
                    if (imgEmail != null) {
                        // Casts the root to LinearLayout; a layout whose root is another type
                        // fails here with ClassCastException.
                        return new ActivityHelpBinding((LinearLayout) rootView, imgBack, imgCall, imgEmail);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message carries the resource
        // name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
