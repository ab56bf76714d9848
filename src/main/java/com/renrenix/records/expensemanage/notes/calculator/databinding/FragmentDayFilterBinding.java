/*
 * Binds the views of the fragment_day_filter layout, whose root is a LinearLayout, to typed public
 * fields. The two inflate methods create the tree and delegate to bind. bind, which can also be
 * called on an existing tree, resolves eleven ids one after another and stops at the first one not
 * found. Only when all are present does it call the private constructor, so a created instance
 * never holds a null field. The failure path converts the last id tried into a resource name and
 * throws, making a layout that lacks a view fail at binding time instead of on first use.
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

public final class FragmentDayFilterBinding implements ViewBinding {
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

  @NonNull
  public final View viewHrLine;

  private FragmentDayFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardDashboard, @NonNull AppCompatImageView imgSelectTime,
      @NonNull RecyclerView rvDayTransaction, @NonNull MaterialTextView tvCurrencyBalance,
      @NonNull MaterialTextView tvCurrencyExpense, @NonNull MaterialTextView tvCurrencyIncome,
      @NonNull MaterialTextView tvCurrentBalance, @NonNull MaterialTextView tvExpenseBalance,
      @NonNull MaterialTextView tvIncomeBalance, @NonNull MaterialTextView tvTime,
      @NonNull View viewHrLine) {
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
    this.viewHrLine = viewHrLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, for callers such as a fragment's
    // onCreateView that let the framework attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so inflate returns the inflated root
    // rather than the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_day_filter, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here, so the
      // two arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayFilterBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after the block it holds the id that failed.
    int id;
    // Each break jumps past the return to the throw below. Example: a layout without
    // img_select_time stops at the second lookup, with id equal to R.id.img_select_time.
    missingId: {
      id = R.id.card_dashboard;
      MaterialCardView cardDashboard = rootView.findViewById(id);
      if (cardDashboard == null) {
        break missingId;
      }

      id = R.id.img_select_time;
      // The generic findViewById casts to the declared type, so a view with this id but of another
      // class fails with ClassCastException, not with a null.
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

      id = R.id.view_hr_line;
      View viewHrLine = rootView.findViewById(id);
      if (viewHrLine == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FragmentDayFilterBinding((LinearLayout) rootView, cardDashboard, imgSelectTime,
          rvDayTransaction, tvCurrencyBalance, tvCurrencyExpense, tvCurrencyIncome,
          tvCurrentBalance, tvExpenseBalance, tvIncomeBalance, tvTime, viewHrLine);
    }
    // Looks up the readable name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
