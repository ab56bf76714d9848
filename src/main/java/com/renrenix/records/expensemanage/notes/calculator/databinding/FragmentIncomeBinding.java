/*
 * Binds the views of the income layout so callers reach them as typed final fields instead of
 * repeated lookups. Both inflate methods end in bind, and bind can also be called directly on a
 * view tree that was inflated elsewhere. bind looks up eight child views in a fixed order and
 * hands them to the private constructor, which only stores them, so every instance holds non-null
 * references. getRoot returns the same root view on every call.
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
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardContain;

  @NonNull
  public final AppCompatImageView imgNext;

  @NonNull
  public final AppCompatImageView imgPrevious;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rvIncome;

  @NonNull
  public final MaterialTextView tvChartInstruction;

  @NonNull
  public final MaterialTextView tvTime;

  @NonNull
  public final MaterialTextView tvTotalIncome;

  private FragmentIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardContain, @NonNull AppCompatImageView imgNext,
      @NonNull AppCompatImageView imgPrevious, @NonNull PieChart pieChart,
      @NonNull RecyclerView rvIncome, @NonNull MaterialTextView tvChartInstruction,
      @NonNull MaterialTextView tvTime, @NonNull MaterialTextView tvTotalIncome) {
    this.rootView = rootView;
    this.cardContain = cardContain;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.pieChart = pieChart;
    this.rvIncome = rvIncome;
    this.tvChartInstruction = tvChartInstruction;
    this.tvTime = tvTime;
    this.tvTotalIncome = tvTotalIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout params are not resolved against any parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout params; attaching is done
    // in the next step instead. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the ID that
      // failed; for example, if img_next is absent, id equals R.id.img_next when control reaches
      // the throw.
      id = R.id.card_contain;
      MaterialCardView cardContain = rootView.findViewById(id);
      if (cardContain == null) {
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

      id = R.id.pie_chart;
      // findViewById's result is cast to the declared type on assignment, so a view with this ID
      // that is not a PieChart throws ClassCastException rather than breaking out.
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rv_income;
      RecyclerView rvIncome = rootView.findViewById(id);
      if (rvIncome == null) {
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

      id = R.id.tv_total_income;
      MaterialTextView tvTotalIncome = rootView.findViewById(id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new FragmentIncomeBinding((LinearLayout) rootView, cardContain, imgNext, imgPrevious,
          pieChart, rvIncome, tvChartInstruction, tvTime, tvTotalIncome);
    }
    // getResourceName turns the integer ID into a readable name of the form package:id/entry, so
    // the message names the view, such as id/tv_time, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
