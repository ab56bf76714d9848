/*
 * Binds the dialog_restore_instruction layout: inflate creates the view tree and bind finds two
 * buttons and a LinearLayout by id, storing them with the card root in final fields. Any missing
 * id stops binding with a NullPointerException naming that id, so a holder only exists for a
 * complete layout.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogRestoreInstructionBinding implements ViewBinding {
    /**
     * Root card; the cast in bind requires the layout's top view to be this type.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnRestore;

    @NonNull
    public final LinearLayout llDrive;

    /**
     * Reached only from bind after all three lookups succeed.
     */
    private DialogRestoreInstructionBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnRestore,
            @NonNull LinearLayout llDrive) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnRestore = btnRestore;
        this.llDrive = llDrive;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRestoreInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRestoreInstructionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the parent, if any, only gives LayoutParams,
        // and addView below attaches when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_restore_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRestoreInstructionBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order; the first null breaks out with id still set to that view's
        // id, skipping the remaining lookups.
        missingId: {
            id = R.id.btn_cancel;
            MaterialButton btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_restore;
            MaterialButton btnRestore = rootView.findViewById(id);
            if (btnRestore == null) {
                break missingId;
            }

            id = R.id.ll_drive;
            LinearLayout llDrive = rootView.findViewById(id);
            if (llDrive == null) {
                break missingId;
            }

            // ClassCastException here if the root view is not a MaterialCardView.
            return new DialogRestoreInstructionBinding((MaterialCardView) rootView, btnCancel,
                    btnRestore, llDrive);
        }
        // Example: with ll_drive absent, both buttons are found, the third check breaks, and the
        // message names ll_drive by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
