/*
 * Shows income totals by category for one period, as a list and as a pie chart. The period kind
 * comes from the static CategoryActivity.selectedFilterType, which onCreateView reads once to set
 * up the label and the arrow or calendar buttons before loading the first period. Each loader
 * queries the DAO for income rows in its period and sums their amounts. It then calls
 * setIncomeRecyclerView, initPieChart and showPieChart in that order. The month, year and week
 * fields hold the period the buttons step from, and tapping a slice opens a detail dialog through
 * onValueSelected.
 */
package com.renrenix.records.expensemanage.notes.calculator.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.activity.CategoryActivity;
import com.renrenix.records.expensemanage.notes.calculator.adapter.CategoryFilterAdapter;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.databinding.FragmentIncomeBinding;
import com.renrenix.records.expensemanage.notes.calculator.model.TransactionByCategory;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textview.MaterialTextView;
import com.thekhaeng.pushdownanim.PushDownAnim;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the pie chart's selection listener in initPieChart, so slice taps arrive in
 * onValueSelected and onNothingSelected.
 */
public class IncomeFragment extends Fragment implements OnChartValueSelectedListener {

    /**
     * Created in onCreateView; every other method reaches its views through it, so none of them
     * may run before onCreateView.
     */
    FragmentIncomeBinding incomeBinding;
    /**
     * In month mode selectedMonth (1 to 12) and selectedYear are what the arrows step; in year
     * mode the arrows step currentYear itself.
     */
    int currentMonth, currentYear, selectedMonth, selectedYear;
    /**
     * Bounds of the chosen seven-day block, set by the week code and passed straight to the week
     * query; they keep the last chosen week until another is picked.
     */
    long weekStartDate, weekEndDate;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        incomeBinding = FragmentIncomeBinding.inflate(inflater, container, false);

        // The filter is compared case-insensitively; if it matches none of the six branches, the
        // root is returned with no data loaded.
        if (CategoryActivity.selectedFilterType.equalsIgnoreCase("All")) {
            incomeBinding.tvTime.setText(getResources().getText(R.string.all));
            // Both arrows are hidden because "All" has no period to step through.
            incomeBinding.imgPrevious.setVisibility(View.GONE);
            incomeBinding.imgNext.setVisibility(View.GONE);
            // The DAO returns the list directly, so the query runs on the thread that calls it,
            // here the UI thread.
            List<TransactionByCategory> allTransaction = DatabaseClient.getInstance(requireContext())
                    .expenseManagerDao().getAllTransactionByCategory(AllConstants.INCOME_TRANSACTION);
            // An empty result gives a total of 0, and showPieChart then shows its empty-chart
            // message.
            float totalAmount = 0;
            for (TransactionByCategory transaction : allTransaction) {
                totalAmount += transaction.getAmount();
            }
            setIncomeRecyclerView(allTransaction, totalAmount);
            initPieChart();
            showPieChart(allTransaction);
        } else if (CategoryActivity.selectedFilterType.equalsIgnoreCase("Month")) {
            // Calendar.MONTH counts from 0, so adding 1 gives the 1-based month that getMonthName
            // and the month query expect.
            currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            currentYear = Calendar.getInstance().get(Calendar.YEAR);
            incomeBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), currentMonth) + ", " + currentYear));
            selectedMonth = currentMonth;
            selectedYear = currentYear;
            // One listener serves both arrows and tells them apart by view id; 0.9 is how far a
            // pressed arrow shrinks.
            PushDownAnim.setPushDownAnimTo(incomeBinding.imgPrevious, incomeBinding.imgNext).setScale(PushDownAnim.MODE_SCALE, 0.9f).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.img_previous:
                            // Stepping wraps across years: month 1 of year Y goes to month 12 of Y
                            // - 1, and from 12 the next arrow goes to 1 of Y + 1.
                            selectedMonth--;
                            if (selectedMonth == 0) {
                                selectedMonth = 12;
                                selectedYear--;
                            }
                            break;
                        case R.id.img_next:
                            selectedMonth++;
                            if (selectedMonth == 13) {
                                selectedMonth = 1;
                                selectedYear++;
                            }
                            break;
                    }
                    // Reloads after every tap; getSelectedMonthData also rewrites the label, so
                    // the label never lags the data.
                    getSelectedMonthData(selectedMonth, selectedYear);
                }
            });
            getSelectedMonthData(selectedMonth, selectedYear);
        } else if (CategoryActivity.selectedFilterType.equalsIgnoreCase("Year")) {
            currentYear = Calendar.getInstance().get(Calendar.YEAR);
            incomeBinding.tvTime.setText(String.valueOf(currentYear));
            // The year has no bound in either direction; each tap changes currentYear by one and
            // reloads.
            PushDownAnim.setPushDownAnimTo(incomeBinding.imgPrevious, incomeBinding.imgNext).setScale(PushDownAnim.MODE_SCALE, 0.9f).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.img_previous:
                            currentYear--;
                            incomeBinding.tvTime.setText(String.valueOf(currentYear));
                            break;
                        case R.id.img_next:
                            currentYear++;
                            incomeBinding.tvTime.setText(String.valueOf(currentYear));
                            break;
                    }
                    getSelectedYearData(currentYear);
                }
            });
            getSelectedYearData(currentYear);
        } else if (CategoryActivity.selectedFilterType.equalsIgnoreCase("Day")) {
            // Captured once when the view is created, so the date picker always opens at this
            // date, not at the last chosen day.
            final Calendar c = Calendar.getInstance();
            final int year = c.get(Calendar.YEAR);
            final int month = c.get(Calendar.MONTH);
            final int day = c.get(Calendar.DAY_OF_MONTH);

            incomeBinding.imgPrevious.setVisibility(View.GONE);
            // In day mode the right arrow becomes a calendar button and the left one is hidden.
            incomeBinding.imgNext.setImageResource(R.drawable.ic_calender);
            incomeBinding.imgNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDatePickerDialog(day, month, year);
                }
            });
            getSelectedDayData(day, month, year);
        } else if (CategoryActivity.selectedFilterType.equalsIgnoreCase("Week")) {

            incomeBinding.imgPrevious.setVisibility(View.GONE);
            incomeBinding.imgNext.setImageResource(R.drawable.ic_calender);

            PushDownAnim.setPushDownAnimTo(incomeBinding.imgNext).setScale(PushDownAnim.MODE_SCALE, 0.9f).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker is opened with 0-based Calendar months, and the chosen month is
                    // shifted by 1 because getSelectedWeekData expects 1 to 12.
                    new MonthPickerDialog.Builder(requireContext(), new MonthPickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(int selectedMonth, int selectedYear) {
                            getSelectedWeekData(selectedYear, (selectedMonth + 1));
                        }
                    }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH))
                            .setActivatedMonth(Calendar.getInstance().get(Calendar.MONTH))
                            .setMonthAndYearRange(Calendar.JANUARY, Calendar.DECEMBER, 1900, 3000)
                            .build()
                            .show();
                }
            });
            // Week mode first shows the block of the current month that contains today.
            getDefaultWeekData();
        } else if (CategoryActivity.selectedFilterType.equalsIgnoreCase("Custom")) {
            incomeBinding.imgPrevious.setVisibility(View.GONE);
            incomeBinding.imgNext.setVisibility(View.GONE);
            incomeBinding.tvTime.setText(requireContext().getString(R.string.select_date));
            // Custom mode opens the date picker at today's date, and the chosen date is loaded as
            // a single day through getSelectedDayData.
            incomeBinding.tvTime.setOnClickListener(v -> {
                materialDatePickerDialog(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.YEAR));
            });
        }
        return incomeBinding.getRoot();
    }

    /**
     * Loads one day; month is 0-based, as the date picker supplies it, so it is shifted by 1 for
     * both the label and the date string.
     */
    private void getSelectedDayData(int day, int month, int year) {
        incomeBinding.tvTime.setText(String.valueOf(day + " " + Common.getMonthName(requireContext(), (month + 1)) + "," + year));
        // The string is not zero-padded: day 5 with month index 2 becomes "5-3-" followed by the
        // year, and getTimeStampFromDate turns it into the long that the day query matches.
        long timeStampFromDate = Common.getTimeStampFromDate(String.valueOf(day + "-" + (month + 1) + "-" + year));
        List<TransactionByCategory> dayTransaction = DatabaseClient.getInstance(requireContext())
                .expenseManagerDao().getDayTransactionByCategory(AllConstants.INCOME_TRANSACTION, timeStampFromDate);
        float totalAmount = 0;
        for (TransactionByCategory transaction : dayTransaction) {
            totalAmount += transaction.getAmount();
        }
        setIncomeRecyclerView(dayTransaction, totalAmount);
        initPieChart();
        showPieChart(dayTransaction);
    }

    /**
     * Cuts the current month into blocks of seven days from the 1st, picks the block holding
     * today, sets weekStartDate and weekEndDate from it, and loads that block.
     */
    private void getDefaultWeekData() {
        List<Long> firstWeek = new ArrayList<>();
        List<Long> secondWeek = new ArrayList<>();
        List<Long> thirdWeek = new ArrayList<>();
        List<Long> forthWeek = new ArrayList<>();
        List<Long> fifthWeek = new ArrayList<>();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        int whichWeek = 0;
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, including the time of day, so after set() the calendar sits
        // at the start of the 1st of the month.
        calendar.clear();
        calendar.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), 1);
        // Between 28 and 31 days, which sets how many days land in the fifth block.
        int maxMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // split the days of the month into blocks of seven days
        for (int i = 0; i < maxMonth; i++) {
            // i is the day minus one: i 0 to 6 holds days 1 to 7, and so on, while i 28 to 30
            // holds days 29 to 31; i never exceeds 30.
            if (i <= 6) {
                firstWeek.add(Common.getTimeStampFromDate(dateFormat.format(calendar.getTime())));
            } else if (i <= 13) {
                secondWeek.add(Common.getTimeStampFromDate(dateFormat.format(calendar.getTime())));
            } else if (i <= 20) {
                thirdWeek.add(Common.getTimeStampFromDate(dateFormat.format(calendar.getTime())));
            } else if (i <= 27) {
                forthWeek.add(Common.getTimeStampFromDate(dateFormat.format(calendar.getTime())));
            } else if (i <= 31) {
                fifthWeek.add(Common.getTimeStampFromDate(dateFormat.format(calendar.getTime())));
            }
            // Moves one day ahead; it only rolls into the next month after the loop's last pass.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // day of month is 1-based, the block index above is 0-based
        if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) <= 7) {
            // Example: on the 15th the checks for 7 and 14 fail and 21 holds, so whichWeek is 2,
            // the third block, days 15 to 21.
            whichWeek = 0;
        } else if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) <= 14) {
            whichWeek = 1;
        } else if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) <= 21) {
            whichWeek = 2;
        } else if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) <= 28) {
            whichWeek = 3;
        } else {
            whichWeek = 4;
        }

        // The first four blocks always hold seven days, so index 6 is their last day, while the
        // fifth holds maxMonth - 28 days (3 in a 31-day month, 2 in a 30-day month), so its last
        // element is used instead.
        switch (whichWeek) {
            case 0:
                weekStartDate = firstWeek.get(0);
                weekEndDate = firstWeek.get(6);
                // The label uses today's month and year, since this path always shows the current
                // month.
                incomeBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 1"));
                break;
            case 1:
                weekStartDate = secondWeek.get(0);
                weekEndDate = secondWeek.get(6);
                incomeBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 2"));
                break;
            case 2:
                weekStartDate = thirdWeek.get(0);
                weekEndDate = thirdWeek.get(6);
                incomeBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 3"));
                break;
            case 3:
                weekStartDate = forthWeek.get(0);
                weekEndDate = forthWeek.get(6);
                incomeBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 4"));
                break;
            case 4:
                weekStartDate = fifthWeek.get(0);
                weekEndDate = fifthWeek.get(fifthWeek.size() - 1);
                incomeBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 5"));
                break;
        }
        // Any exception from the query or the display is printed, and the previous list and chart
        // stay on screen.
        try {
            List<TransactionByCategory> weekTransaction = DatabaseClient.getInstance(requireContext())
                    .expenseManagerDao().getWeekTransactionByCategory(AllConstants.INCOME_TRANSACTION, weekStartDate, weekEndDate);
            float totalAmount = 0;
            for (TransactionByCategory transaction : weekTransaction) {
                totalAmount += transaction.getAmount();
            }
            setIncomeRecyclerView(weekTransaction, totalAmount);
            initPieChart();
            showPieChart(weekTransaction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same seven-day blocks for the given year and 1-based month. It then shows a
     * dialog listing the non-empty blocks, and nothing is loaded until one is chosen.
     */
    public void getSelectedWeekData(int year, int month) {
        List<Long> firstWeek = new ArrayList<>();
        List<Long> secondWeek = new ArrayList<>();
        List<Long> thirdWeek = new ArrayList<>();
        List<Long> forthWeek = new ArrayList<>();
        List<Long> fifthWeek = new ArrayList<>();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months are 0-based, so the 1-based month from the picker is shifted back here.
        calendar.set(year, (month - 1), 1);
        int maxMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < maxMonth; i++) {
            if (i <= 6) {
                firstWeek.add(Common.getTimeStampFromDate(dateFormat.format(calendar.getTime())));
            } else if (i <= 13) {
                secondWeek.add(Common.getTimeStampFromDate(dateFormat.format(calendar.getTime())));
            } else if (i <= 20) {
                thirdWeek.add(Common.getTimeStampFromDate(dateFormat.format(calendar.getTime())));
            } else if (i <= 27) {
                forthWeek.add(Common.getTimeStampFromDate(dateFormat.format(calendar.getTime())));
            } else if (i <= 31) {
                fifthWeek.add(Common.getTimeStampFromDate(dateFormat.format(calendar.getTime())));
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        ArrayList<String> weekName = new ArrayList<>();
        // Only trailing blocks can be empty (the fifth in a 28-day month), so a dialog position
        // always equals the block index used in the switch below.
        if (firstWeek.size() != 0) weekName.add("week1");
        if (secondWeek.size() != 0) weekName.add("week2");
        if (thirdWeek.size() != 0) weekName.add("week3");
        if (forthWeek.size() != 0) weekName.add("week4");
        if (fifthWeek.size() != 0) weekName.add("week5");
        String[] weekList = weekName.toArray(new String[weekName.size()]);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        //set title
        builder.setTitle("Select your week");
        //set items
        builder.setItems(weekList, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // which is the tapped row's position, matched to block 0 to 4 with the same bounds
                // rules as getDefaultWeekData.
                switch (which) {
                    case 0:
                        weekStartDate = firstWeek.get(0);
                        weekEndDate = firstWeek.get(6);
                        // Unlike the default week, the label uses the month and year chosen in the
                        // picker, not today's.
                        incomeBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), month) + "," + year + " Week 1"));
                        break;
                    case 1:
                        weekStartDate = secondWeek.get(0);
                        weekEndDate = secondWeek.get(6);
                        incomeBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), month) + "," + year + " Week 2"));
                        break;
                    case 2:
                        weekStartDate = thirdWeek.get(0);
                        weekEndDate = thirdWeek.get(6);
                        incomeBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), month) + "," + year + " Week 3"));
                        break;
                    case 3:
                        weekStartDate = forthWeek.get(0);
                        weekEndDate = forthWeek.get(6);
                        incomeBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), month) + "," + year + " Week 4"));
                        break;
                    case 4:
                        weekStartDate = fifthWeek.get(0);
                        weekEndDate = fifthWeek.get(fifthWeek.size() - 1);
                        incomeBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), month) + "," + year + " Week 5"));
                        break;
                }

                // The chosen block's bounds are read back from the fields just set. On failure the
                // trace is printed and the previous list and chart stay.
                try {
                    List<TransactionByCategory> weekTransaction = DatabaseClient.getInstance(requireContext())
                            .expenseManagerDao().getWeekTransactionByCategory(AllConstants.INCOME_TRANSACTION, weekStartDate, weekEndDate);
                    float totalAmount = 0;
                    for (TransactionByCategory transaction : weekTransaction) {
                        totalAmount += transaction.getAmount();
                    }
                    setIncomeRecyclerView(weekTransaction, totalAmount);
                    initPieChart();
                    showPieChart(weekTransaction);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        builder.create();
        builder.show();
    }

    /**
     * Loads a month; month is 1-based here, as stepped by the arrows. The label is set before the
     * query so it shows the period even for an empty result.
     */
    private void getSelectedMonthData(int month, int year) {
        incomeBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), month) + ", " + year));
        List<TransactionByCategory> monthTransaction = DatabaseClient.getInstance(requireContext())
                .expenseManagerDao().getMonthTransactionByCategory(AllConstants.INCOME_TRANSACTION, month, year);
        float totalAmount = 0;
        for (TransactionByCategory transaction : monthTransaction) {
            totalAmount += transaction.getAmount();
        }
        setIncomeRecyclerView(monthTransaction, totalAmount);
        initPieChart();
        showPieChart(monthTransaction);
    }

    /**
     * Loads a whole year with the same sum, list and chart steps as the other periods.
     */
    private void getSelectedYearData(int year) {
        incomeBinding.tvTime.setText(String.valueOf(year));
        List<TransactionByCategory> yearTransaction = DatabaseClient.getInstance(requireContext())
                .expenseManagerDao().getYearTransactionByCategory(AllConstants.INCOME_TRANSACTION, year);
        float totalAmount = 0;
        for (TransactionByCategory transaction : yearTransaction) {
            totalAmount += transaction.getAmount();
        }
        setIncomeRecyclerView(yearTransaction, totalAmount);
        initPieChart();
        showPieChart(yearTransaction);
    }

    /**
     * Shows the total after the currency symbol for the "currency" preference, "INR" if unset. The
     * float prints as Java renders it, so 1500 shows as "1500.0".
     */
    private void setIncomeRecyclerView(List<TransactionByCategory> list, float totalAmount) {
        incomeBinding.tvTotalIncome.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + totalAmount));
        // A new layout manager and adapter are set on every reload, replacing the previous ones;
        // the adapter also receives the total and the transaction type.
        incomeBinding.rvIncome.setLayoutManager(new LinearLayoutManager(requireContext()));
        incomeBinding.rvIncome.setAdapter(new CategoryFilterAdapter(requireContext(), list, totalAmount, AllConstants.INCOME_TRANSACTION));
    }

    /**
     * Runs before every showPieChart, so each reload re-applies these settings and replays the
     * 1400 ms animation.
     */
    private void initPieChart() {
        // Slice values are treated as percentages of the chart's total.
        incomeBinding.pieChart.setUsePercentValues(true);
        incomeBinding.pieChart.getDescription().setEnabled(false);
        // enable rotation of the chart by touch
        incomeBinding.pieChart.setRotationEnabled(true);
        //set friction
        incomeBinding.pieChart.setDragDecelerationFrictionCoef(0.9f);
        // The first slice starts at angle 0.
        incomeBinding.pieChart.setRotationAngle(0);
        incomeBinding.pieChart.setHighlightPerTapEnabled(true);
        //animation
        incomeBinding.pieChart.animateY(1400, Easing.EaseInOutQuad);
        //set circle color
        incomeBinding.pieChart.setHoleColor(requireContext().getResources().getColor(android.R.color.transparent));
        // This is later switched off in showPieChart when there is data, so slice names only
        // appear in the legend.
        incomeBinding.pieChart.setDrawEntryLabels(true);

        // add a selection listener
        incomeBinding.pieChart.setOnChartValueSelectedListener(this);
    }

    /**
     * Fills the chart and legend from the list, or shows a message instead when the list is empty.
     */
    private void showPieChart(List<TransactionByCategory> list) {

        // INVISIBLE keeps the chart's space in the layout, while the card is removed with GONE.
        if (list.size() == 0) {
            incomeBinding.tvChartInstruction.setVisibility(View.VISIBLE);
            incomeBinding.pieChart.setVisibility(View.INVISIBLE);
            incomeBinding.tvChartInstruction.setText(getString(R.string.add_data_to_show_chart));
            incomeBinding.cardContain.setVisibility(View.GONE);
        } else {
            incomeBinding.tvChartInstruction.setVisibility(View.GONE);
            incomeBinding.pieChart.setVisibility(View.VISIBLE);
            incomeBinding.cardContain.setVisibility(View.VISIBLE);
            ArrayList<PieEntry> entries = new ArrayList<>();
            // A LinkedHashMap keeps query order for the slices; a category that appears twice
            // keeps its first position but takes the last amount.
            Map<String, Integer> incomeByCategory = new LinkedHashMap<>();

            for (TransactionByCategory transaction : list) {
                // Amounts are rounded to whole numbers, so 1234.56 becomes 1235, and both
                // percentages and the tap dialog use the rounded value.
                incomeByCategory.put(transaction.getCategory(), Math.round(transaction.getAmount()));
            }

            ArrayList<Integer> colors = new ArrayList<>();
            // graphColors holds color resource ids, which are resolved here to actual color
            // values.
            for (int color : AllConstants.graphColors) {
                colors.add(ContextCompat.getColor(requireContext(), color));
            }

            for (String type : incomeByCategory.keySet()) {
                entries.add(new PieEntry(incomeByCategory.get(type), type));
            }
            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setValueTextSize(10f);
            // The chart assigns colors by slice index, repeating the list when there are more
            // slices than colors.
            dataSet.setColors(colors);
            PieData data = new PieData(dataSet);
            // Entry labels and values are both hidden, so slices are drawn plain and the legend
            // names them.
            incomeBinding.pieChart.setDrawEntryLabels(false);
            data.setDrawValues(false);
            // Clears any highlight left from the previous data so it does not carry over to the
            // new slices.
            incomeBinding.pieChart.highlightValues(null);

            Legend legend = incomeBinding.pieChart.getLegend();
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            legend.setForm(Legend.LegendForm.CIRCLE);

            // The legend is built by hand, with one entry per list row, colored by position from
            // the same graphColors array as the slices.
            List<LegendEntry> legendEntries = new ArrayList<>();
            int i = 0;
            for (TransactionByCategory transaction : list) {
                LegendEntry legendEntry = new LegendEntry(transaction.getCategory(), Legend.LegendForm.CIRCLE, 10f, 0f, null, ContextCompat.getColor(requireContext(), AllConstants.graphColors[i]));
                legendEntries.add(legendEntry);
                i++;
                // The legend color index runs from 0 to 40 and then starts again at 0, so the 42nd
                // row reuses the first color.
                if (i > 40) {
                    i = 0;
                }
            }
            legend.setCustom(legendEntries);
            legend.setWordWrapEnabled(true);

            data.setValueFormatter(new PercentFormatter());
            incomeBinding.pieChart.setData(data);
            // Redraws the chart with the new data.
            incomeBinding.pieChart.invalidate(); // refresh
        }
    }

    /**
     * DatePickerDialog takes and returns 0-based months, so month passes through unchanged, and
     * the picked date is loaded with getSelectedDayData.
     */
    private void materialDatePickerDialog(int day, int month, int year) {
        // date select
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                getSelectedDayData(dayOfMonth, month, year);
            }
        }, year, month, day);
        dialog.show();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Nothing happens when the chart reports a selection without an entry.
        if (e == null) {
            return;
        } else {
            final Dialog detailDialog = new Dialog(requireContext());
            // The layout is handed to Common.showDialog before the lookups below, so the views are
            // looked up on that layout.
            Common.showDialog(R.layout.dialog_pie_graph_item_detail, detailDialog, true);
            MaterialTextView tvCategory = detailDialog.findViewById(R.id.tv_category);
            MaterialTextView tvAmount = detailDialog.findViewById(R.id.tv_amount);
            // The cast holds because this chart's data set only contains PieEntry objects.
            tvCategory.setText(String.valueOf(((PieEntry) e).getLabel()));
            // getY() is the entry's stored value, the rounded amount, not its percentage, so 1235
            // shows as "1235.0" after the currency symbol.
            tvAmount.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + e.getY()));
            detailDialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The OK button only closes the dialog.
                    detailDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onNothingSelected() {
        // Deselecting a slice only writes a log line; no dialog or view changes.
        Log.e("PieChart", "nothing selected");
    }
}
