/*
 * Binds the fragment_year_report layout, whose root is a NestedScrollView, and holds nine child
 * views, among them a PieChart and a RecyclerView. inflate creates the view tree and, if asked,
 * attaches it to a parent. bind then resolves every child by ID in a fixed order and returns a
 * binding only if all of them exist. A missing child stops binding with a NullPointerException
 * that names its resource, so a layout edit that drops or renames an ID fails as soon as the
 * binding is built.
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

public final class FragmentYearReportBinding implements ViewBinding {
  /**
   * Returned by getRoot as a NestedScrollView. bind's cast means the layout's root element must
   * stay a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView cardDashboard;

  @NonNull
  public final AppCompatImageView imgSelectTime;

  /**
   * Chart view from the MPAndroidChart library. Like every other lookup, it must exist under the
   * root with the pie_chart ID, or bind throws.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rvYearReport;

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

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private FragmentYearReportBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cardDashboard, @NonNull AppCompatImageView imgSelectTime,
      @NonNull PieChart pieChart, @NonNull RecyclerView rvYearReport,
      @NonNull MaterialTextView tvCurrentBalance, @NonNull MaterialTextView tvExpenseBalance,
      @NonNull MaterialTextView tvIncomeBalance, @NonNull MaterialTextView tvTime,
      @NonNull View viewHrLine) {
    this.rootView = rootView;
    this.cardDashboard = cardDashboard;
    this.imgSelectTime = imgSelectTime;
    this.pieChart = pieChart;
    this.rvYearReport = rvYearReport;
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
  public static FragmentYearReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYearReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. Attachment is left to the check below, and
    // with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_year_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the same lookup path in bind builds the binding.
    return bind(root);
  }

  @NonNull
  public static FragmentYearReportBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this labeled block
    // carries the failing ID to the error message after it.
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

      // If pie_chart is absent, the three lookups before it have already passed, and the exception
      // names pie_chart alone.
      id = R.id.pie_chart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rv_year_report;
      RecyclerView rvYearReport = rootView.findViewById(id);
      if (rvYearReport == null) {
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

      // Runs only after all nine views are found. The cast fails if the root handed to bind is not
      // a NestedScrollView.
      return new FragmentYearReportBinding((NestedScrollView) rootView, cardDashboard,
          imgSelectTime, pieChart, rvYearReport, tvCurrentBalance, tvExpenseBalance,
          tvIncomeBalance, tvTime, viewHrLine);
    }
    // getResourceName turns the numeric ID into its full name, so the message shows the view's ID
    // name and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
