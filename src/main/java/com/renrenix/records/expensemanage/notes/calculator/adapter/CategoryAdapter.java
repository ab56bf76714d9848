/*
 * Shows categories as tiles with an icon and a name, decoding each icon from an app asset folder
 * chosen by the transaction type. A tap passes the category's name to ImageClickCallback. The list
 * is only read.
 */
package com.renrenix.records.expensemanage.notes.calculator.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Category;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ItemRvCategoryBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;

import java.io.InputStream;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    Context context;
    List<Category> categoryList;
    ImageClickCallback imageClickCallback;
    /**
     * Picks the asset folder: INCOME_TRANSACTION reads from "Income/" and EXPENSE_TRANSACTION from
     * "Expense/". Any other value gives no icon.
     */
    int transactionType;

    public interface ImageClickCallback {
        void onClick(String categoryName);
    }

    public CategoryAdapter(Context context, List<Category> categoryList, int transactionType, ImageClickCallback imageClickCallback) {
        this.context = context;
        this.categoryList = categoryList;
        this.imageClickCallback = imageClickCallback;
        this.transactionType = transactionType;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(ItemRvCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        try {
            Drawable drawable = null;
            // The path is the folder plus the stored image file name. For example, an expense
            // category with image f opens "Expense/f".
            if (transactionType == AllConstants.INCOME_TRANSACTION) {
                InputStream inputStream = context.getAssets().open("Income/" + categoryList.get(position).getCategoryImage());
                drawable = Drawable.createFromStream(inputStream, null);
                // The stream is closed only after the Drawable has been decoded from it.
                inputStream.close();
            } else if (transactionType == AllConstants.EXPENSE_TRANSACTION) {
                InputStream inputStream = context.getAssets().open("Expense/" + categoryList.get(position).getCategoryImage());
                drawable = Drawable.createFromStream(inputStream, null);
                inputStream.close();
            }
            // If the type matched neither constant, drawable is still null when passed to Glide.
            Glide.with(context).load(drawable).into(holder.categoryAdapterBinding.imgCategory);
            holder.categoryAdapterBinding.tvCategoryName.setText(String.valueOf(categoryList.get(position).getCategoryName()));
            holder.categoryAdapterBinding.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The name is read at click time using the position captured at bind.
                    imageClickCallback.onClick(categoryList.get(position).getCategoryName());
                }
            });
        } catch (Exception e) {
            // If an asset fails to open, the bind stops here, so the name and click listener are
            // not set and a recycled tile keeps its old values.
            e.printStackTrace();
        }
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        ItemRvCategoryBinding categoryAdapterBinding;

        public CategoryViewHolder(ItemRvCategoryBinding categoryAdapterBinding) {

            super(categoryAdapterBinding.getRoot());
            this.categoryAdapterBinding = categoryAdapterBinding;
        }
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }
}
