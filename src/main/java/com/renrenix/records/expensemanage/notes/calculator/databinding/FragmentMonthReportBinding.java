/*
 * Binds the views of the month report layout, whose root is a NestedScrollView, to typed final
 * fields: a card, a time selector image, a pie chart, a list and four text or divider views.
 * Either inflate method inflates the layout and then calls bind, and bind can also be called on an
 * already inflated tree. bind looks up nine views in a fixed order and only then calls the private
 * constructor, so every field of an instance is non-null. getRoot returns that same root on every
 * call.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentMonthReportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView cardDashboard;

  @NonNull
  public final AppCompatImageView imgSelectTime;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rvMonthReport;

  @NonNull
  public final MaterialTextView tvCurrentBalance;

  @NonNull
  public final MaterialTextView tvExpenseBalance;

  @NonNull
  public final MaterialTextView tvIncomeBalance;

  @NonNull
  public final MaterialTextView tvTime;

  /**
   * A plain View type, so the lookup accepts any view class with this ID.
   */
  @NonNull
  public final View viewHrLine;

  private FragmentMonthReportBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cardDashboard, @NonNull AppCompatImageView imgSelectTime,
      @NonNull PieChart pieChart, @NonNull RecyclerView rvMonthReport,
      @NonNull MaterialTextView tvCurrentBalance, @NonNull MaterialTextView tvExpenseBalance,
      @NonNull MaterialTextView tvIncomeBalance, @NonNull MaterialTextView tvTime,
      @NonNull View viewHrLine) {
    this.rootView = rootView;
    this.cardDashboard = cardDashboard;
    this.imgSelectTime = imgSelectTime;
    this.pieChart = pieChart;
    this.rvMonthReport = rvMonthReport;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvExpenseBalance = tvExpenseBalance;
    this.tvIncomeBalance = tvIncomeBalance;
    this.tvTime = tvTime;
    this.viewHrLine = viewHrLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without
    // attaching; attachment, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_month_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is updated before every lookup so that, after a break, it names the view that was
      // missing; if pie_chart is absent, id equals R.id.pie_chart at the throw.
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

      id = R.id.pie_chart;
      // The assignment casts findViewById's result to PieChart, so a view with this ID of a
      // different class throws ClassCastException instead of breaking out.
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rv_month_report;
      RecyclerView rvMonthReport = rootView.findViewById(id);
      if (rvMonthReport == null) {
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

      // Reached only when all nine views were found.
      return new FragmentMonthReportBinding((NestedScrollView) rootView, cardDashboard,
          imgSelectTime, pieChart, rvMonthReport, tvCurrentBalance, tvExpenseBalance,
          tvIncomeBalance, tvTime, viewHrLine);
    }
    // getResourceName converts the failing ID into package:id/entry form so the exception names
    // the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
