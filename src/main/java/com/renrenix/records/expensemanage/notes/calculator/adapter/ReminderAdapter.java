/*
 * Binds a list of Reminder rows to a RecyclerView, one view-binding row per reminder. The adapter
 * keeps the caller's list reference and reads its size and items on each call, so changes to that
 * list show once the adapter is notified.
 */
package com.renrenix.records.expensemanage.notes.calculator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Reminder;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ItemRvReminderBinding;

import java.util.List;

/**
 * Rows of stored reminders: type (Income or Expense), date, time and description.
 */
public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ReminderViewHolder> {

    Context context;
    List<Reminder> reminderList;

    public ReminderAdapter(Context context, List<Reminder> reminderList) {
        this.context = context;
        this.reminderList = reminderList;
    }

    @NonNull
    @Override
    public ReminderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row inflates its own binding with the parent's context without attaching it. The
        // holder keeps the binding, so binding a row needs no findViewById.
        return new ReminderViewHolder(ItemRvReminderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReminderViewHolder holder, int position) {
        Reminder reminder = reminderList.get(position);
        // String.valueOf prints a null field as the text "null" instead of throwing.
        holder.reminderBinding.tvType.setText(String.valueOf(reminder.getCategory()));
        holder.reminderBinding.tvDate.setText(String.valueOf(reminder.getDate()));
        holder.reminderBinding.tvTime.setText(String.valueOf(reminder.getTime()));
        holder.reminderBinding.tvDescription.setText(String.valueOf(reminder.getDescription()));
    }

    @Override
    public int getItemCount() {
        return reminderList.size();
    }

    static class ReminderViewHolder extends RecyclerView.ViewHolder {

        ItemRvReminderBinding reminderBinding;

        public ReminderViewHolder(ItemRvReminderBinding binding) {
            super(binding.getRoot());
            this.reminderBinding = binding;
        }
    }
}
