/*
 * Holds typed references to the views of the item_rv_backup_history layout (a card with a
 * file-name label, a file image and a delete icon), so callers can use fields instead of repeated
 * ID lookups. Both inflate overloads build the view tree and pass it to bind, which checks every
 * required child and throws if one is absent, so an instance exists only when all four fields are
 * filled.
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

public final class ItemRvBackupHistoryBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Same object as rootView: the layout's root card fills this role, so bind casts the root
     * instead of searching for an ID.
     */
    @NonNull
    public final MaterialCardView cardPdf;

    @NonNull
    public final AppCompatImageView imgDelete;

    @NonNull
    public final AppCompatImageView imgPdf;

    @NonNull
    public final MaterialTextView tvFileName;

    private ItemRvBackupHistoryBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardPdf,
            @NonNull AppCompatImageView imgDelete, @NonNull AppCompatImageView imgPdf,
            @NonNull MaterialTextView tvFileName) {
        this.rootView = rootView;
        this.cardPdf = cardPdf;
        this.imgDelete = imgDelete;
        this.imgPdf = imgPdf;
        this.tvFileName = tvFileName;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvBackupHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvBackupHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with false so the inflater can derive layout params from it without
        // adding the view; the add happens below only when asked for, so attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_rv_backup_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvBackupHistoryBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still holding the ID just tried, so the
        // code after the block can name the missing view; a layout without img_pdf, for example,
        // passes the first check, fails the second and reports img_pdf.
        missingId: {
            // A cast rather than a lookup, so a root that is not a MaterialCardView throws
            // ClassCastException here, before any child is checked.
            MaterialCardView cardPdf = (MaterialCardView) rootView;

            id = R.id.img_delete;
            AppCompatImageView imgDelete = rootView.findViewById(id);
            if (imgDelete == null) {
                break missingId;
            }

            id = R.id.img_pdf;
            AppCompatImageView imgPdf = rootView.findViewById(id);
            if (imgPdf == null) {
                break missingId;
            }

            id = R.id.tv_file_name;
            MaterialTextView tvFileName = rootView.findViewById(id);
            if (tvFileName == null) {
                break missingId;
            }

            return new ItemRvBackupHistoryBinding((MaterialCardView) rootView, cardPdf, imgDelete, imgPdf,
                    tvFileName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
