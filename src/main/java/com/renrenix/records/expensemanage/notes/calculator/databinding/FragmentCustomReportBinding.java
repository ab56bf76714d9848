/*
 * Binds the custom-report layout, whose root is a NestedScrollView, to ten child views: a
 * dashboard card, a date row, a PieChart, a report RecyclerView, five MaterialTextViews and one
 * view held only as View. Both inflate paths end in bind, which looks up each id under the root in
 * a fixed order. bind builds the instance only when every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first id not found.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The constructor is private, so bind is the only way to create an instance, and every public
 * field is non-null once the instance exists.
 */
public final class FragmentCustomReportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView cardDashboard;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rvCustomReport;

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
   * This field is held as a plain View, so the lookup checks only that a view with this id exists,
   * not what class it is.
   */
  @NonNull
  public final View viewHrLine;

  private FragmentCustomReportBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cardDashboard, @NonNull LinearLayout llDate,
      @NonNull PieChart pieChart, @NonNull RecyclerView rvCustomReport,
      @NonNull MaterialTextView tvCurrentBalance, @NonNull MaterialTextView tvEndDate,
      @NonNull MaterialTextView tvExpenseBalance, @NonNull MaterialTextView tvIncomeBalance,
      @NonNull MaterialTextView tvStartDate, @NonNull View viewHrLine) {
    this.rootView = rootView;
    this.cardDashboard = cardDashboard;
    this.llDate = llDate;
    this.pieChart = pieChart;
    this.rvCustomReport = rvCustomReport;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvEndDate = tvEndDate;
    this.tvExpenseBalance = tvExpenseBalance;
    this.tvIncomeBalance = tvIncomeBalance;
    this.tvStartDate = tvStartDate;
    this.viewHrLine = viewHrLine;
  }

  /**
   * The return type is narrowed to NestedScrollView, so callers reach scroll methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * This overload uses no parent and does no attaching, so the root stays detached until the
   * caller adds it.
   */
  @NonNull
  public static FragmentCustomReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater while attaching is declined, and the view is added below
    // only when attachToParent is true. parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_custom_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomReportBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A null result from any lookup breaks out of this block with id still holding that lookup's
    // id. For example, if rv_custom_report is absent, it is reported and tv_current_balance is not
    // searched. A mismatched view class throws ClassCastException at the assignment instead.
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

      id = R.id.pie_chart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rv_custom_report;
      RecyclerView rvCustomReport = rootView.findViewById(id);
      if (rvCustomReport == null) {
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

      // This point is reached only after all ten lookups have succeeded. The cast requires the
      // root passed to bind to be a NestedScrollView, or it throws ClassCastException.
      return new FragmentCustomReportBinding((NestedScrollView) rootView, cardDashboard, llDate,
          pieChart, rvCustomReport, tvCurrentBalance, tvEndDate, tvExpenseBalance, tvIncomeBalance,
          tvStartDate, viewHrLine);
    }
    // The id left by the break is converted to its full resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
