/*
 * Shows a pie chart of income, expense and balance taken from static fields on MainActivity, as
 * percentages of their sum, plus an animated link that opens CategoryActivity. When income and
 * expense are both zero, the chart is hidden and an instruction text shows instead. Otherwise the
 * chart is styled at once, and its data is built and set in a Runnable posted to a Handler on the
 * current thread.
 */
package com.renrenix.records.expensemanage.notes.calculator.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.activity.CategoryActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.MainActivity;
import com.renrenix.records.expensemanage.notes.calculator.databinding.FragmentChartBinding;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChartFragment extends Fragment{

  
    FragmentChartBinding chartBinding;
  
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        chartBinding = FragmentChartBinding.inflate(getLayoutInflater());
        // The link shrinks to 0.9 scale while pressed, then starts CategoryActivity.
        PushDownAnim.setPushDownAnimTo(chartBinding.tvMoreChart).setScale(PushDownAnim.MODE_SCALE, 0.9f)
                .setOnClickListener(view -> {
                    startActivity(new Intent(requireActivity(), CategoryActivity.class));
                });
        // The statics are read once when the view is created. Later changes show only when the
        // view is rebuilt.
        showPieChart(MainActivity.chartIncome, MainActivity.chartExpense, MainActivity.chartBalance);
        return chartBinding.getRoot();
    }

    private void showPieChart(float chartIncome, float chartExpense, float chartBalance) {
        // Slices show their share of the total. Income 300, expense 100 and balance 200 give 50%,
        // about 16.7% and about 33.3%.
        chartBinding.pieChart.setUsePercentValues(true);
        chartBinding.pieChart.getDescription().setEnabled(false);
        chartBinding.pieChart.setRotationEnabled(true);
        chartBinding.pieChart.setDragDecelerationFrictionCoef(0.9f);
        chartBinding.pieChart.setRotationAngle(0f);
        chartBinding.pieChart.setHighlightPerTapEnabled(false);
        chartBinding.pieChart.setHoleColor(getResources().getColor(android.R.color.transparent));

        final ArrayList<PieEntry> pieEntryList = new ArrayList<>();
        final Map<String, Integer> typeAmountMap = new HashMap<>();
        // Exact float comparison, so any nonzero income or expense draws the chart.
        if (chartIncome == 0 && chartExpense == 0) {
            chartBinding.tvChartInstruction.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the chart's layout space while the instruction is shown.
            chartBinding.pieChart.setVisibility(View.INVISIBLE);
            chartBinding.tvChartInstruction.setText(getString(R.string.add_data_to_show_chart));
        } else {
            chartBinding.tvChartInstruction.setVisibility(View.GONE);
            chartBinding.pieChart.setVisibility(View.VISIBLE);
            // Posting defers building the data until after the current message, after onCreateView
            // has returned.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Math.round on a float returns an int, which fits the Integer map values.
                        typeAmountMap.put("Income", Math.round(chartIncome));
                        typeAmountMap.put("Expense", Math.round(chartExpense));
                        // A negative balance is clamped to zero. Income 100 and expense 150 give
                        // -50, stored as 0, leaving an empty slice.
                        if (chartBalance < 0) {
                            typeAmountMap.put("Balance", 0);
                        } else {
                            typeAmountMap.put("Balance", Math.round(chartBalance));
                        }
                        // Colors are applied to entries in list order, and entries follow the
                        // HashMap's key iteration order, not insertion order.
                        final ArrayList<Integer> colors = new ArrayList<>();
                        colors.add(getResources().getColor(R.color.red));
                        colors.add(getResources().getColor(R.color.green));
                        colors.add(getResources().getColor(R.color.dark_grey));
                        for (String type : typeAmountMap.keySet()) {
                            pieEntryList.add(new PieEntry(typeAmountMap.get(type), type));
                        }
                        PieDataSet dataSet = new PieDataSet(pieEntryList, "");
                        dataSet.setValueTextSize(12f);
                        dataSet.setColors(colors);
                        PieData pieData = new PieData(dataSet);
                        pieData.setDrawValues(true);
                        // Adds a percent sign to each slice's value, which setUsePercentValues
                        // already scaled to a share of the total.
                        pieData.setValueFormatter(new PercentFormatter());
                        chartBinding.pieChart.setData(pieData);
                        // Forces a redraw with the new data.
                        chartBinding.pieChart.invalidate();

                    } catch (Exception e) {
                        // Any failure while building the data is only logged, leaving the chart
                        // with no data.
                        e.printStackTrace();
                    }

                }
            });
        }


    }
}
