/*
 * Gives typed access to the item_rv_language layout, a relative layout with two language-name
 * labels, a selection image and an inner relative layout. Inflate produces the tree and hands it
 * to bind, which finds all four children by ID, stops at the first missing one and throws with its
 * resource name.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemRvLanguageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView imgSelectedLanguage;

    /**
     * findViewById also tests the root's own ID, so this field would be the root itself if the
     * root carried rl_language; otherwise it is a descendant.
     */
    @NonNull
    public final RelativeLayout rlLanguage;

    @NonNull
    public final MaterialTextView tvLanguageName;

    /**
     * A second label that is separately required: bind fails if tv_language_name2 is missing, even
     * when tv_language_name is present.
     */
    @NonNull
    public final MaterialTextView tvLanguageName2;

    private ItemRvLanguageBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView imgSelectedLanguage, @NonNull RelativeLayout rlLanguage,
            @NonNull MaterialTextView tvLanguageName, @NonNull MaterialTextView tvLanguageName2) {
        this.rootView = rootView;
        this.imgSelectedLanguage = imgSelectedLanguage;
        this.rlLanguage = rlLanguage;
        this.tvLanguageName = tvLanguageName;
        this.tvLanguageName2 = tvLanguageName2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; the add happens below when asked for, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_rv_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvLanguageBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup exits this block with id set to the failing ID; a layout without
        // img_selected_language, for example, fails at the first check and nothing else is
        // searched.
        missingId: {
            id = R.id.img_selected_language;
            AppCompatImageView imgSelectedLanguage = rootView.findViewById(id);
            if (imgSelectedLanguage == null) {
                break missingId;
            }

            id = R.id.rl_language;
            RelativeLayout rlLanguage = rootView.findViewById(id);
            if (rlLanguage == null) {
                break missingId;
            }

            id = R.id.tv_language_name;
            MaterialTextView tvLanguageName = rootView.findViewById(id);
            if (tvLanguageName == null) {
                break missingId;
            }

            id = R.id.tv_language_name2;
            MaterialTextView tvLanguageName2 = rootView.findViewById(id);
            if (tvLanguageName2 == null) {
                break missingId;
            }

            // The root must be a RelativeLayout to match getRoot; otherwise the cast throws
            // ClassCastException once all four children have been found.
            return new ItemRvLanguageBinding((RelativeLayout) rootView, imgSelectedLanguage, rlLanguage,
                    tvLanguageName, tvLanguageName2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
