/*
 * Wraps the item_rv_category layout (a relative layout holding a category image and name inside
 * two linear layouts) in an object with one typed field per view. Inflate builds the tree and
 * passes it to bind, which finds each of the four children by ID and throws, naming the first one
 * absent.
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
import com.google.android.material.textview.MaterialTextView;

public final class ItemRvCategoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView imgCategory;

    /**
     * Looked up by ID rather than taken from the root, so the root does not need to carry ll_main;
     * ll_main_v is found the same way.
     */
    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final LinearLayout llMainV;

    @NonNull
    public final MaterialTextView tvCategoryName;

    private ItemRvCategoryBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView imgCategory,
            @NonNull LinearLayout llMain, @NonNull LinearLayout llMainV,
            @NonNull MaterialTextView tvCategoryName) {
        this.rootView = rootView;
        this.imgCategory = imgCategory;
        this.llMain = llMain;
        this.llMainV = llMainV;
        this.tvCategoryName = tvCategoryName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only for layout params; attachToParent true requires a non-null
        // parent, since addView is called on it.
        View root = inflater.inflate(R.layout.item_rv_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvCategoryBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves id at the ID that failed and jumps past the return, so the
        // exception reports that view; a layout without tv_category_name, for example, passes
        // three checks and fails on the fourth.
        missingId: {
            id = R.id.img_category;
            AppCompatImageView imgCategory = rootView.findViewById(id);
            if (imgCategory == null) {
                break missingId;
            }

            id = R.id.ll_main;
            LinearLayout llMain = rootView.findViewById(id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.ll_main_v;
            LinearLayout llMainV = rootView.findViewById(id);
            if (llMainV == null) {
                break missingId;
            }

            id = R.id.tv_category_name;
            MaterialTextView tvCategoryName = rootView.findViewById(id);
            if (tvCategoryName == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a RelativeLayout, matching getRoot's
            // return type; any other root throws ClassCastException here, after all children were
            // found.
            return new ItemRvCategoryBinding((RelativeLayout) rootView, imgCategory, llMain, llMainV,
                    tvCategoryName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
