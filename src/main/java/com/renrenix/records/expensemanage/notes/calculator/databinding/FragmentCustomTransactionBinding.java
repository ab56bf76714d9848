/*
 * Holds direct references to the views of the fragment_custom_transaction layout so callers can
 * reach them without repeated lookups. An instance comes from one of the two inflate methods,
 * which build the view tree and pass it to bind, or from calling bind on a tree that already
 * exists. bind looks up each required child by id in a fixed order and hands all of them to the
 * private constructor. Because that constructor is reachable only from bind, every public field is
 * non-null once an instance exists. getRoot returns the top LinearLayout, which a host attaches or
 * returns as its content view.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentCustomTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardDashboard;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final RecyclerView rvCustomTransaction;

  @NonNull
  public final MaterialTextView tvCurrencyBalance;

  @NonNull
  public final MaterialTextView tvCurrencyExpense;

  @NonNull
  public final MaterialTextView tvCurrencyIncome;

  @NonNull
  public final MaterialTextView tvCurrentBalance;

  @NonNull
  public final MaterialTextView tvEndDate;

  @NonNull
  public final MaterialTextView tvExpenseBalance;

  @NonNull
  public final MaterialTextView tvIncomeBalance;

  @NonNull
  public final MaterialTextView tvStartDate;

  @NonNull
  public final View viewHrLine;

  /**
   * Private so that bind, which has already null-checked every argument, is the only caller; the
   * values are stored as given, with no further checks.
   */
  private FragmentCustomTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardDashboard, @NonNull LinearLayout llDate,
      @NonNull RecyclerView rvCustomTransaction, @NonNull MaterialTextView tvCurrencyBalance,
      @NonNull MaterialTextView tvCurrencyExpense, @NonNull MaterialTextView tvCurrencyIncome,
      @NonNull MaterialTextView tvCurrentBalance, @NonNull MaterialTextView tvEndDate,
      @NonNull MaterialTextView tvExpenseBalance, @NonNull MaterialTextView tvIncomeBalance,
      @NonNull MaterialTextView tvStartDate, @NonNull View viewHrLine) {
    this.rootView = rootView;
    this.cardDashboard = cardDashboard;
    this.llDate = llDate;
    this.rvCustomTransaction = rvCustomTransaction;
    this.tvCurrencyBalance = tvCurrencyBalance;
    this.tvCurrencyExpense = tvCurrencyExpense;
    this.tvCurrencyIncome = tvCurrencyIncome;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvEndDate = tvEndDate;
    this.tvExpenseBalance = tvExpenseBalance;
    this.tvIncomeBalance = tvIncomeBalance;
    this.tvStartDate = tvStartDate;
    this.viewHrLine = viewHrLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the parent only supplies layout params; attaching is
    // done by addView below, which keeps the inflated view, not the parent, as the root handed to
    // bind.
    View root = inflater.inflate(R.layout.fragment_custom_transaction, parent, false);
    if (attachToParent) {
      // Precondition: a caller passing attachToParent true must also pass a non-null parent, since
      // it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomTransactionBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed, for the error message.
    int id;
    // Labelled block used as a single failure exit: any lookup returning null breaks out, skips
    // the return and falls through to the throw. Example: if ll_date is absent, id is left at
    // R.id.ll_date and the ten later views are never searched.
    missingId: {
      id = R.id.card_dashboard;
      MaterialCardView cardDashboard = rootView.findViewById(id);
      if (cardDashboard == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.rv_custom_transaction;
      RecyclerView rvCustomTransaction = rootView.findViewById(id);
      if (rvCustomTransaction == null) {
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

      id = R.id.tv_end_date;
      MaterialTextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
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

      id = R.id.tv_start_date;
      MaterialTextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.view_hr_line;
      View viewHrLine = rootView.findViewById(id);
      if (viewHrLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast assumes the root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentCustomTransactionBinding((LinearLayout) rootView, cardDashboard, llDate,
          rvCustomTransaction, tvCurrencyBalance, tvCurrencyExpense, tvCurrencyIncome,
          tvCurrentBalance, tvEndDate, tvExpenseBalance, tvIncomeBalance, tvStartDate, viewHrLine);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the message
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
