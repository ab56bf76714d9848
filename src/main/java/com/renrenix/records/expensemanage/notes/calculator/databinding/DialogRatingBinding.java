/*
 * Binds the dialog_rating layout to typed fields. inflate turns the layout into views and hands
 * the root to bind, which finds two buttons, an image and two text views by id and keeps them with
 * the card root. Lookups stop at the first missing id and throw, so a returned holder never has a
 * null field and callers can use it right after inflation.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DialogRatingBinding implements ViewBinding {
    /**
     * Card at the top of the layout; bind casts whatever root it is given to this type.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialButton btnDismiss;

    @NonNull
    public final MaterialButton btnRate;

    @NonNull
    public final AppCompatImageView imgRate;

    @NonNull
    public final MaterialTextView tvSubtitle;

    @NonNull
    public final MaterialTextView tvTitle;

    private DialogRatingBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialButton btnDismiss, @NonNull MaterialButton btnRate,
            @NonNull AppCompatImageView imgRate, @NonNull MaterialTextView tvSubtitle,
            @NonNull MaterialTextView tvTitle) {
        this.rootView = rootView;
        this.btnDismiss = btnDismiss;
        this.btnRate = btnRate;
        this.imgRate = imgRate;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing no parent and no attach; the caller must place getRoot() into a
        // dialog or container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; attaching is done by addView afterwards, so a true
        // flag needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRatingBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes id before searching, so when one comes back null the break leaves the
        // block with id naming exactly that view.
        missingId: {
            id = R.id.btn_dismiss;
            MaterialButton btnDismiss = rootView.findViewById(id);
            if (btnDismiss == null) {
                break missingId;
            }

            id = R.id.btn_rate;
            MaterialButton btnRate = rootView.findViewById(id);
            if (btnRate == null) {
                break missingId;
            }

            id = R.id.img_rate;
            AppCompatImageView imgRate = rootView.findViewById(id);
            if (imgRate == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            MaterialTextView tvSubtitle = rootView.findViewById(id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MaterialTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Needs the layout root itself to be a MaterialCardView, otherwise this cast throws
            // ClassCastException.
            return new DialogRatingBinding((MaterialCardView) rootView, btnDismiss, btnRate, imgRate,
                    tvSubtitle, tvTitle);
        }
        // Example: if btn_dismiss is present but btn_rate is not, the second lookup breaks out and
        // the exception text ends with the resource name for btn_rate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
