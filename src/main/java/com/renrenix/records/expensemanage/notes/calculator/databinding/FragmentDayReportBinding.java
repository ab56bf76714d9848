/*
 * Binds the views of the fragment_day_report layout, including a chart and a list, to typed fields
 * under a NestedScrollView root. inflate builds the tree and passes it to bind, and bind may also
 * be called directly on a tree that already exists. bind resolves nine ids in a fixed order and
 * either builds an instance holding all of them or throws for the first id it cannot find. Fields
 * are final and set once, so a binding stays tied to the tree it was created from.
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

public final class FragmentDayReportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView cardDashboard;

  @NonNull
  public final AppCompatImageView imgSelectTime;

  /**
   * PieChart from the charting library that the imports name; it is looked up like any other view.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rvDayReport;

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
   * Private; bind is the only caller and passes only values it has checked for null.
   */
  private FragmentDayReportBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cardDashboard, @NonNull AppCompatImageView imgSelectTime,
      @NonNull PieChart pieChart, @NonNull RecyclerView rvDayReport,
      @NonNull MaterialTextView tvCurrentBalance, @NonNull MaterialTextView tvExpenseBalance,
      @NonNull MaterialTextView tvIncomeBalance, @NonNull MaterialTextView tvTime,
      @NonNull View viewHrLine) {
    this.rootView = rootView;
    this.cardDashboard = cardDashboard;
    this.imgSelectTime = imgSelectTime;
    this.pieChart = pieChart;
    this.rvDayReport = rvDayReport;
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
  public static FragmentDayReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that inflate returns the new view itself; the optional attaching is
    // done by addView on the next lines.
    View root = inflater.inflate(R.layout.fragment_day_report, parent, false);
    // When true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayReportBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks to the throw below with id still naming it. Example: if pie_chart is
    // absent, the first two lookups succeed, the third breaks, and rv_day_report onward are not
    // searched.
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

      id = R.id.pie_chart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rv_day_report;
      RecyclerView rvDayReport = rootView.findViewById(id);
      if (rvDayReport == null) {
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

      // Runs only when all nine views were found; the cast fails with ClassCastException if the
      // root passed to bind is not a NestedScrollView.
      return new FragmentDayReportBinding((NestedScrollView) rootView, cardDashboard, imgSelectTime,
          pieChart, rvDayReport, tvCurrentBalance, tvExpenseBalance, tvIncomeBalance, tvTime,
          viewHrLine);
    }
    // Resolves the failed numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
