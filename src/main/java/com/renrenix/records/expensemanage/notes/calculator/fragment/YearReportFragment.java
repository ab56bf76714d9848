/*
 * Shows a yearly report. Each time the fragment resumes it loads the current year's transactions
 * through the DAO's getYearReport, and the year-only picker reloads the same view for a chosen
 * year. setYearReportRecyclerView is the one rendering path: it fills the three balance labels
 * through setDashBoardData, rebinds the list adapter, sums the amounts again for the pie chart and
 * then redraws it. userSelectedYear is shared state that lets the adapter's callback reload
 * whichever year is on screen. All of this reads views through the binding made in onCreateView,
 * so rendering has to run after it.
 */
package com.renrenix.records.expensemanage.notes.calculator.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.adapter.ReportAdapter;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.databinding.FragmentYearReportBinding;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class YearReportFragment extends Fragment {
    /**
     * Created in onCreateView; every later method reaches its views through it.
     */
    FragmentYearReportBinding yearReportBinding;
    /**
     * The year last loaded, by setDefaultData or the picker. The adapter callback queries it
     * again, so a reload stays on the year on screen instead of going back to the current one.
     */
    int userSelectedYear;

    public YearReportFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        yearReportBinding = FragmentYearReportBinding.inflate(inflater, container, false);
        // Only the listener is attached here. Loading is left to onResume, which runs after this
        // and again whenever the fragment resumes.
        setClickListener();
        return yearReportBinding.getRoot();
    }
    private void setClickListener() {

        PushDownAnim.setPushDownAnimTo(yearReportBinding.imgSelectTime).setScale(PushDownAnim.MODE_SCALE, 0.9f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.img_select_time:
                        final Calendar today = Calendar.getInstance();
                        // The picker opens on today's year and month. onDateSet ignores
                        // selectedMonth and queries by year alone.
                        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(requireContext(),
                                new MonthPickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(int selectedMonth, int selectedYear) {
                                        // Any exception from the query or from rendering is
                                        // printed and swallowed, so the fragment stays up with
                                        // whatever was already shown.
                                        try {
                                            userSelectedYear = selectedYear;
                                            List<Transaction> yearTransactionList = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getYearReport(selectedYear);
                                            setYearReportRecyclerView(yearTransactionList);
                                            // The query covers the whole year, so the label shows
                                            // the year alone, as setDefaultData does.
                                            yearReportBinding.tvTime.setText(selectedYear + "");
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                }, today.get(Calendar.YEAR), today.get(Calendar.MONTH));

                        // setActivatedYear preselects the current year, and the 1900 to 3000 range
                        // bounds what can be picked.
                        builder
                                .setActivatedYear(Calendar.getInstance().get(Calendar.YEAR))
                                .setYearRange(1900, 3000)
                                .showYearOnly()
                                .build()
                                .show();
                        break;
                }
            }
        });
    }
    private void setYearReportRecyclerView(List<Transaction> yearReportList){
        // The labels are filled from the same list before the adapter is replaced.
        setDashBoardData(yearReportList);

        yearReportBinding.rvYearReport.setLayoutManager(new LinearLayoutManager(requireContext()));
        // A new adapter is built on every render. Its callback queries userSelectedYear again and
        // calls back into this method, so after dialogClickCallback fires the list, labels and
        // chart are all rebuilt from a fresh query.
        yearReportBinding.rvYearReport.setAdapter(new ReportAdapter(requireContext(), yearReportList, new ReportAdapter.DialogClick() {
            @Override
            public void dialogClickCallback() {
                List<Transaction> yearTransactionList = DatabaseClient.getInstance(requireContext())
                        .expenseManagerDao()
                        .getYearReport(userSelectedYear);
                setYearReportRecyclerView(yearTransactionList);
            }
        }));
        // Pie totals are summed apart from setDashBoardData's and keyed on the *_TRANSACTION
        // constants; a type matching neither is left out. Example: incomes 500 and 200 and one
        // expense of 300 give 700 and 300, with a balance of 400.
        float totalIncomePie = 0;
        float totalExpensePie = 0;
        for (int i = 0; i < yearReportList.size(); i++) {
          if(yearReportList.get(i).getTransactionType() == AllConstants.INCOME_TRANSACTION) {
            float currentIncome = yearReportList.get(i).getAmount();
            totalIncomePie += currentIncome;
          } else if(yearReportList.get(i).getTransactionType() == AllConstants.EXPENSE_TRANSACTION){
            float currentExpense = yearReportList.get(i).getAmount();
            totalExpensePie += currentExpense;
          }
        }
        // Styling is reapplied on every render, which also restarts the 1400 ms Y animation.
        initPieChart();
        showPieChart(totalIncomePie, totalExpensePie, (totalIncomePie-totalExpensePie));

    }

    private void initPieChart() {
        // With percent values on, each slice shows its share of the three-slice sum, not its raw
        // amount.
        yearReportBinding.pieChart.setUsePercentValues(true);
        yearReportBinding.pieChart.getDescription().setEnabled(false);
        yearReportBinding.pieChart.setRotationEnabled(true);
        yearReportBinding.pieChart.setDragDecelerationFrictionCoef(0.9f);
        yearReportBinding.pieChart.setRotationAngle(0);
        yearReportBinding.pieChart.setHighlightPerTapEnabled(false);
        yearReportBinding.pieChart.animateY(1400, Easing.EaseInOutQuad);
        yearReportBinding.pieChart.setHoleColor(requireContext().getResources().getColor(android.R.color.transparent));

    }
    /**
     * Builds one data set of three slices. Example: income 700 and expense 300 give slices of 300,
     * 700 and 400 out of 1400, about 21.4%, 50% and 28.6%. With income 100 and expense 250 the
     * balance slice is 0, and the other two slices show about 71.4% and 28.6%.
     */
    private void showPieChart(float totalIncomeChart, float totalExpenseChart, float totalBalanceChart) {

        ArrayList<PieEntry> yValues = new ArrayList<>();
        // LinkedHashMap keeps the put order, so the slices come as Expense, Income, Balance and
        // take the colors added below in that order: red, green and teal.
        Map<String, Integer> typeAmountMap = new LinkedHashMap<>();

        // Math.round turns each float total into an int, so fractions are rounded to whole units
        // before the shares are taken.
        typeAmountMap.put("Expense", Math.round(totalExpenseChart));
        typeAmountMap.put("Income", Math.round(totalIncomeChart));
        // A negative balance is shown as an empty slice
        if (totalBalanceChart < 0){
            typeAmountMap.put("Balance", 0);
        } else {
            typeAmountMap.put("Balance", Math.round(totalBalanceChart));
        }
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(requireContext().getResources().getColor(R.color.red));
        colors.add(requireContext().getResources().getColor(R.color.green));
        colors.add(requireContext().getResources().getColor(R.color.teal_700));
        // The keys come in insertion order, so entry i is painted with colors.get(i).
        for (String type : typeAmountMap.keySet()) {
            yValues.add(new PieEntry(typeAmountMap.get(type).floatValue(), type));
        }
        PieDataSet dataSet = new PieDataSet(yValues, "");
        dataSet.setValueTextSize(12);
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setDrawValues(true);
        // PercentFormatter prints each value as a percentage.
        data.setValueFormatter(new PercentFormatter());
        // invalidate makes the chart redraw with the new data.
        yearReportBinding.pieChart.setData(data);
        yearReportBinding.pieChart.invalidate();

    }

    /**
     * Resets the view to the current year. Here tvTime shows the year alone, as the picker path
     * does.
     */
    private void setDefaultData(){
        // Calendar.getInstance reads the device clock in the default time zone at each call.
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        userSelectedYear = currentYear;
        yearReportBinding.tvTime.setText(currentYear + "");
        // The label is set before the query, so it names the current year even if loading throws.
        try {
            List<Transaction> yearReportList = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getYearReport(currentYear);
            setYearReportRecyclerView(yearReportList);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen always resets it to the current year
        // and drops any year picked before.
        setDefaultData();
    }
  /**
   * Sums the amounts by type for the three labels; the balance is income minus expense and may be
   * negative. Each text is the symbol Common.getCurrencySymbol gives for the stored "currency"
   * preference (default "INR"), a space and the float total in Java's string form, e.g. 700.0.
   */
  private void setDashBoardData(List<Transaction> yearReportList) {
    float totalIncome = 0;
    float totalExpense = 0;
    // This loop compares against the *_CATEGORY constants; a type matching neither is not counted.
    for (int i = 0; i < yearReportList.size(); i++) {
      if(yearReportList.get(i).getTransactionType() == AllConstants.INCOME_CATEGORY) {
        float currentIncome = yearReportList.get(i).getAmount();
        totalIncome += currentIncome;
      } else if(yearReportList.get(i).getTransactionType() == AllConstants.EXPENSE_CATEGORY){
        float currentExpense = yearReportList.get(i).getAmount();
        totalExpense += currentExpense;
      }
    }
    yearReportBinding.tvIncomeBalance.setText(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR"))
      + " " + totalIncome+ "");
    yearReportBinding.tvExpenseBalance.setText(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + totalExpense+"");
    yearReportBinding.tvCurrentBalance.setText(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + (totalIncome - totalExpense) + "");
  }
}
