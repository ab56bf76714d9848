/*
 * Binds the views of the fragment_expense layout (a card, previous and next images, a pie chart, a
 * list and three text views) to typed fields under a LinearLayout root. inflate creates the tree
 * and delegates to bind, which also accepts an existing tree. bind resolves eight ids in order and
 * throws at the first one it cannot find, so a created binding has all eight views. Fields are
 * final, so the binding cannot be repointed at another tree.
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

public final class FragmentExpenseBinding implements ViewBinding {
  /**
   * Returned only through getRoot, typed as LinearLayout.
   */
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
  public final RecyclerView rvExpense;

  @NonNull
  public final MaterialTextView tvChartInstruction;

  @NonNull
  public final MaterialTextView tvTime;

  @NonNull
  public final MaterialTextView tvTotalExpense;

  /**
   * Private; bind calls it only after all eight lookups returned non-null.
   */
  private FragmentExpenseBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardContain, @NonNull AppCompatImageView imgNext,
      @NonNull AppCompatImageView imgPrevious, @NonNull PieChart pieChart,
      @NonNull RecyclerView rvExpense, @NonNull MaterialTextView tvChartInstruction,
      @NonNull MaterialTextView tvTime, @NonNull MaterialTextView tvTotalExpense) {
    this.rootView = rootView;
    this.cardContain = cardContain;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.pieChart = pieChart;
    this.rvExpense = rvExpense;
    this.tvChartInstruction = tvChartInstruction;
    this.tvTime = tvTime;
    this.tvTotalExpense = tvTotalExpense;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the inflated view itself is returned; attaching, if requested, happens
    // below.
    View root = inflater.inflate(R.layout.fragment_expense, parent, false);
    // parent must be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpenseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here to the throw, leaving id set to the missing view. Example:
    // without img_previous, the third lookup breaks and pie_chart and the rest are skipped.
    missingId: {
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
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rv_expense;
      RecyclerView rvExpense = rootView.findViewById(id);
      if (rvExpense == null) {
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

      id = R.id.tv_total_expense;
      MaterialTextView tvTotalExpense = rootView.findViewById(id);
      if (tvTotalExpense == null) {
        break missingId;
      }

      // Only reached when every lookup found its view; the cast requires the root to be a
      // LinearLayout.
      return new FragmentExpenseBinding((LinearLayout) rootView, cardContain, imgNext, imgPrevious,
          pieChart, rvExpense, tvChartInstruction, tvTime, tvTotalExpense);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
