/*
 * Binds the chart layout, rooted in a LinearLayout, to five typed views: a RelativeLayout
 * container, a PieChart from the MPAndroidChart library and three MaterialTextViews. inflate
 * creates the view tree and passes its root to bind. bind can also be called directly on any view
 * already inflated from a layout that holds these ids. Any id not found makes bind throw a
 * NullPointerException naming that id.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llChart;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final MaterialTextView tvChartInstruction;

  @NonNull
  public final MaterialTextView tvChartIntro;

  @NonNull
  public final MaterialTextView tvMoreChart;

  private FragmentChartBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout llChart,
      @NonNull PieChart pieChart, @NonNull MaterialTextView tvChartInstruction,
      @NonNull MaterialTextView tvChartIntro, @NonNull MaterialTextView tvMoreChart) {
    this.rootView = rootView;
    this.llChart = llChart;
    this.pieChart = pieChart;
    this.tvChartInstruction = tvChartInstruction;
    this.tvChartIntro = tvChartIntro;
    this.tvMoreChart = tvMoreChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload uses no parent and does no attaching, so the caller must add getRoot() to a
   * container later.
   */
  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attaching switched off, and the view is added to parent only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first null, so pie_chart is checked before any
    // of the three text views. A view whose class does not match its field's type throws
    // ClassCastException instead.
    missingId: {
      id = R.id.ll_chart;
      RelativeLayout llChart = rootView.findViewById(id);
      if (llChart == null) {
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

      id = R.id.tv_chart_intro;
      MaterialTextView tvChartIntro = rootView.findViewById(id);
      if (tvChartIntro == null) {
        break missingId;
      }

      id = R.id.tv_more_chart;
      MaterialTextView tvMoreChart = rootView.findViewById(id);
      if (tvMoreChart == null) {
        break missingId;
      }

      // Every lookup succeeded if control gets here, and the root must be a LinearLayout for this
      // cast.
      return new FragmentChartBinding((LinearLayout) rootView, llChart, pieChart, tvChartInstruction,
          tvChartIntro, tvMoreChart);
    }
    // This resolves the numeric id held at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
