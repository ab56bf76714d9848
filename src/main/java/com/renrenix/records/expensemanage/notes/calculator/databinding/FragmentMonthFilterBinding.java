/*
 * Binds the views of the month filter layout, a card, a time selector image, a list and several
 * text views, to typed final fields. Callers obtain an instance through either inflate method,
 * which inflates the layout and then calls bind, or by calling bind on a view tree that is already
 * inflated. bind resolves eleven views in a fixed order and builds the instance only when all of
 * them exist, so no field is ever null. The instance keeps no other state, and getRoot returns the
 * root it was built from.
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

public final class FragmentMonthFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardDashboard;

  @NonNull
  public final AppCompatImageView imgSelectTime;

  @NonNull
  public final RecyclerView rvMonthTransaction;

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
   * Declared as a plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View viewHrLine;

  private FragmentMonthFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardDashboard, @NonNull AppCompatImageView imgSelectTime,
      @NonNull RecyclerView rvMonthTransaction, @NonNull MaterialTextView tvCurrencyBalance,
      @NonNull MaterialTextView tvCurrencyExpense, @NonNull MaterialTextView tvCurrencyIncome,
      @NonNull MaterialTextView tvCurrentBalance, @NonNull MaterialTextView tvExpenseBalance,
      @NonNull MaterialTextView tvIncomeBalance, @NonNull MaterialTextView tvTime,
      @NonNull View viewHrLine) {
    this.rootView = rootView;
    this.cardDashboard = cardDashboard;
    this.imgSelectTime = imgSelectTime;
    this.rvMonthTransaction = rvMonthTransaction;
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
  public static FragmentMonthFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout params are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params and attaching is done by
    // addView below; passing attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.fragment_month_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view fails here even after the
    // root has been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMonthFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first miss is reported; if both tv_time and
      // view_hr_line are absent, the message names tv_time only.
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

      id = R.id.rv_month_transaction;
      RecyclerView rvMonthTransaction = rootView.findViewById(id);
      if (rvMonthTransaction == null) {
        break missingId;
      }

      id = R.id.tv_currency_balance;
      // The assignment casts findViewById's result, so a view with this ID that is not a
      // MaterialTextView throws ClassCastException instead of taking the break.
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

      // Reached only when all eleven lookups returned a view.
      return new FragmentMonthFilterBinding((LinearLayout) rootView, cardDashboard, imgSelectTime,
          rvMonthTransaction, tvCurrencyBalance, tvCurrencyExpense, tvCurrencyIncome,
          tvCurrentBalance, tvExpenseBalance, tvIncomeBalance, tvTime, viewHrLine);
    }
    // id still holds the ID of the lookup that broke out, which getResourceName turns into a name
    // such as package:id/view_hr_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
