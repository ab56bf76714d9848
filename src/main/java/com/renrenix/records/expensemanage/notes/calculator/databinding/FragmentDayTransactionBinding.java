/*
 * Binds the views of the fragment_day_transaction layout to typed public fields under a
 * LinearLayout root. Instances come from inflate, which creates the tree and delegates to bind, or
 * from bind on a tree the caller already has. bind resolves ten ids in sequence and only builds
 * the binding if each one was found, so no field of a created instance is null. A missing view
 * ends binding with an exception that carries the id's resource name. Apart from lacking a
 * horizontal line view, this set of fields matches the day filter binding.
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

public final class FragmentDayTransactionBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; not otherwise exposed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardDashboard;

  @NonNull
  public final AppCompatImageView imgSelectTime;

  @NonNull
  public final RecyclerView rvDayTransaction;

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
   * Private, with bind as its sole caller; it stores the checked references without copying or
   * validating them again.
   */
  private FragmentDayTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardDashboard, @NonNull AppCompatImageView imgSelectTime,
      @NonNull RecyclerView rvDayTransaction, @NonNull MaterialTextView tvCurrencyBalance,
      @NonNull MaterialTextView tvCurrencyExpense, @NonNull MaterialTextView tvCurrencyIncome,
      @NonNull MaterialTextView tvCurrentBalance, @NonNull MaterialTextView tvExpenseBalance,
      @NonNull MaterialTextView tvIncomeBalance, @NonNull MaterialTextView tvTime) {
    this.rootView = rootView;
    this.cardDashboard = cardDashboard;
    this.imgSelectTime = imgSelectTime;
    this.rvDayTransaction = rvDayTransaction;
    this.tvCurrencyBalance = tvCurrencyBalance;
    this.tvCurrencyExpense = tvCurrencyExpense;
    this.tvCurrencyIncome = tvCurrencyIncome;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvExpenseBalance = tvExpenseBalance;
    this.tvIncomeBalance = tvIncomeBalance;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout params from the XML are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated view; the parent, if given, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_day_transaction, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayTransactionBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failing id survives a break.
    int id;
    // Ten lookups, each breaking out on null; the first failure wins. Example: if
    // tv_currency_income is absent, the block exits at the sixth lookup and id equals
    // R.id.tv_currency_income.
    missingId: {
      id = R.id.card_dashboard;
      MaterialCardView cardDashboard = rootView.findViewById(id);
      if (cardDashboard == null) {
        break missingId;
      }

      id = R.id.img_select_time;
      AppCompatImageView imgSelectTime = rootView.findViewById(id);
      if (imgSelectTime == null) {
        break missingId;
      }

      id = R.id.rv_day_transaction;
      RecyclerView rvDayTransaction = rootView.findViewById(id);
      if (rvDayTransaction == null) {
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

      // Reached only after all ten lookups succeed; the root must be a LinearLayout, otherwise the
      // cast throws ClassCastException.
      return new FragmentDayTransactionBinding((LinearLayout) rootView, cardDashboard,
          imgSelectTime, rvDayTransaction, tvCurrencyBalance, tvCurrencyExpense, tvCurrencyIncome,
          tvCurrentBalance, tvExpenseBalance, tvIncomeBalance, tvTime);
    }
    // Converts the failed id to a name such as package:id/tv_time so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
