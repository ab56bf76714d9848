/*
 * Gives callers typed references to the views of the summary layout, so they need no repeated id
 * lookups. Both inflate methods end in bind, and a caller with an already-inflated root can call
 * bind directly. bind looks up each required child in a fixed order. It either returns an instance
 * holding all of them or throws an exception that names the first view it could not find. An
 * instance never changes after construction, and the class has no static state shared between
 * instances.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every field is final and is set only by the private constructor, so an instance exists only
 * after bind has found every required view.
 */
public final class FragmentSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardBar;

  @NonNull
  public final AppCompatImageView imgNext;

  @NonNull
  public final AppCompatImageView imgPrevious;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * Chart view from the MPAndroidChart library; bind requires it like every other child, so a
   * layout without it cannot be bound.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final MaterialTextView tvChartInstruction;

  @NonNull
  public final MaterialTextView tvTime;

  @NonNull
  public final MaterialTextView tvTotalBalance;

  @NonNull
  public final MaterialTextView tvTotalExpense;

  @NonNull
  public final MaterialTextView tvTotalIncome;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field non-null.
   */
  private FragmentSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardBar, @NonNull AppCompatImageView imgNext,
      @NonNull AppCompatImageView imgPrevious, @NonNull LinearLayout llInfo,
      @NonNull PieChart pieChart, @NonNull MaterialTextView tvChartInstruction,
      @NonNull MaterialTextView tvTime, @NonNull MaterialTextView tvTotalBalance,
      @NonNull MaterialTextView tvTotalExpense, @NonNull MaterialTextView tvTotalIncome) {
    this.rootView = rootView;
    this.cardBar = cardBar;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.llInfo = llInfo;
    this.pieChart = pieChart;
    this.tvChartInstruction = tvChartInstruction;
    this.tvTime = tvTime;
    this.tvTotalBalance = tvTotalBalance;
    this.tvTotalExpense = tvTotalExpense;
    this.tvTotalIncome = tvTotalIncome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that was passed to bind or produced by inflate.
    return rootView;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no layout parameters from a container and is
    // not attached; the caller must add it to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters suited to that container, while
    // attachToRoot stays false so the attach happens explicitly below; when attachToParent is true
    // the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit: each null check breaks out while id still
    // holds the id of the view that was not found.
    missingId: {
      id = R.id.card_bar;
      // findViewById searches the root and all its descendants, so the card may sit at any depth
      // in the layout.
      MaterialCardView cardBar = rootView.findViewById(id);
      if (cardBar == null) {
        break missingId;
      }

      id = R.id.img_next;
      AppCompatImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_previous;
      AppCompatImageView imgPrevious = rootView.findViewById(id);
      if (imgPrevious == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.tv_chart_instruction;
      MaterialTextView tvChartInstruction = rootView.findViewById(id);
      if (tvChartInstruction == null) {
        break missingId;
      }

      id = R.id.tv_time;
      MaterialTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_balance;
      MaterialTextView tvTotalBalance = rootView.findViewById(id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      id = R.id.tv_total_expense;
      MaterialTextView tvTotalExpense = rootView.findViewById(id);
      if (tvTotalExpense == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      MaterialTextView tvTotalIncome = rootView.findViewById(id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new FragmentSummaryBinding((RelativeLayout) rootView, cardBar, imgNext, imgPrevious,
          llInfo, pieChart, tvChartInstruction, tvTime, tvTotalBalance, tvTotalExpense,
          tvTotalIncome);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so a missing
    // card gives a message ending in id/card_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the first missing view are never attempted, so only one id is reported even
    // when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
