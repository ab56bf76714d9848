/*
 * Collects the ten child views of the activity_filter layout into one object rooted at a
 * RelativeLayout, so callers reach each view through a field. inflate builds the tree from
 * R.layout.activity_filter and hands it to bind. bind searches the tree once per ID in a fixed
 * order and stops at the first lookup that returns null. A missing view becomes a
 * NullPointerException naming its resource; otherwise the private constructor stores every
 * reference.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityFilterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout avNativeMediumRectangle2;

    /**
     * Declared as a plain TextView, so any TextView subclass found under this ID is accepted.
     */
    @NonNull
    public final TextView btnApply;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final LinearLayout llCategoryType;

    @NonNull
    public final LinearLayout llPaymentMethodType;

    @NonNull
    public final LinearLayout llTransactionType;

    @NonNull
    public final RecyclerView rvCategories;

    @NonNull
    public final RecyclerView rvPaymentMethod;

    @NonNull
    public final RecyclerView rvTransactionType;

    @NonNull
    public final MaterialTextView tvTransactionType;

    /**
     * Callable only from bind, which passes views it has already checked for null, so the fields
     * can be used without checks.
     */
    private ActivityFilterBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout avNativeMediumRectangle2, @NonNull TextView btnApply,
            @NonNull AppCompatImageView imgBack, @NonNull LinearLayout llCategoryType,
            @NonNull LinearLayout llPaymentMethodType, @NonNull LinearLayout llTransactionType,
            @NonNull RecyclerView rvCategories, @NonNull RecyclerView rvPaymentMethod,
            @NonNull RecyclerView rvTransactionType,
            @NonNull MaterialTextView tvTransactionType) {
        this.rootView = rootView;
        this.avNativeMediumRectangle2 = avNativeMediumRectangle2;
        this.btnApply = btnApply;
        this.imgBack = imgBack;
        this.llCategoryType = llCategoryType;
        this.llPaymentMethodType = llPaymentMethodType;
        this.llTransactionType = llTransactionType;
        this.rvCategories = rvCategories;
        this.rvPaymentMethod = rvPaymentMethod;
        this.rvTransactionType = rvTransactionType;
        this.tvTransactionType = tvTransactionType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, returning a detached root whose XML
        // layout parameters are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, so root is always the layout's
        // own top view and bind searches the right tree.
        View root = inflater.inflate(R.layout.activity_filter, parent, false);
        if (attachToParent) {
            // The explicit addView needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFilterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every step sets id before it searches, so a break out of this block leaves id on the
        // view that was missing. Later views are not searched.
        missingId: {
            id = R.id.av_native_medium_rectangle2;
            FrameLayout avNativeMediumRectangle2 = rootView.findViewById(id);
            if (avNativeMediumRectangle2 == null) {
                break missingId;
            }

            id = R.id.btn_apply;
            // findViewById returns null when the ID is absent, which breaks out below. It throws
            // ClassCastException when the view is not a TextView.
            TextView btnApply = rootView.findViewById(id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.img_back;
            AppCompatImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.ll_category_type;
            LinearLayout llCategoryType = rootView.findViewById(id);
            if (llCategoryType == null) {
                break missingId;
            }

            id = R.id.ll_payment_method_type;
            LinearLayout llPaymentMethodType = rootView.findViewById(id);
            if (llPaymentMethodType == null) {
                break missingId;
            }

            id = R.id.ll_transaction_type;
            LinearLayout llTransactionType = rootView.findViewById(id);
            if (llTransactionType == null) {
                break missingId;
            }

            id = R.id.rv_categories;
            RecyclerView rvCategories = rootView.findViewById(id);
            if (rvCategories == null) {
                break missingId;
            }

            id = R.id.rv_payment_method;
            RecyclerView rvPaymentMethod = rootView.findViewById(id);
            if (rvPaymentMethod == null) {
                break missingId;
            }

            id = R.id.rv_transaction_type;
            RecyclerView rvTransactionType = rootView.findViewById(id);
            if (rvTransactionType == null) {
                break missingId;
            }

            id = R.id.tv_transaction_type;
            MaterialTextView tvTransactionType = rootView.findViewById(id);
            if (tvTransactionType == null) {
                break missingId;
            }

            // Reached only if all ten lookups succeeded; the cast fails with ClassCastException if
            // the root is not a RelativeLayout.
            return new ActivityFilterBinding((RelativeLayout) rootView, avNativeMediumRectangle2,
                    btnApply, imgBack, llCategoryType, llPaymentMethodType, llTransactionType,
                    rvCategories, rvPaymentMethod, rvTransactionType, tvTransactionType);
        }
        // Example: if ll_payment_method_type is missing while the four views checked before it
        // exist, id is R.id.ll_payment_method_type and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
