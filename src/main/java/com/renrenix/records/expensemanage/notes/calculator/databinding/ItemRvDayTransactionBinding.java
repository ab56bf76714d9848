/*
 * Maps the item_rv_day_transaction layout onto typed fields. The layout has a LinearLayout root
 * holding text views for amount, category name and type, date, time, payment method and
 * description, grouped in relative layouts, plus four plain views. Inflate creates the tree and
 * passes it to bind, which checks eighteen IDs in order and throws on the first missing one. Only
 * after that is the constructor called, so every instance has all fields set.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The root is a LinearLayout here, and rlMain is a child found by ID, unlike layouts whose root
 * card doubles as a named field.
 */
public final class ItemRvDayTransactionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView cardDescription;

    @NonNull
    public final AppCompatImageView imgNav;

    @NonNull
    public final RelativeLayout llCType;

    @NonNull
    public final RelativeLayout llDate;

    @NonNull
    public final RelativeLayout llPMethod;

    @NonNull
    public final RelativeLayout llTime;

    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final MaterialTextView tvAmount;

    @NonNull
    public final MaterialTextView tvCategoryName;

    @NonNull
    public final MaterialTextView tvCategoryType;

    @NonNull
    public final MaterialTextView tvDate;

    @NonNull
    public final MaterialTextView tvDescription;

    @NonNull
    public final MaterialTextView tvPaymentMethod;

    @NonNull
    public final MaterialTextView tvTime;

    /**
     * Plain View type, so a view of any widget class carrying view_1 satisfies the lookup.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    /**
     * Private. The argument order at the end of bind must follow this list exactly, since the
     * seven text views and the four plain views share types and a swap would still compile.
     */
    private ItemRvDayTransactionBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCardView cardDescription, @NonNull AppCompatImageView imgNav,
            @NonNull RelativeLayout llCType, @NonNull RelativeLayout llDate, @NonNull RelativeLayout llPMethod,
            @NonNull RelativeLayout llTime, @NonNull RelativeLayout rlMain, @NonNull MaterialTextView tvAmount,
            @NonNull MaterialTextView tvCategoryName, @NonNull MaterialTextView tvCategoryType,
            @NonNull MaterialTextView tvDate, @NonNull MaterialTextView tvDescription,
            @NonNull MaterialTextView tvPaymentMethod, @NonNull MaterialTextView tvTime,
            @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4) {
        this.rootView = rootView;
        this.cardDescription = cardDescription;
        this.imgNav = imgNav;
        this.llCType = llCType;
        this.llDate = llDate;
        this.llPMethod = llPMethod;
        this.llTime = llTime;
        this.rlMain = rlMain;
        this.tvAmount = tvAmount;
        this.tvCategoryName = tvCategoryName;
        this.tvCategoryType = tvCategoryType;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvTime = tvTime;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is not attached and its layout params are not derived
     * from any container.
     */
    @NonNull
    public static ItemRvDayTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvDayTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Using false here with a manual add below gives one code path for both cases;
        // attachToParent true with a null parent would fail at addView, so a parent must be passed
        // whenever attaching is requested.
        View root = inflater.inflate(R.layout.item_rv_day_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvDayTransactionBinding bind(@NonNull View rootView) {
        // Holds the ID being checked; declared before the block so the error path can still read
        // it after a break.
        int id;
        missingId: {
            // Each lookup uses findViewById's inferred type, so an ID found on a view of another
            // class throws ClassCastException rather than counting as missing.
            id = R.id.card_description;
            MaterialCardView cardDescription = rootView.findViewById(id);
            if (cardDescription == null) {
                break missingId;
            }

            id = R.id.img_nav;
            AppCompatImageView imgNav = rootView.findViewById(id);
            if (imgNav == null) {
                break missingId;
            }

            // The relative layouts for category type, date, payment method and time are checked
            // before their text views, so a layout missing both ll_date and tv_date reports
            // ll_date.
            id = R.id.ll_c_type;
            RelativeLayout llCType = rootView.findViewById(id);
            if (llCType == null) {
                break missingId;
            }

            id = R.id.ll_date;
            RelativeLayout llDate = rootView.findViewById(id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.ll_p_method;
            RelativeLayout llPMethod = rootView.findViewById(id);
            if (llPMethod == null) {
                break missingId;
            }

            id = R.id.ll_time;
            RelativeLayout llTime = rootView.findViewById(id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.rl_main;
            RelativeLayout rlMain = rootView.findViewById(id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            MaterialTextView tvAmount = rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_category_name;
            MaterialTextView tvCategoryName = rootView.findViewById(id);
            if (tvCategoryName == null) {
                break missingId;
            }

            id = R.id.tv_category_type;
            MaterialTextView tvCategoryType = rootView.findViewById(id);
            if (tvCategoryType == null) {
                break missingId;
            }

            id = R.id.tv_date;
            MaterialTextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_description;
            MaterialTextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_payment_method;
            MaterialTextView tvPaymentMethod = rootView.findViewById(id);
            if (tvPaymentMethod == null) {
                break missingId;
            }

            id = R.id.tv_time;
            MaterialTextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The four plain views are checked last. A layout lacking only view_3, for example,
            // passes the first sixteen checks, then breaks with id set to view_3, and the message
            // names it.
            id = R.id.view_1;
            View view1 = rootView.findViewById(id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view_2;
            View view2 = rootView.findViewById(id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view_3;
            View view3 = rootView.findViewById(id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view_4;
            View view4 = rootView.findViewById(id);
            if (view4 == null) {
                break missingId;
            }

            // The root cast comes only after all eighteen lookups succeed, so a root that is not a
            // LinearLayout but has every child present throws ClassCastException here, not the
            // missing-view error.
            return new ItemRvDayTransactionBinding((LinearLayout) rootView, cardDescription, imgNav, llCType,
                    llDate, llPMethod, llTime, rlMain, tvAmount, tvCategoryName, tvCategoryType, tvDate,
                    tvDescription, tvPaymentMethod, tvTime, view1, view2, view3, view4);
        }
        // Resource names come back as package:id/entry, giving messages such as one ending in
        // :id/view_3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
