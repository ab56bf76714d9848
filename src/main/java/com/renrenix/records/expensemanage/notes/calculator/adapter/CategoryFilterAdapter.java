/*
 * Lists per-category totals for one transaction type, each with a colour swatch, the category
 * icon, the amount and its share of totalAmount. Each category's icon name is looked up through
 * the DAO on the calling thread, and the currency symbol comes from preferences.
 */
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

public class CategoryFilterAdapter extends RecyclerView.Adapter<CategoryFilterAdapter.CategoryFilterViewHolder> {
    Context context;
    List<TransactionByCategory> transactionByCategoryList;
    /**
     * The divisor for every row's percentage, fixed when the adapter is built.
     */
    float totalAmount;
    /**
     * Chooses which icon set Common.getDrawableFromStream reads from, as in the other adapters.
     */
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
        // graphColors holds colour resource ids. The colour follows the row's position, cycling
        // through graphColors as the chart's slices do, so a row keeps its slice's colour when it
        // rebinds.
        int color = AllConstants.graphColors[position % AllConstants.graphColors.length];
        holder.filterBinding.viewIndicator.setBackgroundColor(ContextCompat.getColor(context, color));
        TransactionByCategory transactionByCategory = transactionByCategoryList.get(position);
        // The icon file name is looked up by category name for every bind.
        String fileName = DatabaseClient.getInstance(context).expenseManagerDao().getCategoryImage(transactionByCategory.getCategory());
        Glide.with(context).load(Common.getDrawableFromStream(context, transactionType, fileName)).into(holder.filterBinding.imgCategoryImage);
        holder.filterBinding.tvCategoryName.setText(String.valueOf(transactionByCategory.getCategory()));
        // Uses the stored currency code, or "INR" when none is set.
        holder.filterBinding.tvAmount.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(context, "currency", "INR")) + " " + transactionByCategory.getAmount()));
        // The share is the category amount times 100 over the total. For example, 250 of 1000
        // gives 25, shown as "25.00%", with no space before the sign, unlike the budget cards.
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
