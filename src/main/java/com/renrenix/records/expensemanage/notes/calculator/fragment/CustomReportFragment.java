/*
 * Lets the user pick a start and end date, loads the transactions between them with the DAO's
 * getCustomReport, and shows them three ways: in a list, as three totals and as a pie chart of
 * expense, income and balance. Timestamp fields hold the bounds, with 0 meaning unset. A new start
 * clears the end, and the end picker opens only after a start. setCustomReportRecyclerView is the
 * refresh path: it sets the totals and binds a ReportAdapter whose callback re-runs the query and
 * calls it again. It then sums the list once more for the chart.
 */
package com.renrenix.records.expensemanage.notes.calculator.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.adapter.ReportAdapter;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.databinding.FragmentCustomReportBinding;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CustomReportFragment extends Fragment {

    /**
     * Set in onCreateView; every helper reads it, so none may run before the view exists.
     */
    FragmentCustomReportBinding customReportBinding;
    /**
     * Bounds of the report range; 0 means not chosen, and the end-date click checks the start for
     * it.
     */
    long startDateTimeStamp = 0;
    long endDateTimeStamp = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToParent false, since the fragment manager attaches the returned
        // root itself.
        customReportBinding = FragmentCustomReportBinding.inflate(inflater, container, false);
        setClickListener();


        return customReportBinding.getRoot();
    }


    private void setClickListener() {
        // Both date labels share one scale-down press animation and one listener that branches on
        // view id.
        PushDownAnim.setPushDownAnimTo(customReportBinding.tvStartDate, customReportBinding.tvEndDate)
                .setScale(PushDownAnim.MODE_SCALE, 0.9f)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_start_date:
                                materialDatePickerDialog(0);
                                break;
                            case R.id.tv_end_date:
                                // Blocks the end picker until a start exists, so the query always
                                // gets both bounds.
                                if (startDateTimeStamp != 0) {
                                    materialDatePickerDialog(1);
                                } else {
                                    Toast.makeText(requireContext(), "First Select Start Date", Toast.LENGTH_SHORT).show();
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * A dateOrder of 0 handles the start date and 1 the end date; any other value leaves state
     * unchanged. The picker always opens on the current date, not on an earlier pick.
     */
    private void materialDatePickerDialog(int dateOrder) {

        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        if (dateOrder == 0) {
                            // DatePicker months are zero-based, so month + 1 gives the calendar
                            // month: the twelfth month arrives as 11 and goes into the
                            // day-month-year string as 12.
                            startDateTimeStamp = Common.getTimeStampFromDate(dayOfMonth + "-" + (month + 1) + "-" + year);
                            customReportBinding.tvStartDate.setText((dayOfMonth + "-" + Common.getMonthName(requireContext(), month + 1) + "-" + year));
                            // Choosing a new start drops the old end, so the end must be picked
                            // again before the list reloads.
                            endDateTimeStamp = 0;
                            customReportBinding.tvEndDate.setText("Select end date");

                        } else if (dateOrder == 1) {
                            endDateTimeStamp = Common.getTimeStampFromDate(dayOfMonth + "-" + (month + 1) + "-" + year);
                            customReportBinding.tvEndDate.setText((dayOfMonth + "-" + Common.getMonthName(requireContext(), month + 1) + "-" + year));
                            // The list is fetched only here and in the adapter callback, each time
                            // with both current bounds.
                            List<Transaction> customReport = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getCustomReport(startDateTimeStamp, endDateTimeStamp);
                            setCustomReportRecyclerView(customReport);

                        }

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();

    }

    /**
     * Reapplied on every refresh, so the 1400 ms animateY entry animation replays each time the
     * data changes.
     */
    private void initPieChart() {
        // Slices show each value's share of the sum instead of the raw amount.
        customReportBinding.pieChart.setUsePercentValues(true);
        customReportBinding.pieChart.getDescription().setEnabled(false);
        customReportBinding.pieChart.setRotationEnabled(true);
        customReportBinding.pieChart.setDragDecelerationFrictionCoef(0.9f);
        customReportBinding.pieChart.setRotationAngle(0);
        // Taps on slices do not highlight them.
        customReportBinding.pieChart.setHighlightPerTapEnabled(false);
        customReportBinding.pieChart.animateY(1400, Easing.EaseInOutQuad);
        // The transparent hole lets the background show through the centre.
        customReportBinding.pieChart.setHoleColor(requireContext().getResources().getColor(android.R.color.transparent));
    }

    /**
     * Builds three slices from rounded totals. Example: expenses 200.4, incomes 499.6 and balance
     * 299.2 round to 200, 500 and 299, so the labels read about 20%, 50% and 30% of 999.
     */
    private void showPieChart(float incomes, float expenses, float balance) {

        customReportBinding.pieChart.setVisibility(View.VISIBLE);

        ArrayList<PieEntry> pieEntries = new ArrayList<>();

        // LinkedHashMap keeps the put order, so the slices come as Expense, Income, Balance and
        // take the colours added below in that order: red, green and teal.
        Map<String, Integer> integerMap = new LinkedHashMap<>();
        integerMap.put("Expense", Math.round(expenses));
        integerMap.put("Income", Math.round(incomes));

        // A pie cannot draw a negative share, so a negative balance becomes 0. For example, income
        // 300 against expense 500 gives -200, and the Balance slice is left at 0.
        if(balance<0.0f){
            integerMap.put("Balance", 0);
        }else {
            integerMap.put("Balance", Math.round(balance));
        }

       // Colours are matched to slices by position, so this list's order must stay in step with
       // the map's put order.
       ArrayList<Integer> colors = new ArrayList<>();
        colors.add(requireContext().getResources().getColor(R.color.red));
        colors.add(requireContext().getResources().getColor(R.color.green));
        colors.add(requireContext().getResources().getColor(R.color.teal_700));


        for (String type : integerMap.keySet()) {
            // Each rounded integer goes back to a float as the slice value and is labelled with
            // its key.
            pieEntries.add(new PieEntry(integerMap.get(type).floatValue(), type));
        }

        // Empty label; the chart description is disabled as well.
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        pieDataSet.setValueTextSize(12f);
        pieDataSet.setColors(colors);
        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(true);
        // PercentFormatter adds a percent sign to the shares computed under setUsePercentValues.
        pieData.setValueFormatter(new PercentFormatter());
        customReportBinding.pieChart.setData(pieData);
        // invalidate forces a redraw with the new data.
        customReportBinding.pieChart.invalidate();

    }

    /**
     * Refreshes the whole screen: the labels, the list and the chart are all built from the same
     * list passed in.
     */
    private void setCustomReportRecyclerView(List<Transaction> customReport) {
        setDashBoardData(customReport);
        customReportBinding.rvCustomReport.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Each call creates a new adapter. Its callback re-queries with the current bounds and
        // re-enters this method, which rebuilds labels, list and chart.
        customReportBinding.rvCustomReport.setAdapter(new ReportAdapter(requireContext(), customReport, new ReportAdapter.DialogClick() {
            @Override
            public void dialogClickCallback() {
                List<Transaction> customReport = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getCustomReport(startDateTimeStamp, endDateTimeStamp);
                setCustomReportRecyclerView(customReport);
            }
        }));
        // The chart totals are summed here apart from setDashBoardData and match on
        // INCOME_TRANSACTION and EXPENSE_TRANSACTION; rows of other types add nothing.
        float totalIncome = 0;
        float totalExpense = 0;
        for (int i = 0; i < customReport.size(); i++) {
            if (customReport.get(i).getTransactionType() == AllConstants.INCOME_TRANSACTION) {
                totalIncome = totalIncome + customReport.get(i).getAmount();
            } else if (customReport.get(i).getTransactionType() == AllConstants.EXPENSE_TRANSACTION) {
                totalExpense = totalExpense + customReport.get(i).getAmount();

            }
        }
        // Chart settings are applied before the data is set, so the animation runs on the new
        // slices.
        initPieChart();

        // The balance passed is the signed difference; showPieChart floors it at 0 for drawing.
        showPieChart(totalIncome, totalExpense, totalIncome - totalExpense);
    }

    /**
     * Totals for the three labels match on INCOME_CATEGORY and EXPENSE_CATEGORY. An empty list
     * shows 0.0 for each, and a larger expense gives a negative balance label.
     */
    private void setDashBoardData(List<Transaction> customReport) {
        float totalIncome = 0;
        float totalExpense = 0;
        for (int i = 0; i < customReport.size(); i++) {
            if (customReport.get(i).getTransactionType() == AllConstants.INCOME_CATEGORY) {
                totalIncome = totalIncome + customReport.get(i).getAmount();
            } else if (customReport.get(i).getTransactionType() == AllConstants.EXPENSE_CATEGORY) {
                totalExpense = totalExpense + customReport.get(i).getAmount();

            }
        }
        // The stored currency code, passed with "INR" as the default argument, is converted to a
        // symbol and placed before the float total.
        customReportBinding.tvIncomeBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + totalIncome));
        customReportBinding.tvExpenseBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + totalExpense));
        customReportBinding.tvCurrentBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + (totalIncome - totalExpense)));

    }

}
