/*
 * Presents a month report made of a list, income, expense and balance labels, and a pie chart. It
 * reloads the current month on every onResume and loads any month chosen in the picker. Each load
 * goes through the DAO's getMonthReport into setMonthReportRecyclerView. That method writes the
 * labels through setDashBoardData and attaches a ReportAdapter. It then re-sums the list for the
 * chart and calls initPieChart before showPieChart. userSelectedMonth and userSelectedYear hold
 * the month on display, and the adapter's callback re-queries with them to refresh everything.
 */
package com.renrenix.records.expensemanage.notes.calculator.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.adapter.ReportAdapter;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.databinding.FragmentMonthReportBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.thekhaeng.pushdownanim.PushDownAnim;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonthReportFragment extends Fragment {

    FragmentMonthReportBinding monthReportBinding;
    /**
     * The 1-based month and the year currently displayed; the adapter callback reads them, so
     * every load path sets them before building the adapter.
     */
    int userSelectedMonth, userSelectedYear;

    public MonthReportFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the root to the fragment machinery, which adds the
        // returned view itself.
        monthReportBinding = FragmentMonthReportBinding.inflate(inflater, container, false);
        setClickListener();
        return monthReportBinding.getRoot();
    }

    private void setClickListener() {
        PushDownAnim.setPushDownAnimTo(monthReportBinding.imgSelectTime).setScale(PushDownAnim.MODE_SCALE, 0.9f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.img_select_time) {
                    new MonthPickerDialog.Builder(requireContext(), new MonthPickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(int selectedMonth, int selectedYear) {
                            try {
                                // Converts the zero-based picker month to the 1-based value that
                                // the DAO and the month-name lookup take; for example, 11 becomes
                                // 12.
                                userSelectedMonth = selectedMonth + 1;
                                userSelectedYear = selectedYear;
                                List<Transaction> monthReport = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getMonthReport(userSelectedMonth, userSelectedYear);
                                setMonthReportRecyclerView(monthReport);
                                monthReportBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), userSelectedMonth) + ", " + userSelectedYear));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH)).setActivatedMonth(Calendar.getInstance().get(Calendar.MONTH)).setMonthAndYearRange(Calendar.JANUARY, Calendar.DECEMBER, 1900, 3000).build().show();
                }
            }
        });
    }

    private void setMonthReportRecyclerView(List<Transaction> transactionList) {
        setDashBoardData(transactionList);
        monthReportBinding.rvMonthReport.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The callback rebuilds the whole screen from a fresh query of the stored month and year,
        // so any refresh the adapter triggers also updates the labels and the chart.
        monthReportBinding.rvMonthReport.setAdapter(new ReportAdapter(requireContext(), transactionList, () -> {
            List<Transaction> monthReport = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getMonthReport(userSelectedMonth, userSelectedYear);
            setMonthReportRecyclerView(monthReport);
        }));

        // A second pass over the list, this time matched against INCOME_TRANSACTION and
        // EXPENSE_TRANSACTION, supplies the chart totals separately from the labels set by
        // setDashBoardData.
        float totalIncome = 0f, totalExpense = 0f, currentBalance;
        for (int i = 0; i < transactionList.size(); i++) {
            if (transactionList.get(i).getTransactionType() == AllConstants.INCOME_TRANSACTION) {
                totalIncome += transactionList.get(i).getAmount();
            } else if (transactionList.get(i).getTransactionType() == AllConstants.EXPENSE_TRANSACTION) {
                totalExpense += transactionList.get(i).getAmount();
            }
        }

        // The chart settings are reapplied, and the entry animation replayed, on every load before
        // the new data is set.
        initPieChart();
        currentBalance = totalIncome - totalExpense;
        showPieChart(totalIncome, totalExpense, currentBalance);
    }

    private void initPieChart() {
        // With percent values on, each slice shows its share of the slice sum: income 1000,
        // expense 400 and balance 600 read as 50%, 20% and 30%.
        monthReportBinding.pieChart.setUsePercentValues(true);
        monthReportBinding.pieChart.getDescription().setEnabled(false);
        monthReportBinding.pieChart.setRotationEnabled(true);
        monthReportBinding.pieChart.setDragDecelerationFrictionCoef(0.9f);
        monthReportBinding.pieChart.setRotationAngle(0);
        // Taps do not highlight slices, though the user can still spin the chart by dragging, with
        // a drag friction of 0.9.
        monthReportBinding.pieChart.setHighlightPerTapEnabled(false);
        monthReportBinding.pieChart.animateY(1400, Easing.EaseInOutQuad);
        monthReportBinding.pieChart.setHoleColor(requireContext().getResources().getColor(android.R.color.transparent));
    }

    private void showPieChart(float totalIncomeChart, float totalExpenseChart, float totalBalanceChart) {
        ArrayList<PieEntry> yValues = new ArrayList<>();

        // Amounts are rounded to whole units before charting; for example, 123.6 becomes 124.
        Map<String, Integer> typeAmountMap = new HashMap<>();
        typeAmountMap.put("Income", Math.round(totalIncomeChart));
        typeAmountMap.put("Expense", Math.round(totalExpenseChart));

        // A pie slice cannot be negative, so a deficit is charted as a zero balance: income 500
        // and expense 800 give -300, which is drawn as 0.
        if (totalBalanceChart < 0) {
            typeAmountMap.put("Balance", 0);
        } else
            typeAmountMap.put("Balance", Math.round(totalBalanceChart));

        // Colors are applied to entries by position, in the order the loop below adds them from
        // the map's key set.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(requireContext().getResources().getColor(R.color.red));
        colors.add(requireContext().getResources().getColor(R.color.green));
        colors.add(requireContext().getResources().getColor(R.color.teal_700));

        for (String key : typeAmountMap.keySet()) {
            yValues.add(new PieEntry(typeAmountMap.get(key), key));
        }

        // The data set label is empty; each slice's name comes from its entry's key.
        PieDataSet data = new PieDataSet(yValues, "");
        data.setValueTextSize(12f);
        data.setColors(colors);

        PieData pieData = new PieData(data);
        pieData.setDrawValues(true);
        pieData.setValueFormatter(new PercentFormatter());
        monthReportBinding.pieChart.setData(pieData);
        monthReportBinding.pieChart.invalidate();
    }

    /**
     * Runs on every resume and resets the screen to the current month, replacing any month picked
     * earlier. This label uses "," with no space, while the picker path uses ", ".
     */
    private void setDefaultData() {
        userSelectedMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        userSelectedYear = Calendar.getInstance().get(Calendar.YEAR);
        monthReportBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), userSelectedMonth) + "," + userSelectedYear));

        try {
            List<Transaction> monthReport = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getMonthReport(userSelectedMonth, userSelectedYear);
            setMonthReportRecyclerView(monthReport);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setDefaultData();
    }

    /**
     * Writes the three balance labels from totals matched against INCOME_CATEGORY and
     * EXPENSE_CATEGORY. For example, income 200 and expense 50 show the currency symbol followed
     * by 200.0, 50.0 and 150.0.
     */
    private void setDashBoardData(List<Transaction> transactionList) {
        float totalIncome = 0f, totalExpense = 0f, currentBalance;
        for (int i = 0; i < transactionList.size(); i++) {
            if (transactionList.get(i).getTransactionType() == AllConstants.INCOME_CATEGORY) {
                totalIncome += transactionList.get(i).getAmount();
            } else if (transactionList.get(i).getTransactionType() == AllConstants.EXPENSE_CATEGORY) {
                totalExpense += transactionList.get(i).getAmount();
            }
        }
        monthReportBinding.tvIncomeBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + totalIncome));
        monthReportBinding.tvExpenseBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + totalExpense));
        currentBalance = totalIncome - totalExpense;
        monthReportBinding.tvCurrentBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + currentBalance));
    }
}
