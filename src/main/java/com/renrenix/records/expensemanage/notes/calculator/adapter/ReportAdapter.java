/*
 * Shows transactions as report rows and lets the user edit or delete one through a dialog opened
 * by tapping the row. Edit sends the Transaction as an Intent extra to AddTransactionActivity.
 * Delete removes the record from the database by id, drops it from the list, refreshes every row
 * and then calls DialogClick so the owning screen can react. The list passed in is changed in
 * place, so the caller sees the removal as well.
 */
package com.renrenix.records.expensemanage.notes.calculator.adapter;

import static com.thekhaeng.pushdownanim.PushDownAnim.MODE_SCALE;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.activity.AddTransactionActivity;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ItemDayReportBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.DayReportViewHolder> {

    Context context;
    List<Transaction> transactionList;
    /**
     * Called after a delete, once the list and the dialog have been updated.
     */
    DialogClick dialogClick;

    public ReportAdapter(Context context, List<Transaction> transactionList, DialogClick dialogClick) {
        this.context = context;
        this.transactionList = transactionList;
        this.dialogClick = dialogClick;
    }

    @NonNull
    @Override
    public DayReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayReportViewHolder(ItemDayReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(DayReportViewHolder holder, int position) {

        Transaction transaction = transactionList.get(position);
        // The date is built from the stored day, month and year joined with dashes and no zero
        // padding, so a single-digit day or month shows one digit.
        holder.dayAdapterBinding.tvDate.setText(transaction.getDay() + "-" + transaction.getMonth() + "-" + transaction.getYear());
        if (transaction.getTransactionType() == AllConstants.INCOME_TRANSACTION) {
            Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.img_income)).into(holder.dayAdapterBinding.imgTransactionType);
            // These labels are fixed text rather than string resources, so they do not follow the
            // app language.
            holder.dayAdapterBinding.tvTransactionType.setText("Income :");
        } else if (transaction.getTransactionType() == AllConstants.EXPENSE_TRANSACTION) {
            Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.img_expense)).into(holder.dayAdapterBinding.imgTransactionType);
            holder.dayAdapterBinding.tvTransactionType.setText("Expense :");
        }

        holder.dayAdapterBinding.tvCategoryName.setText(transaction.getCategory());
        // The amount is prefixed by the saved "currency" preference, or its built-in default, and
        // a space. The same text fills tvAmount2 below.
        holder.dayAdapterBinding.tvAmount.setText(String.valueOf(Pref.getStringValue(context, "currency", "₹") + " " + transaction.getAmount()));

        holder.dayAdapterBinding.tvPaymentMethod.setText(transaction.getPaymentMethod());
        holder.dayAdapterBinding.tvAmount2.setText(String.valueOf(Pref.getStringValue(context, "currency", "₹") + " " + transaction.getAmount()));


        PushDownAnim.setPushDownAnimTo(holder.dayAdapterBinding.llMain).setScale(MODE_SCALE, 0.9f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.ll_main) {
                    // A new Dialog is built on each tap. Common.showDialog is given the edit
                    // layout, and the findViewById calls below need that layout's views, so they
                    // must follow it.
                    Dialog editDialog = new Dialog(context);
                    Common.showDialog(R.layout.dialog_edit_entry, editDialog, true);
                    editDialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            editDialog.dismiss();
                        }
                    });
                    editDialog.findViewById(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, AddTransactionActivity.class);
                            // The edit screen receives this row's Transaction object. putExtra
                            // accepts it only because Transaction is Serializable or Parcelable.
                            intent.putExtra("transaction", transaction);
                            context.startActivity(intent);
                            editDialog.dismiss();
                        }
                    });
                    editDialog.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The record is removed by its database id, and then from the
                            // in-memory list at the position captured when this row was bound.
                            DatabaseClient.getInstance(context).expenseManagerDao().deleteRecord(transaction.getId());

                            transactionList.remove(position);
                            // notifyDataSetChanged rebinds every row, so each row's click handler
                            // picks up its new position after the removal.
                            notifyDataSetChanged();
                            editDialog.dismiss();
                            // The owner is told last, after the list and the screen already
                            // reflect the delete.
                            dialogClick.dialogClickCallback();
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return transactionList.size();
    }

    public interface DialogClick {
        void dialogClickCallback();
    }

    static class DayReportViewHolder extends RecyclerView.ViewHolder {
        ItemDayReportBinding dayAdapterBinding;

        public DayReportViewHolder(ItemDayReportBinding dayAdapterBinding) {
            super(dayAdapterBinding.getRoot());
            this.dayAdapterBinding = dayAdapterBinding;
        }


    }


}
