/*
 * Gives callers typed references to the views of the week filter layout, whose root is a
 * LinearLayout holding a dashboard card, a time selector, a transaction list, currency and amount
 * texts, and a divider. Either inflate overload produces the root and passes it to bind. bind
 * resolves the eleven required children one by one in a fixed order and wraps them in a new
 * instance. If any child is absent, bind stops at that child and throws an exception naming its
 * resource id. Instances are immutable and share nothing with one another.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every field is final and non-null because the only constructor is private and is called only
 * after every lookup in bind has succeeded.
 */
public final class FragmentWeekFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardDashboard;

  @NonNull
  public final AppCompatImageView imgSelectTime;

  /**
   * The list view only; this class sets no adapter or layout manager, so the code that uses the
   * binding must configure it before items appear.
   */
  @NonNull
  public final RecyclerView rvWeekTransaction;

  @NonNull
  public final MaterialTextView tvCurrencyBalance;

  @NonNull
  public final MaterialTextView tvCurrencyExpense;

  @NonNull
  public final MaterialTextView tvCurrencyIncome;

  @NonNull
  public final MaterialTextView tvCurrentBalance;

  @NonNull
  public final MaterialTextView tvExpenseBalance;

  @NonNull
  public final MaterialTextView tvIncomeBalance;

  @NonNull
  public final MaterialTextView tvTime;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewHrLine;

  /**
   * Stores the references exactly as bind found them.
   */
  private FragmentWeekFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardDashboard, @NonNull AppCompatImageView imgSelectTime,
      @NonNull RecyclerView rvWeekTransaction, @NonNull MaterialTextView tvCurrencyBalance,
      @NonNull MaterialTextView tvCurrencyExpense, @NonNull MaterialTextView tvCurrencyIncome,
      @NonNull MaterialTextView tvCurrentBalance, @NonNull MaterialTextView tvExpenseBalance,
      @NonNull MaterialTextView tvIncomeBalance, @NonNull MaterialTextView tvTime,
      @NonNull View viewHrLine) {
    this.rootView = rootView;
    this.cardDashboard = cardDashboard;
    this.imgSelectTime = imgSelectTime;
    this.rvWeekTransaction = rvWeekTransaction;
    this.tvCurrencyBalance = tvCurrencyBalance;
    this.tvCurrencyExpense = tvCurrencyExpense;
    this.tvCurrencyIncome = tvCurrencyIncome;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvExpenseBalance = tvExpenseBalance;
    this.tvIncomeBalance = tvIncomeBalance;
    this.tvTime = tvTime;
    this.viewHrLine = viewHrLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, so callers can place or return it as the view of the screen.
    return rootView;
  }

  @NonNull
  public static FragmentWeekFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no layout parameters from a parent until
    // someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false for attachToRoot gives the root layout parameters
    // for that container without adding it yet; adding happens only when attachToParent is true,
    // and then a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_week_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after any attach, so a layout missing a child still ends up in the parent
    // before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentWeekFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id naming the missing view; falling
    // through the whole block is impossible because it ends in a return.
    missingId: {
      id = R.id.card_dashboard;
      // findViewById matches the root itself or any descendant, so nesting depth in the layout
      // does not matter.
      MaterialCardView cardDashboard = rootView.findViewById(id);
      if (cardDashboard == null) {
        break missingId;
      }

      id = R.id.img_select_time;
      AppCompatImageView imgSelectTime = rootView.findViewById(id);
      if (imgSelectTime == null) {
        break missingId;
      }

      id = R.id.rv_week_transaction;
      RecyclerView rvWeekTransaction = rootView.findViewById(id);
      if (rvWeekTransaction == null) {
        break missingId;
      }

      id = R.id.tv_currency_balance;
      MaterialTextView tvCurrencyBalance = rootView.findViewById(id);
      if (tvCurrencyBalance == null) {
        break missingId;
      }

      id = R.id.tv_currency_expense;
      MaterialTextView tvCurrencyExpense = rootView.findViewById(id);
      if (tvCurrencyExpense == null) {
        break missingId;
      }

      id = R.id.tv_currency_income;
      MaterialTextView tvCurrencyIncome = rootView.findViewById(id);
      if (tvCurrencyIncome == null) {
        break missingId;
      }

      id = R.id.tv_current_balance;
      MaterialTextView tvCurrentBalance = rootView.findViewById(id);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      id = R.id.tv_expense_balance;
      MaterialTextView tvExpenseBalance = rootView.findViewById(id);
      if (tvExpenseBalance == null) {
        break missingId;
      }

      id = R.id.tv_income_balance;
      MaterialTextView tvIncomeBalance = rootView.findViewById(id);
      if (tvIncomeBalance == null) {
        break missingId;
      }

      id = R.id.tv_time;
      MaterialTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_hr_line;
      View viewHrLine = rootView.findViewById(id);
      if (viewHrLine == null) {
        break missingId;
      }

      // Runs only when all eleven views were found; the LinearLayout cast throws
      // ClassCastException for a root of another class.
      return new FragmentWeekFilterBinding((LinearLayout) rootView, cardDashboard, imgSelectTime,
          rvWeekTransaction, tvCurrencyBalance, tvCurrencyExpense, tvCurrencyIncome,
          tvCurrentBalance, tvExpenseBalance, tvIncomeBalance, tvTime, viewHrLine);
    }
    // getResourceName yields the package:type/entry form, so a missing list gives a message ending
    // in id/rv_week_transaction.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is reported; later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
