package com.renrenix.records.expensemanage.notes.calculator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ItemCategoryFilterBinding;
import com.renrenix.records.expensemanage.notes.calculator.model.TransactionByCategory;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;

import java.util.List;

/**
 * Lists per-category totals, each with its share of totalAmount and a colour swatch.
 */
public class CategoryFilterAdapter extends RecyclerView.Adapter<CategoryFilterAdapter.CategoryFilterViewHolder> {
    Context context;
    List<TransactionByCategory> transactionByCategoryList;
    float totalAmount;
    /**
     * count is a running index advanced once per bind, not per position. A row's colour therefore
     * depends on bind order and can change when rows rebind.
     */
    int count = 0;
    int transactionType;

    public CategoryFilterAdapter(Context context, List<TransactionByCategory> transactionByCategoryList, float totalAmount, int transactionType) {
        this.context = context;
        this.transactionByCategoryList = transactionByCategoryList;
        this.totalAmount = totalAmount;
        this.transactionType = transactionType;
    }

    @Override
    public CategoryFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryFilterViewHolder(ItemCategoryFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryFilterViewHolder holder, int position) {
        // graphColors holds colour resource ids and needs at least 40 entries, since count runs
        // 0–39.
        int color = AllConstants.graphColors[count];
        holder.filterBinding.viewIndicator.setBackgroundColor(ContextCompat.getColor(context, color));
        // Cycle through the 40 graph colours
        count++;
        if (count == 40) {
            count = 0;
        }
        TransactionByCategory transactionByCategory = transactionByCategoryList.get(position);
        // The icon is looked up by category name and drawn from the image set of transactionType.
        String fileName = DatabaseClient.getInstance(context).expenseManagerDao().getCategoryImage(transactionByCategory.getCategory());
        Glide.with(context).load(Common.getDrawableFromStream(context, transactionType, fileName)).into(holder.filterBinding.imgCategoryImage);
        holder.filterBinding.tvCategoryName.setText(String.valueOf(transactionByCategory.getCategory()));
        holder.filterBinding.tvAmount.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(context, "currency", "INR")) + " " + transactionByCategory.getAmount()));
        // This is the share of the total passed to the constructor. For example, 250 of 1000 gives
        // "25.00%".
        float categoryPercentage = (transactionByCategory.getAmount() * 100 / totalAmount);
        holder.filterBinding.tvCategoryPercentage.setText(String.valueOf(String.format("%.2f", categoryPercentage) + "%"));

    }

    @Override
    public int getItemCount() {
        return transactionByCategoryList.size();
    }

    static class CategoryFilterViewHolder extends RecyclerView.ViewHolder {
        ItemCategoryFilterBinding filterBinding;

        public CategoryFilterViewHolder(ItemCategoryFilterBinding filterBinding) {
            super(filterBinding.getRoot());
            this.filterBinding = filterBinding;
        }
    }
}
