/*
 * Binds the custom-filter layout to twelve child views: a dashboard card, a date row, a
 * transaction RecyclerView, eight MaterialTextViews and one view held only as View. The inflate
 * overloads create the view tree, and both pass its root to bind. bind resolves the ids in a fixed
 * order. It builds the instance only when all of them are found, and otherwise throws a
 * NullPointerException naming the first absent id. The root must be a LinearLayout, because bind
 * casts it.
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

/**
 * card_dashboard, ll_date and several text-view ids also appear in FragmentCustomReportBinding.
 * Each binding searches only under its own root, so the same id in the two layouts does not clash.
 */
public final class FragmentCustomFilterBinding implements ViewBinding {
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

  /**
   * This field is held as a plain View, so any view class with this id satisfies the lookup, and
   * no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View viewHrLine;

  /**
   * The constructor is reachable only through bind, after all twelve lookups have returned
   * non-null views.
   */
  private FragmentCustomFilterBinding(@NonNull LinearLayout rootView,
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
  public static FragmentCustomFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This overload backs the single-argument inflate, which passes a null parent and false.
   */
  @NonNull
  public static FragmentCustomFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always declined here, so the root is added to parent only below. If
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_custom_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomFilterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step records its id before the lookup, and a null result breaks out with id still set.
    // For example, if tv_currency_income is missing, it is reported and tv_current_balance is
    // never looked up. A view of the wrong class under an id throws ClassCastException at the
    // assignment, not the NullPointerException below.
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
      // Because the target type is View, this lookup can fail only by absence, never by class.
      View viewHrLine = rootView.findViewById(id);
      if (viewHrLine == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, which matches the return type of
      // getRoot.
      return new FragmentCustomFilterBinding((LinearLayout) rootView, cardDashboard, llDate,
          rvCustomTransaction, tvCurrencyBalance, tvCurrencyExpense, tvCurrencyIncome,
          tvCurrentBalance, tvEndDate, tvExpenseBalance, tvIncomeBalance, tvStartDate, viewHrLine);
    }
    // The message ends with the full resource name of the id left in place by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
