/*
 * Binds the item_rv_budget layout to twenty named fields. The layout is a card showing a budget's
 * name, amounts, a progress bar and progress text, a note field in its own card, edit and delete
 * buttons, and header, info and more sections. Inflate creates the view tree and passes it to
 * bind, which looks up each child by ID in a fixed order and throws on the first one it cannot
 * find. The constructor is private and only bind calls it, so every instance has all fields set
 * and none can change afterwards.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing the
 * concrete layout.
 */
public final class ItemRvBudgetBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView btnDelete;

    @NonNull
    public final ImageView btnEdit;

    @NonNull
    public final MaterialCardView cardNote;

    @NonNull
    public final TextInputEditText etNote;

    @NonNull
    public final AppCompatImageView imgBudget;

    @NonNull
    public final AppCompatImageView imgNav;

    @NonNull
    public final LinearLayout llBtns;

    @NonNull
    public final LinearLayout llBudgetImage;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final LinearLayout llInfo;

    /**
     * Same object as rootView: the root card carries this role, so bind casts the root rather than
     * searching for an ID.
     */
    @NonNull
    public final MaterialCardView llMain;

    @NonNull
    public final LinearLayout llMore;

    @NonNull
    public final LinearProgressIndicator progressbar;

    @NonNull
    public final TextInputLayout tlNote;

    @NonNull
    public final MaterialTextView tvBudgetAmount;

    @NonNull
    public final MaterialTextView tvBudgetName;

    @NonNull
    public final MaterialTextView tvMonthlyExpenseAmount;

    @NonNull
    public final MaterialTextView tvMore;

    @NonNull
    public final MaterialTextView tvProgress;

    @NonNull
    public final MaterialTextView tvRemainingAmount;

    /**
     * Private, so bind, which has already checked every view, is the only way to create an
     * instance. The argument list at bind's return must follow this parameter order exactly,
     * because many neighbouring parameters share a type and a swap would still compile.
     */
    private ItemRvBudgetBinding(@NonNull MaterialCardView rootView, @NonNull ImageView btnDelete,
            @NonNull ImageView btnEdit, @NonNull MaterialCardView cardNote, @NonNull TextInputEditText etNote,
            @NonNull AppCompatImageView imgBudget, @NonNull AppCompatImageView imgNav, @NonNull LinearLayout llBtns,
            @NonNull LinearLayout llBudgetImage, @NonNull LinearLayout llHeader, @NonNull LinearLayout llInfo,
            @NonNull MaterialCardView llMain, @NonNull LinearLayout llMore,
            @NonNull LinearProgressIndicator progressbar, @NonNull TextInputLayout tlNote,
            @NonNull MaterialTextView tvBudgetAmount, @NonNull MaterialTextView tvBudgetName,
            @NonNull MaterialTextView tvMonthlyExpenseAmount, @NonNull MaterialTextView tvMore,
            @NonNull MaterialTextView tvProgress, @NonNull MaterialTextView tvRemainingAmount) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.cardNote = cardNote;
        this.etNote = etNote;
        this.imgBudget = imgBudget;
        this.imgNav = imgNav;
        this.llBtns = llBtns;
        this.llBudgetImage = llBudgetImage;
        this.llHeader = llHeader;
        this.llInfo = llInfo;
        this.llMain = llMain;
        this.llMore = llMore;
        this.progressbar = progressbar;
        this.tlNote = tlNote;
        this.tvBudgetAmount = tvBudgetAmount;
        this.tvBudgetName = tvBudgetName;
        this.tvMonthlyExpenseAmount = tvMonthlyExpenseAmount;
        this.tvMore = tvMore;
        this.tvProgress = tvProgress;
        this.tvRemainingAmount = tvRemainingAmount;
    }

    /**
     * Returns the card typed as MaterialCardView, narrower than the View the interface declares,
     * so callers need no cast.
     */
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is left unattached; the
     * three-argument form lets a parent supply them.
     */
    @NonNull
    public static ItemRvBudgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvBudgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and adding afterwards keeps parent-derived layout
        // params in both cases; attachToParent true requires a non-null parent because addView is
        // called on it.
        View root = inflater.inflate(R.layout.item_rv_budget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvBudgetBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its last value survives a break and can be read
        // by the error path below.
        int id;
        missingId: {
            // Lookups run in this fixed order, so when several views are absent only the first in
            // the sequence is reported. findViewById infers its return type from the assignment,
            // so a view with the right ID but another class fails with ClassCastException instead.
            id = R.id.btn_delete;
            ImageView btnDelete = rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            ImageView btnEdit = rootView.findViewById(id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.card_note;
            MaterialCardView cardNote = rootView.findViewById(id);
            if (cardNote == null) {
                break missingId;
            }

            id = R.id.et_note;
            TextInputEditText etNote = rootView.findViewById(id);
            if (etNote == null) {
                break missingId;
            }

            id = R.id.img_budget;
            AppCompatImageView imgBudget = rootView.findViewById(id);
            if (imgBudget == null) {
                break missingId;
            }

            id = R.id.img_nav;
            AppCompatImageView imgNav = rootView.findViewById(id);
            if (imgNav == null) {
                break missingId;
            }

            id = R.id.ll_btns;
            LinearLayout llBtns = rootView.findViewById(id);
            if (llBtns == null) {
                break missingId;
            }

            id = R.id.ll_budget_image;
            LinearLayout llBudgetImage = rootView.findViewById(id);
            if (llBudgetImage == null) {
                break missingId;
            }

            id = R.id.ll_header;
            LinearLayout llHeader = rootView.findViewById(id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.ll_info;
            LinearLayout llInfo = rootView.findViewById(id);
            if (llInfo == null) {
                break missingId;
            }

            // No null check, because the root itself is used. The cast sits between lookups: if
            // ll_info were missing, the NullPointerException below would be thrown first, while a
            // non-card root with all earlier views present throws ClassCastException here.
            MaterialCardView llMain = (MaterialCardView) rootView;

            id = R.id.ll_more;
            LinearLayout llMore = rootView.findViewById(id);
            if (llMore == null) {
                break missingId;
            }

            id = R.id.progressbar;
            LinearProgressIndicator progressbar = rootView.findViewById(id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.tl_note;
            TextInputLayout tlNote = rootView.findViewById(id);
            if (tlNote == null) {
                break missingId;
            }

            id = R.id.tv_budget_amount;
            MaterialTextView tvBudgetAmount = rootView.findViewById(id);
            if (tvBudgetAmount == null) {
                break missingId;
            }

            id = R.id.tv_budget_name;
            MaterialTextView tvBudgetName = rootView.findViewById(id);
            if (tvBudgetName == null) {
                break missingId;
            }

            id = R.id.tv_monthly_expense_amount;
            MaterialTextView tvMonthlyExpenseAmount = rootView.findViewById(id);
            if (tvMonthlyExpenseAmount == null) {
                break missingId;
            }

            id = R.id.tv_more;
            MaterialTextView tvMore = rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            MaterialTextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_remaining_amount;
            MaterialTextView tvRemainingAmount = rootView.findViewById(id);
            if (tvRemainingAmount == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView parameter; it is the same object as
            // llMain.
            return new ItemRvBudgetBinding((MaterialCardView) rootView, btnDelete, btnEdit, cardNote, etNote,
                    imgBudget, imgNav, llBtns, llBudgetImage, llHeader, llInfo, llMain, llMore, progressbar,
                    tlNote, tvBudgetAmount, tvBudgetName, tvMonthlyExpenseAmount, tvMore, tvProgress,
                    tvRemainingAmount);
        }
        // getResourceName turns the numeric ID into package:type/entry form, so a layout missing
        // tv_progress yields a message ending in :id/tv_progress after the package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
