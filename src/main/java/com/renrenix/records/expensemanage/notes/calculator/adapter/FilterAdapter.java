/*
 * Shows a list of checkbox options, either strings or integers, and reports each check and uncheck
 * to a CheckBoxClick listener by position. The constructor used picks the data source: the string
 * one leaves mode at 0 and fills stringDataList, while the integer one fills integerDataList and
 * takes the mode given. onBindViewHolder and getItemCount both branch on mode to choose the list.
 * checkedPositions keeps each position's checked state, so it survives view recycling.
 */
package com.renrenix.records.expensemanage.notes.calculator.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrenix.records.expensemanage.notes.calculator.databinding.ItemRvFilterBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    /**
     * Receives the position of each box the user checks or unchecks.
     */
    CheckBoxClick checkBoxClick;
    /**
     * Picks both the label format and the list. With 0 the count comes from stringDataList, and
     * with any other value from integerDataList. A value outside 0 to 2 leaves the label text
     * unset.
     */
    int mode = 0;
    Context context;
    List<Integer> integerDataList;
    List<String> stringDataList;
    /**
     * Which positions are checked, so a recycled checkbox shows the state of the item it is bound
     * to.
     */
    SparseBooleanArray checkedPositions = new SparseBooleanArray();

    /**
     * Expects a mode of 1 or 2, since mode 0 reads stringDataList, which this constructor does not
     * set.
     */
    public FilterAdapter(Context context, List<Integer> integerDataList, int mode, CheckBoxClick checkBoxClick) {
        this.context = context;
        this.integerDataList = integerDataList;
        this.mode = mode;
        this.checkBoxClick = checkBoxClick;
    }

    /**
     * Leaves mode at 0, so each label is the string exactly as given.
     */
    public FilterAdapter(Context context, List<String> stringDataList, CheckBoxClick checkBoxClick) {
        this.context = context;
        this.stringDataList = stringDataList;
        this.checkBoxClick = checkBoxClick;
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterViewHolder(ItemRvFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, final int position) {
        // mode 0: string list, 1: month numbers, 2: plain integers
        if (mode == 0) {
            holder.filterAdapterBinding.cbOption.setText(String.valueOf(stringDataList.get(position)));
        } else if (mode == 1) {
            // The stored integer is turned into a month label by Common.getMonthName, using the
            // adapter's context.
            holder.filterAdapterBinding.cbOption.setText(String.valueOf(Common.getMonthName(context, integerDataList.get(position))));
        } else if (mode == 2) {
            holder.filterAdapterBinding.cbOption.setText(String.valueOf(integerDataList.get(position)));
        }


        // The previous item's listener is dropped before the box takes this item's state, so
        // restoring the state reports nothing.
        holder.filterAdapterBinding.cbOption.setOnCheckedChangeListener(null);
        holder.filterAdapterBinding.cbOption.setChecked(checkedPositions.get(position));

        holder.filterAdapterBinding.cbOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The state is recorded before the callback runs, so a later rebind of this
                // position shows what the user chose.
                checkedPositions.put(position, isChecked);
                if (isChecked) {
                    // The callback receives the position captured when this row was bound, not the
                    // label value.
                    checkBoxClick.clickCallback(position);
                } else {
                    checkBoxClick.clickRemoveCallback(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the same list that onBindViewHolder reads for this mode.
        if (mode == 0) {
            return stringDataList.size();
        } else {
            return integerDataList.size();
        }
    }

    /**
     * The screen that owns the list implements this. It is told only the position and must map it
     * back to the value in its own list.
     */
    public interface CheckBoxClick {
        void clickCallback(int position);

        void clickRemoveCallback(int position);
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        ItemRvFilterBinding filterAdapterBinding;

        public FilterViewHolder(ItemRvFilterBinding filterAdapterBinding) {
            super(filterAdapterBinding.getRoot());
            this.filterAdapterBinding = filterAdapterBinding;
        }


    }


}
