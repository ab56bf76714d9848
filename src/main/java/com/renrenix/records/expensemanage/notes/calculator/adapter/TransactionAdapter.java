/*
 * Binds a list of Transaction records to RecyclerView rows that show date, time, category, payment
 * method, amount and description, with the amount colored by income or expense type. Each bind
 * resets the row to collapsed. Tapping the arrow rotates it, and the description card is shown or
 * hidden only when that animation ends. Tapping the row body opens an edit dialog. Its edit button
 * starts AddTransactionActivity with the transaction as an extra. Its delete button removes the
 * record from the database and from the shared list, refreshes the adapter and then notifies the
 * owner through DialogClick.
 */
package com.renrenix.records.expensemanage.notes.calculator.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.activity.AddTransactionActivity;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ItemRvDayTransactionBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.DayTransactionViewHolder> {

    /**
     * Used for string and color resources, Glide loads, the edit dialog and starting
     * AddTransactionActivity.
     */
    Context context;
    /**
     * Held by reference, not copied, so the delete path removes items from the caller's own list
     * and getItemCount follows every change.
     */
    List<Transaction> transactionList;
    /**
     * Notified only after a delete, once the record is gone from the database and the list and the
     * adapter has been refreshed.
     */
    DialogClick dialogClick;

    public TransactionAdapter(Context context, List<Transaction> transactionList, DialogClick dialogClick) {
        this.context = context;
        this.transactionList = transactionList;
        this.dialogClick = dialogClick;
    }

    @Override
    public DayTransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for correct layout params, but with attachToParent false
        // because RecyclerView attaches the row view itself.
        ItemRvDayTransactionBinding itemRvDayTransactionBinding = ItemRvDayTransactionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DayTransactionViewHolder(itemRvDayTransactionBinding);
    }

    @Override
    public void onBindViewHolder(DayTransactionViewHolder holder, final int position) {
        // Captured as final so the click listeners below act on the record that was bound to this
        // row, not on whatever the holder shows later.
        final Transaction transaction = transactionList.get(position);

        holder.dayTransactionAdapterBinding.tvDate.setText(Common.getDateFromTimeStamp(transaction.getDateTimeStamp()));
        holder.dayTransactionAdapterBinding.tvCategoryName.setText(String.valueOf(transaction.getCategory()));

        // Hours above 12 are shown on a 12-hour clock with PM. For example, hour 15 and minute 5
        // give "3 : 5" plus PM. All other hours show getTime(), followed by PM for the noon hour
        // 12 and by AM otherwise.
        if (transaction.getHour() > 12) {
            holder.dayTransactionAdapterBinding.tvTime.setText(String.valueOf((transaction.getHour() - 12) + " : " + transaction.getMinute() + AllConstants.PM));
        } else {
            holder.dayTransactionAdapterBinding.tvTime.setText(String.valueOf(transaction.getTime() + (transaction.getHour() == 12 ? AllConstants.PM : AllConstants.AM)));
        }

        holder.dayTransactionAdapterBinding.tvPaymentMethod.setText(String.valueOf(transaction.getPaymentMethod()));
        // Only the two known type constants set a label and a color. Any other value leaves the
        // label and color the recycled view last had.
        if (transaction.getTransactionType() == AllConstants.INCOME_TRANSACTION) {
            holder.dayTransactionAdapterBinding.tvCategoryType.setText(String.valueOf(context.getString(R.string.income) + " : "));
            holder.dayTransactionAdapterBinding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.green));
        } else if (transaction.getTransactionType() == AllConstants.EXPENSE_TRANSACTION) {
            holder.dayTransactionAdapterBinding.tvCategoryType.setText(String.valueOf(context.getString(R.string.expense) + " : "));
            holder.dayTransactionAdapterBinding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.red));
        }
        holder.dayTransactionAdapterBinding.tvAmount.setText(String.valueOf(transaction.getAmount()));
        // String.valueOf turns a null description into the text "null", which is not empty, so
        // only a truly empty string gets the placeholder text.
        if (String.valueOf(transaction.getDescription()).isEmpty()) {
            holder.dayTransactionAdapterBinding.tvDescription.setText(String.valueOf(context.getString(R.string.description_not_added)));
        } else {
            holder.dayTransactionAdapterBinding.tvDescription.setText(String.valueOf(transaction.getDescription()));
        }

        // A bound row starts collapsed with the arrow down, whatever the recycled view showed.
        holder.dayTransactionAdapterBinding.cardDescription.setVisibility(View.GONE);
        Glide.with(context).load(R.drawable.ic_app_arrow_down).into(holder.dayTransactionAdapterBinding.imgNav);

        // PushDownAnim scales both the row and the arrow to 90% while pressed and sends both
        // clicks to one listener, which tells them apart by view id.
        PushDownAnim.setPushDownAnimTo(holder.dayTransactionAdapterBinding.rlMain, holder.dayTransactionAdapterBinding.imgNav).setScale(PushDownAnim.MODE_SCALE, 0.9f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.rl_main:
                        // A fresh Dialog is built on every tap and handed the edit layout, and the
                        // close, edit and delete buttons below are looked up inside it.
                        Dialog editDialog = new Dialog(context);
                        Common.showDialog(R.layout.dialog_edit_entry, editDialog, true);
                        editDialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                editDialog.dismiss();
                            }
                        });
                        editDialog.findViewById(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, AddTransactionActivity.class);
                                // putExtra accepts the Transaction only because it is Parcelable
                                // or Serializable, and it is passed under the key "transaction".
                                intent.putExtra("transaction", transaction);
                                context.startActivity(intent);
                                editDialog.dismiss();
                            }
                        });
                        editDialog.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The order is: delete the database row by id, drop the item at
                                // the bound position from the list, redraw all rows, close the
                                // dialog, and only then call back to the owner.
                                DatabaseClient.getInstance(context).expenseManagerDao().deleteRecord(transaction.getId());
                                transactionList.remove(position);
                                notifyDataSetChanged();
                                editDialog.dismiss();
                                dialogClick.dialogClickCallback();
                            }
                        });
                        break;
                    case R.id.img_nav:
                        // The card's current visibility picks the direction. Visible means
                        // collapse; GONE or INVISIBLE means expand.
                        if (holder.dayTransactionAdapterBinding.cardDescription.getVisibility() == View.VISIBLE) {
                            // The icon is swapped before the rotation starts, and the card is
                            // hidden only in onAnimationEnd, so it stays on screen while the arrow
                            // turns.
                            Glide.with(context).load(R.drawable.ic_app_arrow_down).into(holder.dayTransactionAdapterBinding.imgNav);
                            Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_up_anim);
                            holder.dayTransactionAdapterBinding.imgNav.startAnimation(animation);
                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    holder.dayTransactionAdapterBinding.cardDescription.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        } else {
                            // Expanding mirrors the branch above, using the up arrow and
                            // rotate_down_anim, with the card made visible when the animation
                            // ends.
                            Glide.with(context).load(R.drawable.ic_app_arrow_up).into(holder.dayTransactionAdapterBinding.imgNav);
                            Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_down_anim);
                            holder.dayTransactionAdapterBinding.imgNav.startAnimation(animation);
                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    holder.dayTransactionAdapterBinding.cardDescription.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        }
                        break;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the shared list live, so a removal in the delete path changes the count on the
        // next layout pass.
        return transactionList.size();
    }

    /**
     * Keeps the generated view binding so the bind code reaches the row's views without
     * findViewById.
     */
    static class DayTransactionViewHolder extends RecyclerView.ViewHolder {

        ItemRvDayTransactionBinding dayTransactionAdapterBinding;

        public DayTransactionViewHolder(final ItemRvDayTransactionBinding binding) {
            super(binding.getRoot());
            this.dayTransactionAdapterBinding = binding;
        }
    }

    /**
     * Implemented by the adapter's owner and called once per completed delete.
     */
    public interface DialogClick {
        void dialogClickCallback();
    }
}
