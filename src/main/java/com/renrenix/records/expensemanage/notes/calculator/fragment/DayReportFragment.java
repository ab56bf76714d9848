/*
 * Shows one day's transactions as a list, with that day's income, expense and balance totals and a
 * pie chart of those three amounts. onResume loads today and the date dialog loads a chosen day;
 * both paths store the date in selectedDay, selectedMonth and selectedYear and pass the query
 * result to setDayReportRecyclerview. That method fills the totals, binds the list with a callback
 * that re-queries the stored date, and redraws the chart. Because onResume always resets to today,
 * a picked date is replaced whenever the fragment resumes.
 */
package com.renrenix.records.expensemanage.notes.calculator.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.adapter.ReportAdapter;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.databinding.FragmentDayReportBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DayReportFragment extends Fragment {

    FragmentDayReportBinding dayReportBinding;
    /**
     * These hold the date of the list on screen, with a one-based month. The adapter callback
     * reads them to reload the same day, so they must be set before the list is bound.
     */
    int selectedDay, selectedMonth, selectedYear;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        dayReportBinding = FragmentDayReportBinding.inflate(inflater, container, false);

        setClickListener();

        return dayReportBinding.getRoot();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreateView re-runs the query each time the fragment
        // returns to the foreground.
        setDefaultData();
    }

    @SuppressLint("SetTextI18n")
    private void setDefaultData() {

        selectedDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        selectedMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        selectedYear = Calendar.getInstance().get(Calendar.YEAR);

        dayReportBinding.tvTime.setText(selectedDay + " "
                + Common.getMonthName(requireContext(), selectedMonth) + "," + selectedYear);


        try {
            // This is the same day-month-year string the dialog builds, such as "5-3-" and the
            // year for the fifth of March. It passes through Common.getTimeStampFromDate to
            // getDayReport.
            List<Transaction> dayReport = DatabaseClient
                    .getInstance(requireContext())
                    .expenseManagerDao()
                    .getDayReport(Common.getTimeStampFromDate(selectedDay + "-"
                            + (selectedMonth) + "-" + selectedYear));

            setDayReportRecyclerview(dayReport);

        } catch (Exception e) {
            // A failure is only printed, so the label shows today while the list and chart keep
            // what they held before.
            e.printStackTrace();
        }

    }

    private void setClickListener() {
        PushDownAnim.setPushDownAnimTo(dayReportBinding.imgSelectTime)
                .setScale(PushDownAnim.MODE_SCALE, 0.9f)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.img_select_time) {
                            materialDatePickerDialog();
                        }
                    }
                });
    }

    // This is one of the ways to display Calendar dialog...
    private void materialDatePickerDialog() {
        Calendar newCalendar = Calendar.getInstance();
        int year = newCalendar.get(Calendar.YEAR);
        int month = newCalendar.get(Calendar.MONTH);
        int date = newCalendar.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), new DatePickerDialog.OnDateSetListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                dayReportBinding.tvTime.setText(day + " " + Common.getMonthName(requireContext(), month + 1) + "," + year);
                try {
                    // The one-based date is stored before the query, so a later adapter callback
                    // reloads this day rather than today.
                    selectedDay = day;
                    selectedMonth = (month + 1);
                    selectedYear = year;

                    List<Transaction> dayReport = DatabaseClient
                            .getInstance(requireContext())
                            .expenseManagerDao()
                            .getDayReport(Common.getTimeStampFromDate(day + "-" + (month + 1) + "-" + year));

                    setDayReportRecyclerview(dayReport);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, year, month, date);
        datePickerDialog.show();
    }

    private void setDayReportRecyclerview(List<Transaction> transactions) {
        // Dashboard totals come first, then the list, then the chart, all from the same list.
        setDashBoardData(transactions);
        dayReportBinding.rvDayReport.setLayoutManager(new LinearLayoutManager(requireContext()));
        // When the adapter fires dialogClickCallback, the stored date is queried again and this
        // method rebuilds the dashboard, adapter and chart from the fresh result.
        dayReportBinding.rvDayReport.setAdapter(new ReportAdapter(requireContext(), transactions, new ReportAdapter.DialogClick() {
            @Override
            public void dialogClickCallback() {
                List<Transaction> dayReport = DatabaseClient
                        .getInstance(requireContext())
                        .expenseManagerDao()
                        .getDayReport(Common.getTimeStampFromDate(selectedDay + "-"
                                + (selectedMonth) + "-" + selectedYear));
                setDayReportRecyclerview(dayReport);
            }
        }));

        float totalIncomeChart = 0;
        float totalExpenseChart = 0;


        // The chart sums test types against INCOME_TRANSACTION and EXPENSE_TRANSACTION, while
        // setDashBoardData tests INCOME_CATEGORY and EXPENSE_CATEGORY. Types matching neither are
        // left out.
        for (int i = 0; i < transactions.size(); i++) {
            if (transactions.get(i).getTransactionType() == AllConstants.INCOME_TRANSACTION) {
                totalIncomeChart = totalIncomeChart + transactions.get(i).getAmount();

            } else if (transactions.get(i).getTransactionType() == AllConstants.EXPENSE_TRANSACTION) {
                totalExpenseChart = totalExpenseChart + transactions.get(i).getAmount();
            }
        }


        // For 300 income and 100 expense the balance is 200; a negative result is clamped to zero
        // inside showPieChart.
        float balance = totalIncomeChart - totalExpenseChart;

        // Chart setup runs on every refresh, so the 1400 ms Y-axis animation plays again each time
        // the data changes.
        initPieChart();
        showPieChart(totalIncomeChart, totalExpenseChart, balance);
    }

    private void initPieChart() {
        // With percent values on, each slice is drawn as its share of the three-way sum rather
        // than as its raw amount.
        dayReportBinding.pieChart.setUsePercentValues(true);
        dayReportBinding.pieChart.getDescription().setEnabled(false);
        dayReportBinding.pieChart.setRotationEnabled(true);
        dayReportBinding.pieChart.setDragDecelerationFrictionCoef(0.9f);
        dayReportBinding.pieChart.setRotationAngle(0);
        dayReportBinding.pieChart.setHighlightPerTapEnabled(false);
        dayReportBinding.pieChart.animateY(1400, Easing.EaseInOutQuad);
        dayReportBinding.pieChart.setHoleColor(requireContext().getResources().getColor(android.R.color.transparent));
    }


    /**
     * Builds three slices named Income, Expense and Balance from rounded amounts and draws them as
     * percentages. With 300, 100 and 200 the total is 600, so the slices read 50%, about 16.7% and
     * about 33.3%.
     */
    private void showPieChart(float income, float expense, float balance) {

        ArrayList<PieEntry> values = new ArrayList<>();

        Map<String, Integer> typeAmountMap = new HashMap<String, Integer>();
        // Math.round turns each float into an int entry value, so 12.5 becomes 13 and amounts
        // under 0.5 become 0.
        typeAmountMap.put("Income", Math.round(income));
        typeAmountMap.put("Expense", Math.round(expense));
        // A negative balance would give a negative slice, so it is clamped to 0. With 100 income
        // and 250 expense, only the income and expense slices fill the chart.
        if (balance < 0) {
            typeAmountMap.put("Balance", 0);
        } else {
            typeAmountMap.put("Balance", Math.round(balance));
        }

        /* Color of each chart slice */
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(requireContext().getResources().getColor(R.color.red));
        colors.add(requireContext().getResources().getColor(R.color.green));
        colors.add(requireContext().getResources().getColor(R.color.teal_700));

        // Entries are added in the map's iteration order, and setColors assigns the three colors
        // by position in that list.
        for (String type : typeAmountMap.keySet()) {
            values.add(new PieEntry(typeAmountMap.get(type), type));
        }

        PieDataSet pieDataSet = new PieDataSet(values, "");
        pieDataSet.setValueTextSize(12f);
        pieDataSet.setColors(colors);


        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(true);
        pieData.setValueFormatter(new PercentFormatter());
        dayReportBinding.pieChart.setData(pieData);
        dayReportBinding.pieChart.invalidate();
    }

    @SuppressLint("SetTextI18n")
    private void setDashBoardData(List<Transaction> transactions) {
        // This computes the same kind of totals as the chart but tests the category constants. For
        // 500 income and 200 expense the labels show the symbol, a space, then 500.0, 200.0 and
        // 300.0; an empty list leaves all three at 0.0.
        float balance = 0;
        float totalIncome = 0, totalExpense = 0;


        for (int i = 0; i < transactions.size(); i++) {
            if (transactions.get(i).getTransactionType() == AllConstants.INCOME_CATEGORY) {
                totalIncome = totalIncome + transactions.get(i).getAmount();
            } else if (transactions.get(i).getTransactionType() == AllConstants.EXPENSE_CATEGORY) {
                totalExpense = totalExpense + transactions.get(i).getAmount();
            }
            balance = totalIncome - totalExpense;
        }

        // The symbol comes from Common.getCurrencySymbol for the saved "currency" preference, with
        // "INR" as the default.
        dayReportBinding.tvIncomeBalance.setText(Common.
                getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " +
                totalIncome);
        dayReportBinding.tvExpenseBalance.setText(Common.
                getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " +
                totalExpense);

        dayReportBinding.tvCurrentBalance.setText(Common.
                getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + balance);
    }

}
