/*
 * Binds the dialog_select_category layout, which holds a close image and two text views inside a
 * card. inflate builds the views and passes the root to bind; bind looks each child up by id and
 * returns a holder only when all three exist, otherwise it throws naming the first id it could not
 * find.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DialogSelectCategoryBinding implements ViewBinding {
    /**
     * Card root; bind casts the passed view to this type.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView imgCloseDialog;

    @NonNull
    public final MaterialTextView tvExpense;

    @NonNull
    public final MaterialTextView tvIncome;

    /**
     * Private, so every instance passes through bind's null checks first.
     */
    private DialogSelectCategoryBinding(@NonNull MaterialCardView rootView,
            @NonNull AppCompatImageView imgCloseDialog, @NonNull MaterialTextView tvExpense,
            @NonNull MaterialTextView tvIncome) {
        this.rootView = rootView;
        this.imgCloseDialog = imgCloseDialog;
        this.tvExpense = tvExpense;
        this.tvIncome = tvIncome;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root's layout_ attributes are not
        // turned into LayoutParams here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the explicit addView below; a true flag with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.dialog_select_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectCategoryBinding bind(@NonNull View rootView) {
        int id;
        // img_close_dialog is looked up first, then tv_expense and tv_income; whichever comes back
        // null first leaves the block with id holding its id.
        missingId: {
            id = R.id.img_close_dialog;
            AppCompatImageView imgCloseDialog = rootView.findViewById(id);
            if (imgCloseDialog == null) {
                break missingId;
            }

            id = R.id.tv_expense;
            MaterialTextView tvExpense = rootView.findViewById(id);
            if (tvExpense == null) {
                break missingId;
            }

            id = R.id.tv_income;
            MaterialTextView tvIncome = rootView.findViewById(id);
            if (tvIncome == null) {
                break missingId;
            }

            // ClassCastException if the bound root is not a MaterialCardView.
            return new DialogSelectCategoryBinding((MaterialCardView) rootView, imgCloseDialog,
                    tvExpense, tvIncome);
        }
        // Example: if tv_income is missing, the first two lookups succeed and the message names
        // tv_income by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
