/*
 * Gives callers typed references to the views of the week report layout, whose root is a
 * NestedScrollView holding a dashboard card, a time selector, a pie chart, a report list, amount
 * texts and a divider. The two inflate overloads create that root and hand it to bind. bind looks
 * up the nine required children in a fixed order. It returns an immutable instance holding them
 * all, or throws an exception naming the first missing id. The class keeps no static state.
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

/**
 * Instances are created only by bind through the private constructor, so every public field refers
 * to a view that was found.
 */
public final class FragmentWeekReportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView cardDashboard;

  @NonNull
  public final AppCompatImageView imgSelectTime;

  @NonNull
  public final PieChart pieChart;

  /**
   * Only the view reference is held here; adapters and layout managers are the caller's to set.
   */
  @NonNull
  public final RecyclerView rvWeekReport;

  @NonNull
  public final MaterialTextView tvCurrentBalance;

  @NonNull
  public final MaterialTextView tvExpenseBalance;

  @NonNull
  public final MaterialTextView tvIncomeBalance;

  @NonNull
  public final MaterialTextView tvTime;

  /**
   * A plain View, so the id may belong to any view class.
   */
  @NonNull
  public final View viewHrLine;

  /**
   * Assigns each reference once; none can change afterwards because all fields are final.
   */
  private FragmentWeekReportBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cardDashboard, @NonNull AppCompatImageView imgSelectTime,
      @NonNull PieChart pieChart, @NonNull RecyclerView rvWeekReport,
      @NonNull MaterialTextView tvCurrentBalance, @NonNull MaterialTextView tvExpenseBalance,
      @NonNull MaterialTextView tvIncomeBalance, @NonNull MaterialTextView tvTime,
      @NonNull View viewHrLine) {
    this.rootView = rootView;
    this.cardDashboard = cardDashboard;
    this.imgSelectTime = imgSelectTime;
    this.pieChart = pieChart;
    this.rvWeekReport = rvWeekReport;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvExpenseBalance = tvExpenseBalance;
    this.tvIncomeBalance = tvIncomeBalance;
    this.tvTime = tvTime;
    this.viewHrLine = viewHrLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the view passed to bind, the top of the inflated layout.
    return rootView;
  }

  @NonNull
  public static FragmentWeekReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root receives no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters for the root; attachToRoot is false, so
    // attaching happens below, and only with a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_week_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attach, so a lookup failure leaves it already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWeekReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return, leaving id set to the view that could not be
    // found.
    missingId: {
      id = R.id.card_dashboard;
      // findViewById checks the root and every descendant, so each view is found wherever it sits
      // inside the scroll view.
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

      id = R.id.rv_week_report;
      RecyclerView rvWeekReport = rootView.findViewById(id);
      if (rvWeekReport == null) {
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

      // Reached after all nine lookups succeed; a root that is not a NestedScrollView makes the
      // cast throw ClassCastException.
      return new FragmentWeekReportBinding((NestedScrollView) rootView, cardDashboard, imgSelectTime,
          pieChart, rvWeekReport, tvCurrentBalance, tvExpenseBalance, tvIncomeBalance, tvTime,
          viewHrLine);
    }
    // getResourceName gives the package:type/entry name, so a missing chart gives a message ending
    // in id/pie_chart.
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the first missing one are not checked, so the message always names just one id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
