/*
 * Binds a list of Transaction records to rows showing date, time, category, payment method, amount
 * and description, with the amount colored by transaction type. Each row has a collapsible
 * description card that the arrow image toggles. A tap loads the opposite arrow and plays a rotate
 * animation, and the card's visibility changes only when that animation ends. onBindViewHolder
 * resets every row to collapsed first, so a recycled row never keeps another transaction's open
 * state.
 */
package com.renrenix.records.expensemanage.notes.calculator.adapter;

import static com.thekhaeng.pushdownanim.PushDownAnim.MODE_SCALE;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ItemRvDayTransactionBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.List;

public class FilterDataAdapter extends RecyclerView.Adapter<FilterDataAdapter.FilterViewHolder> {

    /**
     * Read by position on each bind. The field holds the caller's list as passed, so changes the
     * caller makes appear after a notify call.
     */
    List<Transaction> transactionList;
    Context context;

    public FilterDataAdapter(Context context, List<Transaction> transactionList) {
        this.context = context;
        this.transactionList = transactionList;
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterViewHolder(ItemRvDayTransactionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        Transaction transaction = transactionList.get(position);
        // The date comes from the stored timestamp through Common.getDateFromTimeStamp, not from
        // the hour and minute fields used for the time.
        holder.dayTransactionAdapterBinding.tvDate.setText(Common.getDateFromTimeStamp(transaction.getDateTimeStamp()));
        holder.dayTransactionAdapterBinding.tvCategoryName.setText(String.valueOf(transaction.getCategory()));
        // Hours above 12 are shown on a 12-hour clock. For example, hour 15 and minute 5 give "3 :
        // 5" plus the PM suffix, with no zero padding. Hours 0 to 12 use `getTime()`, with the PM
        // suffix for the noon hour 12 and the AM suffix otherwise.
        if (transaction.getHour() > 12) {
            holder.dayTransactionAdapterBinding.tvTime.setText(String.valueOf(transaction.getHour() - 12 + " : " + transaction.getMinute() + AllConstants.PM));
        } else {
            holder.dayTransactionAdapterBinding.tvTime.setText(String.valueOf(transaction.getTime() + (transaction.getHour() == 12 ? AllConstants.PM : AllConstants.AM)));
        }
        holder.dayTransactionAdapterBinding.tvPaymentMethod.setText(String.valueOf(transaction.getPaymentMethod()));
        // Only the two known transaction types set the type label and amount color. Any other type
        // leaves both as the view last showed them.
        if (transaction.getTransactionType() == AllConstants.INCOME_TRANSACTION) {
            // The label is the localized word followed by " : ", and the amount is green for
            // income and red for expense.
            holder.dayTransactionAdapterBinding.tvCategoryType.setText(String.valueOf(context.getString(R.string.income) + " : "));
            holder.dayTransactionAdapterBinding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.green));
        } else if (transaction.getTransactionType() == AllConstants.EXPENSE_TRANSACTION) {
            holder.dayTransactionAdapterBinding.tvCategoryType.setText(String.valueOf(context.getString(R.string.expense) + " : "));
            holder.dayTransactionAdapterBinding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.red));
        }
        holder.dayTransactionAdapterBinding.tvAmount.setText(String.valueOf(transaction.getAmount()));
        // String.valueOf turns a null description into the text "null", which is not empty. So
        // only an empty string gets the placeholder text.
        if (String.valueOf(transaction.getDescription()).isEmpty()) {
            holder.dayTransactionAdapterBinding.tvDescription.setText(String.valueOf(context.getString(R.string.description_not_added)));
        } else {
            holder.dayTransactionAdapterBinding.tvDescription.setText(String.valueOf(transaction.getDescription()));
        }

        // A bound row starts collapsed with the arrow down, whatever the recycled view showed.
        holder.dayTransactionAdapterBinding.cardDescription.setVisibility(View.GONE);
        Glide.with(context).load(R.drawable.ic_app_arrow_down).into(holder.dayTransactionAdapterBinding.imgNav);

        // PushDownAnim shrinks the arrow to 0.9 scale while it is pressed and passes the click to
        // this listener. The listener is set again on each bind, so it always refers to the
        // holder's current row.
        PushDownAnim.setPushDownAnimTo(holder.dayTransactionAdapterBinding.imgNav).setScale(MODE_SCALE, 0.9f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id check limits the toggle to clicks on the arrow image.
                if (v.getId() == R.id.img_nav) {
                    // The card's current visibility is the row's only record of whether it is
                    // open. No separate flag is kept.
                    if (holder.dayTransactionAdapterBinding.cardDescription.getVisibility() == View.VISIBLE) {
                        // Collapse: the down arrow is loaded at once, but the card is hidden only
                        // in onAnimationEnd, so it stays visible while the arrow rotates.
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
                        // Expand: the up arrow shows right away, and the card becomes visible only
                        // when the rotate-down animation ends. A tap during the animation still
                        // reads the card as gone and takes this branch again.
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
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return transactionList.size();
    }

    /**
     * Keeps the generated binding, so binding a row reaches its views directly without looking
     * them up.
     */
    static class FilterViewHolder extends RecyclerView.ViewHolder {
        ItemRvDayTransactionBinding dayTransactionAdapterBinding;

        public FilterViewHolder(ItemRvDayTransactionBinding dayTransactionAdapterBinding) {
            super(dayTransactionAdapterBinding.getRoot());
            this.dayTransactionAdapterBinding = dayTransactionAdapterBinding;
        }


    }


}
