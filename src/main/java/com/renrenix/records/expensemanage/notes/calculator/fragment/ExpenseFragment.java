/*
 * Shows expense totals grouped by category for a chosen period, both as a list and as a pie chart.
 * onCreateView reads CategoryActivity.selectedFilterType once and wires the header arrows or date
 * pickers for All, Day, Week, Month, Year or Custom. Every path then runs a DAO query with
 * AllConstants.EXPENSE_TRANSACTION, sums the rows as a float, and calls setExpenseRecyclerView,
 * initPieChart and showPieChart in that order. The period on screen lives in the month, year and
 * week fields, which the click handlers change before reloading. Tapping a slice opens a dialog
 * with that category and its amount.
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
import com.renrenix.records.expensemanage.notes.calculator.databinding.FragmentExpenseBinding;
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

/**
 * Also serves as the chart's selection listener, which initPieChart registers again on every
 * refresh.
 */
public class ExpenseFragment extends Fragment implements OnChartValueSelectedListener {

    /**
     * Set in onCreateView; every other method writes into its views, so none of them may run
     * before it.
     */
    FragmentExpenseBinding expenseBinding;

    /**
     * In Month mode currentMonth is today's month as 1 to 12, hence the +1 on Calendar.MONTH. In
     * Year mode currentYear is the year on screen, and the arrows change it directly.
     */
    int currentMonth, currentYear;
    /**
     * The month (1 to 12) and year shown in Month mode, moved by the arrows. The week picker's
     * listener parameters share these names but are parameters, so they never touch these fields.
     */
    int selectedMonth, selectedYear;
    /**
     * Timestamps of the first and last day of the week on screen, built by
     * Common.getTimeStampFromDate and passed as the range to getWeekTransactionByCategory.
     */
    long weekStartDate, weekEndDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        expenseBinding = FragmentExpenseBinding.inflate(inflater, container, false);

        // The filter is read only here, so a change of filter needs a new view. A value that
        // matches no branch leaves the header and list untouched and loads nothing.
        if (CategoryActivity.selectedFilterType.equalsIgnoreCase("All")) {
            expenseBinding.tvTime.setText(getResources().getText(R.string.all));
            // All has no period to step through, so both arrows are hidden.
            expenseBinding.imgPrevious.setVisibility(View.GONE);
            expenseBinding.imgNext.setVisibility(View.GONE);
            List<TransactionByCategory> transactionByCategoryList = DatabaseClient.getInstance(requireContext()).expenseManagerDao()
                    .getAllTransactionByCategory(AllConstants.EXPENSE_TRANSACTION);
            float total_amount = 0;
            for (TransactionByCategory model : transactionByCategoryList) {
                total_amount = total_amount + model.getAmount();
            }
            setExpenseRecyclerView(transactionByCategoryList, total_amount);
            initPieChart();
            showPieChart(transactionByCategoryList);
        } else if (CategoryActivity.selectedFilterType.equalsIgnoreCase("Month")) {
            // Calendar.MONTH is zero-based, while Common.getMonthName and
            // getMonthTransactionByCategory take the month one-based.
            currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            currentYear = Calendar.getInstance().get(Calendar.YEAR);
            expenseBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), currentMonth) + ", " + currentYear));
            selectedMonth = currentMonth;
            selectedYear = currentYear;
            PushDownAnim.setPushDownAnimTo(expenseBinding.imgPrevious, expenseBinding.imgNext)
                    .setScale(PushDownAnim.MODE_SCALE, 0.9f)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both arrows share one listener and branch on the view id.
                            switch (v.getId()) {
                                case R.id.img_previous:
                                    selectedMonth--;
                                    // Stepping back from month 1 wraps to month 12 of the year
                                    // before, so month 1 of year Y becomes month 12 of Y-1. Going
                                    // forward, month 13 becomes month 1 of the next year in the
                                    // same way.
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
                            // Reloads after either arrow; getSelectedMonthData also rewrites the
                            // header label.
                            getSelectedMonthData(selectedMonth, selectedYear);
                        }
                    });
            getSelectedMonthData(selectedMonth, selectedYear);
        } else if (CategoryActivity.selectedFilterType.equalsIgnoreCase("Year")) {
            currentYear = Calendar.getInstance().get(Calendar.YEAR);
            expenseBinding.tvTime.setText(String.valueOf(currentYear));
            PushDownAnim.setPushDownAnimTo(expenseBinding.imgPrevious, expenseBinding.imgNext)
                    .setScale(PushDownAnim.MODE_SCALE, 0.9f)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Years need no wrap; the year just moves by one and
                            // getSelectedYearData reloads.
                            switch (v.getId()) {
                                case R.id.img_previous:
                                    currentYear--;
                                    expenseBinding.tvTime.setText(String.valueOf(currentYear));
                                    break;
                                case R.id.img_next:
                                    currentYear++;
                                    expenseBinding.tvTime.setText(String.valueOf(currentYear));
                                    break;
                            }
                            getSelectedYearData(currentYear);
                        }
                    });
            getSelectedYearData(currentYear);
        } else if (CategoryActivity.selectedFilterType.equalsIgnoreCase("Day")) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Kept zero-based as Calendar gives it, which is what both DatePickerDialog and
            // getSelectedDayData expect.
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            expenseBinding.imgPrevious.setVisibility(View.GONE);
            // The right arrow is reused as a calendar button, and the date it yields goes to
            // getSelectedDayData.
            expenseBinding.imgNext.setImageResource(R.drawable.ic_calender);
            // The picker always reopens on today's date, because day, month and year are locals
            // captured once here and later picks do not update them.
            expenseBinding.imgNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    materialDatePickerDialog(day, month, year);
                }
            });
            getSelectedDayData(day, month, year);
        } else if (CategoryActivity.selectedFilterType.equalsIgnoreCase("Week")) {
            expenseBinding.imgPrevious.setVisibility(View.GONE);
            expenseBinding.imgNext.setImageResource(R.drawable.ic_calender);
            // The calendar button opens a month-and-year picker; the week itself is chosen
            // afterwards from getSelectedWeekData's list dialog.
            PushDownAnim.setPushDownAnimTo(expenseBinding.imgNext)
                    .setScale(PushDownAnim.MODE_SCALE, 0.9f)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(requireContext(),
                                    new MonthPickerDialog.OnDateSetListener() {
                                        @Override
                                        public void onDateSet(int selectedMonth, int selectedYear) {
                                            // The picker's month arrives zero-based, as its
                                            // starting value from Calendar.MONTH shows, so 1 is
                                            // added because getSelectedWeekData takes it
                                            // one-based.
                                            getSelectedWeekData(selectedYear, selectedMonth + 1);
                                        }
                                    },
                                    Calendar.getInstance().get(Calendar.YEAR),
                                    Calendar.getInstance().get(Calendar.MONTH));
                            // Months 0 to 11 and years 1900 to 3000 can be picked, and the picker
                            // opens on the current month.
                            builder.setActivatedMonth(Calendar.getInstance().get(Calendar.MONTH))
                                    .setMonthAndYearRange(0, 11, 1900, 3000)
                                    .build()
                                    .show();
                        }
                    });
            // Until the user picks a month, the seven-day bucket that holds today is shown.
            getDefaultWeekData();
        } else if (CategoryActivity.selectedFilterType.equalsIgnoreCase("Custom")) {
            expenseBinding.imgPrevious.setVisibility(View.GONE);
            expenseBinding.imgNext.setVisibility(View.GONE);
            expenseBinding.tvTime.setText(requireContext().getString(R.string.select_date));

            // Custom shows one chosen day. Tapping the label opens a date picker at today's date,
            // and the pick goes through getSelectedDayData, which replaces the prompt with that
            // date.
            expenseBinding.tvTime.setOnClickListener(v ->
                    materialDatePickerDialog(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), Calendar.getInstance().get(Calendar.MONTH),
                            Calendar.getInstance().get(Calendar.YEAR)));
        }

        return expenseBinding.getRoot();
    }

    /**
     * Loads one day's expenses. month is zero-based as DatePickerDialog and Calendar give it, and
     * it is made one-based for both the label and the string passed to
     * Common.getTimeStampFromDate. For example, day 5, month 0, year Y gives "5-1-Y". That single
     * timestamp is the only filter passed to getDayTransactionByCategory.
     */
    private void getSelectedDayData(int day, int month, int year) {
        expenseBinding.tvTime.setText(String.valueOf(day + " " + Common.getMonthName(requireContext(), (month + 1)) + "," + year));
        long dayTimeStamp = Common.getTimeStampFromDate(String.valueOf(day + "-" + (month + 1) + "-" + year));
        List<TransactionByCategory> transactionByCategoryList = DatabaseClient.getInstance(requireContext()).expenseManagerDao()
                .getDayTransactionByCategory(AllConstants.EXPENSE_TRANSACTION, dayTimeStamp);
        // The sum is a float. An empty list gives 0, and showPieChart then shows the empty-chart
        // prompt.
        float total_amount = 0;
        for (TransactionByCategory model : transactionByCategoryList) {
            total_amount = total_amount + model.getAmount();
        }
        setExpenseRecyclerView(transactionByCategoryList, total_amount);
        initPieChart();
        showPieChart(transactionByCategoryList);
    }

    /**
     * Shows the part of the current month that contains today. Days are cut into fixed seven-day
     * buckets counted from the 1st, not calendar weeks, so bucket edges do not follow weekdays.
     */
    private void getDefaultWeekData() {
        int selectedWeek;
        ArrayList<Long> week1 = new ArrayList<>();
        ArrayList<Long> week2 = new ArrayList<>();
        ArrayList<Long> week3 = new ArrayList<>();
        ArrayList<Long> week4 = new ArrayList<>();
        ArrayList<Long> week5 = new ArrayList<>();

        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        Calendar cal = Calendar.getInstance();
        // clear() drops the time fields, so each formatted date is just the calendar day.
        cal.clear();
        cal.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), 1);

        // This is 28 to 31, and the loop below runs that many times.
        int numberOfDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Split the month into 7-day buckets; the last bucket takes the remaining days
        for (int i = 0; i < numberOfDays; i++) {
            // In a 31-day month, i 0-6 puts days 1-7 into week1 and i 28-30 puts days 29-31 into
            // week5. In a 28-day month week5 stays empty.
            if (i <= 6) {
                // Each day goes through format and Common.getTimeStampFromDate, the same path the
                // Day view uses, so timestamps compare alike in the DAO.
                week1.add(Common.getTimeStampFromDate(format.format(cal.getTime())));
            } else if (i <= 13) {
                week2.add(Common.getTimeStampFromDate(format.format(cal.getTime())));
            } else if (i <= 20) {
                week3.add(Common.getTimeStampFromDate(format.format(cal.getTime())));
            } else if (i <= 27) {
                week4.add(Common.getTimeStampFromDate(format.format(cal.getTime())));
            } else if (i <= 31) {
                week5.add(Common.getTimeStampFromDate(format.format(cal.getTime())));
            }
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Today's day of month picks a bucket by the same seven-day cut: days 1-7 give 0, days
        // 8-14 give 1, and day 29 or later gives 4. For example, day 30 selects week5.
        if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) <= 7) {
            selectedWeek = 0;
        } else if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) <= 14) {
            selectedWeek = 1;
        } else if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) <= 21) {
            selectedWeek = 2;
        } else if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) <= 28) {
            selectedWeek = 3;
        } else {
            selectedWeek = 4;
        }

        switch (selectedWeek) {
            case 0:
                // Weeks 1 to 4 always hold seven days because every month has at least 28, so
                // index 6 is their last day. week5 can be shorter, so it uses its last element
                // instead. It is chosen only when today is past day 28, so it cannot be empty
                // then.
                weekStartDate = week1.get(0);
                weekEndDate = week1.get(6);
                // The label uses Calendar.MONTH + 1 because getMonthName takes the month
                // one-based.
                expenseBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 1"));
                break;
            case 1:
                weekStartDate = week2.get(0);
                weekEndDate = week2.get(6);
                expenseBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 2"));
                break;
            case 2:
                weekStartDate = week3.get(0);
                weekEndDate = week3.get(6);
                expenseBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 3"));
                break;
            case 3:
                weekStartDate = week4.get(0);
                weekEndDate = week4.get(6);
                expenseBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 4"));
                break;
            case 4:
                weekStartDate = week5.get(0);
                weekEndDate = week5.get(week5.size() - 1);
                expenseBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 5"));
                break;
        }

        // Any exception from the query or the display steps is printed and swallowed, so the
        // screen is refreshed only up to the step that failed.
        try {
            List<TransactionByCategory> transactionByCategoryList = DatabaseClient.getInstance(requireContext()).expenseManagerDao()
                    .getWeekTransactionByCategory(AllConstants.EXPENSE_TRANSACTION, weekStartDate, weekEndDate);
            float total_amount = 0;
            for (TransactionByCategory model : transactionByCategoryList) {
                total_amount = total_amount + model.getAmount();
            }
            setExpenseRecyclerView(transactionByCategoryList, total_amount);
            initPieChart();
            showPieChart(transactionByCategoryList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the month picker with a one-based month. It builds the same seven-day buckets
     * for that month and lists them in a dialog, and the chosen bucket is then loaded. Nothing
     * loads until an item is picked, so dismissing the dialog keeps the week shown before.
     */
    public void getSelectedWeekData(int selectedYear, int selectedMonth) {
        ArrayList<Long> week1 = new ArrayList<>();
        ArrayList<Long> week2 = new ArrayList<>();
        ArrayList<Long> week3 = new ArrayList<>();
        ArrayList<Long> week4 = new ArrayList<>();
        ArrayList<Long> week5 = new ArrayList<>();

        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        Calendar cal = Calendar.getInstance();
        cal.clear();
        // Calendar wants a zero-based month, so the 1 is taken back off.
        cal.set(selectedYear, selectedMonth - 1, 1);

        int numberOfDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        for (int i = 0; i < numberOfDays; i++) {
            if (i <= 6) {
                week1.add(Common.getTimeStampFromDate(format.format(cal.getTime())));
            } else if (i <= 13) {
                week2.add(Common.getTimeStampFromDate(format.format(cal.getTime())));
            } else if (i <= 20) {
                week3.add(Common.getTimeStampFromDate(format.format(cal.getTime())));
            } else if (i <= 27) {
                week4.add(Common.getTimeStampFromDate(format.format(cal.getTime())));
            } else if (i <= 31) {
                week5.add(Common.getTimeStampFromDate(format.format(cal.getTime())));
            }
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Only non-empty buckets become choices. Weeks 1 to 4 are never empty, so the dialog
        // position which is the week number minus one. week5 appears only in months longer than 28
        // days.
        ArrayList<String> weekList = new ArrayList<>();
        if (week1.size() != 0) {
            weekList.add("week1");
        }
        if (week2.size() != 0) {
            weekList.add("week2");
        }
        if (week3.size() != 0) {
            weekList.add("week3");
        }
        if (week4.size() != 0) {
            weekList.add("week4");
        }
        if (week5.size() != 0) {
            weekList.add("week5");
        }

        String[] weekItems = new String[weekList.size()];
        weekItems = weekList.toArray(weekItems);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setTitle("Select your week");
        builder.setItems(weekItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The bucket lists and the month are captured from the enclosing call, so each
                // dialog works on the month it was built for.
                switch (which) {
                    case 0:
                        weekStartDate = week1.get(0);
                        weekEndDate = week1.get(6);
                        expenseBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), selectedMonth) + "," + selectedYear + " Week 1"));
                        break;
                    case 1:
                        weekStartDate = week2.get(0);
                        weekEndDate = week2.get(6);
                        expenseBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), selectedMonth) + "," + selectedYear + " Week 2"));
                        break;
                    case 2:
                        weekStartDate = week3.get(0);
                        weekEndDate = week3.get(6);
                        expenseBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), selectedMonth) + "," + selectedYear + " Week 3"));
                        break;
                    case 3:
                        weekStartDate = week4.get(0);
                        weekEndDate = week4.get(6);
                        expenseBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), selectedMonth) + "," + selectedYear + " Week 4"));
                        break;
                    case 4:
                        // week5 may hold one to three days, so its last element marks the end of
                        // the range.
                        weekStartDate = week5.get(0);
                        weekEndDate = week5.get(week5.size() - 1);
                        expenseBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), selectedMonth) + "," + selectedYear + " Week 5"));
                        break;
                }
                try {
                    List<TransactionByCategory> transactionByCategoryList = DatabaseClient.getInstance(requireContext()).expenseManagerDao()
                            .getWeekTransactionByCategory(AllConstants.EXPENSE_TRANSACTION, weekStartDate, weekEndDate);
                    float total_amount = 0;
                    for (TransactionByCategory model : transactionByCategoryList) {
                        total_amount = total_amount + model.getAmount();
                    }
                    setExpenseRecyclerView(transactionByCategoryList, total_amount);
                    initPieChart();
                    showPieChart(transactionByCategoryList);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        builder.create();
        builder.show();
    }

    /**
     * month is one-based here, coming from currentMonth or the arrows, and both the label and
     * getMonthTransactionByCategory use it as is.
     */
    private void getSelectedMonthData(int month, int year) {
        expenseBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), month) + ", " + year));
        List<TransactionByCategory> transactionByCategoryList = DatabaseClient.getInstance(requireContext()).expenseManagerDao()
                .getMonthTransactionByCategory(AllConstants.EXPENSE_TRANSACTION, month, year);
        float total_amount = 0;
        for (TransactionByCategory model : transactionByCategoryList) {
            total_amount = total_amount + model.getAmount();
        }
        setExpenseRecyclerView(transactionByCategoryList, total_amount);
        initPieChart();
        showPieChart(transactionByCategoryList);
    }

    /**
     * Loads the whole year's expenses per category, setting the header to the year first.
     */
    private void getSelectedYearData(int year) {
        expenseBinding.tvTime.setText(String.valueOf(year));
        List<TransactionByCategory> transactionByCategoryList = DatabaseClient.getInstance(requireContext()).expenseManagerDao()
                .getYearTransactionByCategory(AllConstants.EXPENSE_TRANSACTION, year);
        float total_amount = 0;
        for (TransactionByCategory model : transactionByCategoryList) {
            total_amount = total_amount + model.getAmount();
        }
        setExpenseRecyclerView(transactionByCategoryList, total_amount);
        initPieChart();
        showPieChart(transactionByCategoryList);
    }

    /**
     * Shows the total after the currency symbol from the saved "currency" preference, falling back
     * to "INR" when none is saved. A float joined into a string keeps its decimal, so 150 shows as
     * "150.0" after the symbol. Each refresh sets a new layout manager and adapter, and the
     * adapter receives the same total the header shows.
     */
    private void setExpenseRecyclerView(List<TransactionByCategory> transactionByCategoryList, float total_amount) {
        expenseBinding.tvTotalExpense.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR"))
                + " " + total_amount));
        expenseBinding.rvExpense.setLayoutManager(new LinearLayoutManager(requireContext()));
        CategoryFilterAdapter adapter = new CategoryFilterAdapter(requireContext(),
                transactionByCategoryList, total_amount, AllConstants.EXPENSE_TRANSACTION);
        expenseBinding.rvExpense.setAdapter(adapter);
    }

    /**
     * Settings are reapplied on every refresh, so the 1400 ms Y-axis animation replays each time
     * the data changes. The entry labels switched on here are switched off again in showPieChart
     * when there is data.
     */
    private void initPieChart() {
        // Value text would show as percentages, but showPieChart turns value text off. The entries
        // themselves keep raw amounts, which onValueSelected reads.
        expenseBinding.pieChart.setUsePercentValues(true);
        expenseBinding.pieChart.getDescription().setEnabled(false);
        expenseBinding.pieChart.setRotationEnabled(true);
        expenseBinding.pieChart.setDragDecelerationFrictionCoef(0.9f);
        expenseBinding.pieChart.setRotationAngle(0);
        expenseBinding.pieChart.setHighlightPerTapEnabled(true);
        expenseBinding.pieChart.animateY(1400, Easing.EaseInOutQuad);
        expenseBinding.pieChart.setHoleColor(requireContext().getResources().getColor(android.R.color.transparent));
        expenseBinding.pieChart.setDrawEntryLabels(true);
        expenseBinding.pieChart.setOnChartValueSelectedListener(this);
    }

    /**
     * With no rows, the chart is hidden but keeps its space (INVISIBLE), the card is removed
     * (GONE) and a prompt is shown. Otherwise one slice is built per category, with amounts
     * rounded to whole numbers.
     */
    private void showPieChart(List<TransactionByCategory> transactionByCategoryList) {

        if (transactionByCategoryList.size() == 0) {
            expenseBinding.tvChartInstruction.setVisibility(View.VISIBLE);
            expenseBinding.pieChart.setVisibility(View.INVISIBLE);
            expenseBinding.tvChartInstruction.setText(getString(R.string.add_data_to_show_chart));
            expenseBinding.cardContain.setVisibility(View.GONE);
        } else {
            expenseBinding.tvChartInstruction.setVisibility(View.GONE);
            expenseBinding.pieChart.setVisibility(View.VISIBLE);
            expenseBinding.cardContain.setVisibility(View.VISIBLE);
            ArrayList<PieEntry> yValues = new ArrayList<>();
            // The LinkedHashMap keeps first-seen category order, so slices follow the list. A
            // repeated category ends up as one slice holding its last amount. Math.round of a
            // float gives an int, so 12.6 becomes 13 and 12.4 becomes 12.
            final LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
            for (TransactionByCategory transactionByCategory : transactionByCategoryList) {
                map.put(transactionByCategory.getCategory(), Math.round(transactionByCategory.getAmount()));
            }

            final ArrayList<Integer> colors = new ArrayList<>();

            // Every palette resource is resolved here; when there are more slices than colors, the
            // data set reuses these colors in order.
            for (int color : AllConstants.graphColors) {
                colors.add(ContextCompat.getColor(requireContext(), color));
            }

            for (String type : map.keySet()) {
                yValues.add(new PieEntry(map.get(type).floatValue(), type));
            }
            PieDataSet dataSet = new PieDataSet(yValues, "");
            dataSet.setValueTextSize(10f);
            dataSet.setColors(colors);
            PieData data_pie = new PieData(dataSet);
            // Slices carry no text; the custom legend below names the categories.
            expenseBinding.pieChart.setDrawEntryLabels(false);
            data_pie.setDrawValues(false);
            // Clears any highlight, so a slice selected in the old data is not kept over the new
            // data.
            expenseBinding.pieChart.highlightValues(null);

            Legend legend = expenseBinding.pieChart.getLegend();
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            legend.setForm(Legend.LegendForm.CIRCLE);

            // The legend is built from the list rather than the map, using the same palette index
            // as slice i, so colors match when categories are unique.
            List<LegendEntry> customLegends = new ArrayList<>();
            int index = 0;
            for (TransactionByCategory transactionByCategory : transactionByCategoryList) {
                customLegends.add(new LegendEntry(
                        transactionByCategory.getCategory(),
                        Legend.LegendForm.CIRCLE,
                        10f,
                        0f,
                        null,
                        ContextCompat.getColor(requireContext(), AllConstants.graphColors[index])));
                // index runs from 0 to 40 before it wraps, so AllConstants.graphColors must hold
                // at least 41 colors for this loop.
                if (++index > 40) {
                    index = 0;
                }
            }
            legend.setCustom(customLegends);
            legend.setWordWrapEnabled(true);
            data_pie.setValueFormatter(new PercentFormatter());
            // setData followed by invalidate redraws the chart with the new slices.
            expenseBinding.pieChart.setData(data_pie);
            expenseBinding.pieChart.invalidate();
        }
    }

    /**
     * Opens the platform date picker at the given day, zero-based month and year. The chosen date,
     * with the picker's zero-based month, goes straight to getSelectedDayData.
     */
    private void materialDatePickerDialog(int day, int month, int year) {
        new DatePickerDialog(requireContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                getSelectedDayData(dayOfMonth, month, year);
            }
        }, year, month, day).show();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null) {
            return;
        }
        Dialog dialog = new Dialog(requireContext());
        Common.showDialog(R.layout.dialog_pie_graph_item_detail, dialog, true);
        // The views are looked up in the dialog after Common.showDialog has been given the detail
        // layout; the OK button only dismisses the dialog.
        MaterialTextView tvCategory = dialog.findViewById(R.id.tv_category);
        MaterialTextView tvAmount = dialog.findViewById(R.id.tv_amount);
        View btnOk = dialog.findViewById(R.id.btn_ok);
        // The cast holds because showPieChart adds only PieEntry objects to the chart.
        tvCategory.setText(String.valueOf(((PieEntry) e).getLabel()));
        tvAmount.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR"))
                + " " + e.getY()));
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Deselecting a slice only writes a log line.
     */
    @Override
    public void onNothingSelected() {
        Log.e("PieChart", "nothing selected");
    }
}
