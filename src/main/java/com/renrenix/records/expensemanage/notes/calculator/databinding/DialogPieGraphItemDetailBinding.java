/*
 * Connects the dialog_pie_graph_item_detail layout to typed view references. inflate builds the
 * view tree and passes its root to bind, which looks up five child views by id and stores them,
 * with the card root, in final fields. A holder is only created when every lookup succeeds, so
 * callers can read the public fields without null checks; a layout lacking any of those ids makes
 * bind throw instead.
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
import com.google.android.material.textview.MaterialTextView;

public final class DialogPieGraphItemDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the layout root to this card type, so the layout must start
     * with a MaterialCardView.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialButton btnOk;

    @NonNull
    public final LinearLayout llAmount;

    @NonNull
    public final LinearLayout llCategory;

    @NonNull
    public final MaterialTextView tvAmount;

    @NonNull
    public final MaterialTextView tvCategory;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private DialogPieGraphItemDetailBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialButton btnOk, @NonNull LinearLayout llAmount,
            @NonNull LinearLayout llCategory, @NonNull MaterialTextView tvAmount,
            @NonNull MaterialTextView tvCategory) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.llAmount = llAmount;
        this.llCategory = llCategory;
        this.tvAmount = tvAmount;
        this.tvCategory = tvCategory;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPieGraphItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot build LayoutParams from the root's layout_
        // attributes; they stay unresolved until the caller adds the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPieGraphItemDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed to the inflater as false even when a parent is given, so the
        // parent only supplies LayoutParams and the explicit addView below does the attaching;
        // calling with true and a null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_pie_graph_item_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPieGraphItemDetailBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // holding the id that failed; lookups run in field order, so only the first missing view
        // is reported.
        missingId: {
            id = R.id.btn_ok;
            MaterialButton btnOk = rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.ll_amount;
            LinearLayout llAmount = rootView.findViewById(id);
            if (llAmount == null) {
                break missingId;
            }

            id = R.id.ll_category;
            LinearLayout llCategory = rootView.findViewById(id);
            if (llCategory == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            MaterialTextView tvAmount = rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_category;
            MaterialTextView tvCategory = rootView.findViewById(id);
            if (tvCategory == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed to bind is not a MaterialCardView.
            return new DialogPieGraphItemDetailBinding((MaterialCardView) rootView, btnOk,
                    llAmount, llCategory, tvAmount, tvCategory);
        }
        // Example: if btn_ok is found but ll_amount is not, id still equals R.id.ll_amount here,
        // and the message ends with that id's full resource name in package:id/ll_amount form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
