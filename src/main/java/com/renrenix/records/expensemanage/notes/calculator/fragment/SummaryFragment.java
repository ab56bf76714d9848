/*
 * Shows a pie chart and three totals (income, expense, balance) for a time range picked by the
 * filter mode that CategoryActivity.selectedFilterType holds when the view is created.
 * onCreateView branches once on that mode: it sets the header text, wires the previous/next or
 * calendar buttons, and usually loads the first range right away. Each loader fetches transactions
 * from the DAO, sums amounts by transaction type, then calls initPieChart and showPieChart. Custom
 * mode loads nothing until a date is picked. The fields keep the selected month, year or week
 * between clicks so the listeners and loaders can share them.
 */
package com.renrenix.records.expensemanage.notes.calculator.fragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.activity.CategoryActivity;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.databinding.FragmentSummaryBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.thekhaeng.pushdownanim.PushDownAnim;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment whose content depends on a static filter string read from CategoryActivity; changing
 * that string later has no effect until the view is created again.
 */
public class SummaryFragment extends Fragment {

    /**
     * Assigned in onCreateView; the loaders and click listeners all write through it, so they
     * expect the view to have been inflated first.
     */
    FragmentSummaryBinding summaryBinding;
    /**
     * Month mode uses both as today's month (1 to 12) and year; Year mode reuses currentYear as
     * the year being stepped through.
     */
    int currentYear, currentMonth;
    /**
     * Month-mode cursor, kept as a 1-based month and a year so getMonthName and getMonthReport can
     * take it directly.
     */
    int selectedYear, selectedMonth;
    /**
     * Timestamps of the first and last day of the chosen week, set by the week selection code
     * right before each getCustomReport query.
     */
    long weekStartDate, weekEndDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the root is returned at the end so the fragment manager can
        // attach it.
        summaryBinding = FragmentSummaryBinding.inflate(inflater, container, false);

        // The mode strings are compared ignoring case; a value matching none of the branches
        // leaves the inflated layout untouched and loads no data.
        if (CategoryActivity.selectedFilterType.equalsIgnoreCase("All")) {
            summaryBinding.tvTime.setText(getResources().getText(R.string.all));
            summaryBinding.imgPrevious.setVisibility(View.GONE);
            summaryBinding.imgNext.setVisibility(View.GONE);
            // All mode asks the DAO for precomputed totals per type instead of summing a
            // transaction list.
            float totalIncome = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getTotal(AllConstants.INCOME_TRANSACTION);
            float totalExpense = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getTotal(AllConstants.EXPENSE_TRANSACTION);

            initPieChart();
            // Balance is income minus expense; for example 500 income and 800 expense give -300.
            showPieChart(totalIncome, totalExpense, totalIncome - totalExpense);

        } else if (CategoryActivity.selectedFilterType.equalsIgnoreCase("Month")) {

            // Calendar.MONTH is 0-based, so one is added to match the 1-based month used by
            // getMonthName and getMonthReport.
            currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            currentYear = Calendar.getInstance().get(Calendar.YEAR);
            // Sets the header before any click; getSelectedMonthData sets the same text again
            // after each step.
            summaryBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), currentMonth) + ", " + currentYear));

            //initially Load current month data
            selectedMonth = currentMonth;
            selectedYear = currentYear;

            // One listener serves both arrows and picks the direction from the clicked view id;
            // pressing scales the button to 0.9.
            PushDownAnim.setPushDownAnimTo(summaryBinding.imgPrevious, summaryBinding.imgNext)
                    .setScale(PushDownAnim.MODE_SCALE, 0.9f)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {
                                case R.id.img_previous:
                                    selectedMonth--;
                                    // Wraps backward across the year: stepping back from month 1
                                    // gives 0, which becomes 12 with the year reduced by one.
                                    if (selectedMonth == 0) {
                                        selectedMonth = 12;
                                        selectedYear--;
                                    }
                                    break;
                                case R.id.img_next:
                                    selectedMonth++;
                                    // Wraps forward: stepping on from month 12 gives 13, which
                                    // becomes 1 of the next year.
                                    if (selectedMonth == 13) {
                                        selectedMonth = 1;
                                        selectedYear++;
                                    }
                                    break;
                            }

                            // Reloads after every click, and also updates the header through
                            // getSelectedMonthData.
                            getSelectedMonthData(selectedMonth, selectedYear);
                        }
                    });
            getSelectedMonthData(selectedMonth, selectedYear);

        } else if (CategoryActivity.selectedFilterType.equalsIgnoreCase("Year")) {
            // Year mode has no bounds on the arrows; currentYear moves by one per click with no
            // limit.
            currentYear = Calendar.getInstance().get(Calendar.YEAR);
            summaryBinding.tvTime.setText(String.valueOf(currentYear));

            PushDownAnim.setPushDownAnimTo(summaryBinding.imgPrevious, summaryBinding.imgNext)
                    .setScale(PushDownAnim.MODE_SCALE, 0.9f)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {
                                case R.id.img_previous:
                                    // The header is updated here instead of in the loader, because
                                    // getSelectedYearData does not touch tvTime.
                                    currentYear--;
                                    summaryBinding.tvTime.setText(String.valueOf(currentYear));
                                    break;
                                case R.id.img_next:
                                    currentYear++;
                                    summaryBinding.tvTime.setText(String.valueOf(currentYear));
                                    break;
                            }

                            // Requeries the year report for the year just stepped to.
                            getSelectedYearData(currentYear);

                        }
                    });

            //initially Load current year data
            getSelectedYearData(currentYear);

        } else if (CategoryActivity.selectedFilterType.equalsIgnoreCase("Day")) {

            // calendar's object with the current date
            Calendar calendar = Calendar.getInstance();

            // getting the specific values from
            // the calendar
            int year = calendar.get(Calendar.YEAR);
            // Kept 0-based as Calendar gives it; getSelectedDayData and the date picker both take
            // this form.
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // getMonthName takes a 1-based month, so one is added only for the label.
            summaryBinding.tvTime.setText(String.valueOf(day + " " + Common.getMonthName(requireContext(), month + 1) + "," + year));

            summaryBinding.imgPrevious.setVisibility(View.GONE);
            // Day mode reuses the next arrow as a calendar button and hides the previous one.
            summaryBinding.imgNext.setImageResource(R.drawable.ic_calender);
            summaryBinding.imgNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker always opens on the day, month and year read when the view was
                    // created, not on the last picked date.
                    materialDatePickerDialog(day, month, year);
                }
            });

            //initially Load current date's data
            getSelectedDayData(day, month, year);

        } else if (CategoryActivity.selectedFilterType.equalsIgnoreCase("Week")) {
            // Week mode offers no arrows; the calendar button opens a month picker, then a list of
            // that month's weeks.
            summaryBinding.imgPrevious.setVisibility(View.GONE);
            summaryBinding.imgNext.setImageResource(R.drawable.ic_calender);
            PushDownAnim.setPushDownAnimTo(summaryBinding.imgNext)
                    .setScale(PushDownAnim.MODE_SCALE, 0.9f)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The month picker starts on the current month and year and allows
                            // years 1900 to 3000.
                            new MonthPickerDialog.Builder(requireContext(),
                                    new MonthPickerDialog.OnDateSetListener() {
                                        @Override
                                        public void onDateSet(int selectedMonth, int selectedYear) {
                                            //+1 because month starts from 0 to 11
                                            getSelectedWeekData(selectedYear, selectedMonth + 1);
                                        }
                                    }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH))
                                    .setActivatedMonth(Calendar.getInstance().get(Calendar.MONTH))
                                    .setMonthAndYearRange(Calendar.JANUARY, Calendar.DECEMBER, 1900, 3000)
                                    .build()
                                    .show();
                        }
                    });

            // Before any picking, loads the week of the current month that contains today.
            getDefaultWeekData();

        } else if (CategoryActivity.selectedFilterType.equalsIgnoreCase("Custom")) {
            summaryBinding.imgPrevious.setVisibility(View.GONE);
            summaryBinding.imgNext.setVisibility(View.GONE);
            // Custom mode shows a prompt and loads nothing until the header itself is tapped.
            summaryBinding.tvTime.setText(requireContext().getString(R.string.select_date));
            // The picker opened here starts on today's date, read again on every tap.
            summaryBinding.tvTime.setOnClickListener(view -> {
                materialDatePickerDialog(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.YEAR));
            });

        }


        // Returned in every mode, including an unmatched filter string.
        return summaryBinding.getRoot();
    }

    /**
     * Splits the current month into the same five day buckets used by getSelectedWeekData, picks
     * the bucket holding today, stores its bounds and draws that range.
     */
    private void getDefaultWeekData() {

        ArrayList<Long> week1 = new ArrayList<>();
        ArrayList<Long> week2 = new ArrayList<>();
        ArrayList<Long> week3 = new ArrayList<>();
        ArrayList<Long> week4 = new ArrayList<>();
        ArrayList<Long> week5 = new ArrayList<>();

        SimpleDateFormat sd;
        sd = new SimpleDateFormat("dd-MM-yyyy");
        Calendar calendar = Calendar.getInstance();
        // clear() resets the time fields so the calendar sits at the very start of the first day
        // of the month before stepping through the days.
        calendar.clear();
        calendar.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), 1);
        // The number of days in this month, 28 to 31, sets how many days are sorted into buckets.
        int dayPerMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // The index i is the day of the month minus one; each pass adds the timestamp for that
        // day's dd-MM-yyyy text, then moves the calendar one day on.
        for (int i = 0; i < dayPerMonth; i++) {
            if (i <= 6) {
                week1.add(Common.getTimeStampFromDate(sd.format(calendar.getTime())));
            } else if (i <= 13) {
                week2.add(Common.getTimeStampFromDate(sd.format(calendar.getTime())));
            } else if (i <= 20) {
                week3.add(Common.getTimeStampFromDate(sd.format(calendar.getTime())));
            } else if (i <= 27) {
                week4.add(Common.getTimeStampFromDate(sd.format(calendar.getTime())));
            } else if (i <= 31) {
                week5.add(Common.getTimeStampFromDate(sd.format(calendar.getTime())));
            }

            calendar.add(Calendar.DATE, 1);
        }

        // week lists hold days 1-7, 8-14, 15-21, 22-28 and the rest of the month
        int weekNo = 0;
        // Maps today's day of the month onto a bucket; for example day 15 gives weekNo 2, which is
        // week3, days 15 to 21.
        if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) <= 7) {
            weekNo = 0;
        } else if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) <= 14) {
            weekNo = 1;
        } else if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) <= 21) {
            weekNo = 2;
        } else if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) <= 28) {
            weekNo = 3;
        } else {
            weekNo = 4;
        }

        // Weeks 1 to 4 always hold seven days, since every month has at least 28, so index 6 is
        // the seventh day of each.
        switch (weekNo) {
            case 0:
                weekStartDate = week1.get(0);
                weekEndDate = week1.get(6);
                summaryBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 1"));
                break;
            case 1:
                weekStartDate = week2.get(0);
                weekEndDate = week2.get(6);
                summaryBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 2"));
                break;
            case 2:
                weekStartDate = week3.get(0);
                weekEndDate = week3.get(6);
                summaryBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 3"));
                break;
            case 3:
                weekStartDate = week4.get(0);
                weekEndDate = week4.get(6);
                summaryBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 4"));
                break;
            case 4:
                weekStartDate = week5.get(0);
                // Week 5 has a variable length, so its end is its last element; on day 30 of a
                // 31-day month this covers days 29 to 31.
                weekEndDate = week5.get(week5.size() - 1);
                summaryBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 5"));
                break;
        }

        try {
            // Takes every transaction between the two stored bounds and sums it by type below;
            // types other than income and expense are skipped.
            List<Transaction> transactionList = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getCustomReport(weekStartDate, weekEndDate);

            float incomeTotal = 0, expenseTotal = 0;

            //get exact Income and Expense Total
            for (int i = 0; i < transactionList.size(); i++) {
                if (transactionList.get(i).getTransactionType() == AllConstants.INCOME_TRANSACTION) {
                    incomeTotal += transactionList.get(i).getAmount();
                } else if (transactionList.get(i).getTransactionType() == AllConstants.EXPENSE_TRANSACTION) {
                    expenseTotal += transactionList.get(i).getAmount();
                }
            }

            initPieChart();
            showPieChart(incomeTotal, expenseTotal, incomeTotal - expenseTotal);
        } catch (Exception e) {
            // Any exception from the query or the chart is printed, and the chart stays as it was.
            e.printStackTrace();
        }

    }

    /**
     * Called from the month picker with a 1-based month; builds the five day buckets for that
     * month, then lets the user pick a week in a dialog that loads that range.
     */
    public void getSelectedWeekData(int selectedYear, int selectedMonth) {
        ArrayList<Long> week1 = new ArrayList<>();
        ArrayList<Long> week2 = new ArrayList<>();
        ArrayList<Long> week3 = new ArrayList<>();
        ArrayList<Long> week4 = new ArrayList<>();
        ArrayList<Long> week5 = new ArrayList<>();

        SimpleDateFormat sd;
        sd = new SimpleDateFormat("dd-MM-yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The 1-based month is turned back into Calendar's 0-based form; clear() first removes the
        // current time of day.
        calendar.set(selectedYear, selectedMonth - 1, 1);
        // Calendar.MONTH starts from 0 -11
        int dayPerMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        for (int i = 0; i < dayPerMonth; i++) {
            if (i <= 6) {
                week1.add(Common.getTimeStampFromDate(sd.format(calendar.getTime())));
            } else if (i <= 13) {
                week2.add(Common.getTimeStampFromDate(sd.format(calendar.getTime())));
            } else if (i <= 20) {
                week3.add(Common.getTimeStampFromDate(sd.format(calendar.getTime())));
            } else if (i <= 27) {
                week4.add(Common.getTimeStampFromDate(sd.format(calendar.getTime())));
            } else if (i <= 31) {
                week5.add(Common.getTimeStampFromDate(sd.format(calendar.getTime())));
            }

            calendar.add(Calendar.DATE, 1);
        }

        // Only non-empty buckets become options, so a 28-day month offers four weeks and a longer
        // month offers five.
        ArrayList<String> availableWeek = new ArrayList<>();
        if (week1.size() != 0) {
            availableWeek.add("week1");
        }
        if (week2.size() != 0) {
            availableWeek.add("week2");
        }
        if (week3.size() != 0) {
            availableWeek.add("week3");
        }
        if (week4.size() != 0) {
            availableWeek.add("week4");
        }
        if (week5.size() != 0) {
            availableWeek.add("week5");
        }

        // The labels are in bucket order, so dialog position 0 is week1 and position 4 is week5.
        CharSequence[] weekArray = availableWeek.toArray(new String[availableWeek.size()]);
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(requireContext());
        materialAlertDialogBuilder.setTitle("Select your week");
        // The listener captures the bucket lists and the picked month and year, and sets the
        // shared week bounds when a row is tapped.
        materialAlertDialogBuilder.setItems(weekArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The row index maps directly to a bucket; this holds because empty buckets can
                // only come last.
                switch (which) {
                    case 0:
                        weekStartDate = week1.get(0);
                        weekEndDate = week1.get(6);
                        summaryBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), selectedMonth) + "," + selectedYear + " Week 1"));
                        break;
                    case 1:
                        weekStartDate = week2.get(0);
                        weekEndDate = week2.get(6);
                        summaryBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), selectedMonth) + "," + selectedYear + " Week 2"));
                        break;
                    case 2:
                        weekStartDate = week3.get(0);
                        weekEndDate = week3.get(6);
                        summaryBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), selectedMonth) + "," + selectedYear + " Week 3"));
                        break;
                    case 3:
                        weekStartDate = week4.get(0);
                        weekEndDate = week4.get(6);
                        summaryBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), selectedMonth) + "," + selectedYear + " Week 4"));
                        break;
                    case 4:
                        weekStartDate = week5.get(0);
                        // Week 5 ends at its last element, since it holds between one and three
                        // days.
                        weekEndDate = week5.get(week5.size() - 1);
                        summaryBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), selectedMonth) + "," + selectedYear + " Week 5"));
                        break;
                }

                try {
                    // Same query and type-based summing as in getDefaultWeekData, run here for the
                    // week just picked.
                    List<Transaction> transactionList = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getCustomReport(weekStartDate, weekEndDate);

                    float incomeTotal = 0, expenseTotal = 0;

                    //get exact Income and Expense Total
                    for (int i = 0; i < transactionList.size(); i++) {
                        if (transactionList.get(i).getTransactionType() == AllConstants.INCOME_TRANSACTION) {
                            incomeTotal += transactionList.get(i).getAmount();
                        } else if (transactionList.get(i).getTransactionType() == AllConstants.EXPENSE_TRANSACTION) {
                            expenseTotal += transactionList.get(i).getAmount();
                        }
                    }

                    initPieChart();
                    showPieChart(incomeTotal, expenseTotal, incomeTotal - expenseTotal);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        materialAlertDialogBuilder.create();
        materialAlertDialogBuilder.show();
    }

    /**
     * Opens the platform date picker seeded with the given day, 0-based month and year; choosing a
     * date loads that day and updates the header.
     */
    private void materialDatePickerDialog(int day, int month, int year) {
        DatePickerDialog picker = new DatePickerDialog(requireContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int currentYear, int currentMonth, int dayOfMonth) {
                //+1 because month starts from 0 to 11
                getSelectedDayData(dayOfMonth, currentMonth, currentYear);
                // The header runs after the data load and adds one to the picker's 0-based month
                // for getMonthName.
                summaryBinding.tvTime.setText(String.valueOf(dayOfMonth + " " + Common.getMonthName(requireContext(), currentMonth + 1) + "," + currentYear));
            }
        }, year, month, day);
        picker.show();
    }

    /**
     * Takes a 0-based month; turns the date into a timestamp and sums that day's transactions by
     * type.
     */
    private void getSelectedDayData(int day, int month, int year) {
        // Builds unpadded day-month-year text; for example day 5 with month index 2 gives 5-3-
        // followed by the year.
        long dayTimeStamp = Common.getTimeStampFromDate(String.valueOf(day + "-" + (month + 1) + "-" + year));
        // Unlike the week loaders, no try block guards this query, so its exceptions reach the
        // caller.
        List<Transaction> transactionList = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getDayReport(dayTimeStamp);

        float incomeTotal = 0, expenseTotal = 0;

        //get exact Income and Expense Total
        for (int i = 0; i < transactionList.size(); i++) {
            if (transactionList.get(i).getTransactionType() == AllConstants.INCOME_TRANSACTION) {
                incomeTotal += transactionList.get(i).getAmount();
            } else if (transactionList.get(i).getTransactionType() == AllConstants.EXPENSE_TRANSACTION) {
                expenseTotal += transactionList.get(i).getAmount();
            }
        }

        initPieChart();
        showPieChart(incomeTotal, expenseTotal, incomeTotal - expenseTotal);
    }

    /**
     * Sums the year report by type and draws it; the header is left to the caller.
     */
    private void getSelectedYearData(int year) {
        // The DAO takes the year number as is.
        List<Transaction> transactionList = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getYearReport(year);

        float incomeTotal = 0, expenseTotal = 0;

        //get exact Income and Expense Total
        for (int i = 0; i < transactionList.size(); i++) {
            if (transactionList.get(i).getTransactionType() == AllConstants.INCOME_TRANSACTION) {
                incomeTotal += transactionList.get(i).getAmount();
            } else if (transactionList.get(i).getTransactionType() == AllConstants.EXPENSE_TRANSACTION) {
                expenseTotal += transactionList.get(i).getAmount();
            }
        }

        initPieChart();
        showPieChart(incomeTotal, expenseTotal, incomeTotal - expenseTotal);

    }

    /**
     * Takes a 1-based month and sets the header itself, so each arrow click needs only this single
     * call.
     */
    private void getSelectedMonthData(int month, int year) {
        summaryBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), month) + ", " + year));
        // The month is passed to the DAO 1-based, just as the arrows keep it.
        List<Transaction> transactionList = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getMonthReport(month, year);

        float incomeTotal = 0, expenseTotal = 0;

        //get exact Income and Expense Total
        for (int i = 0; i < transactionList.size(); i++) {
            if (transactionList.get(i).getTransactionType() == AllConstants.INCOME_TRANSACTION) {
                incomeTotal += transactionList.get(i).getAmount();
            } else if (transactionList.get(i).getTransactionType() == AllConstants.EXPENSE_TRANSACTION) {
                expenseTotal += transactionList.get(i).getAmount();
            }
        }

        initPieChart();
        showPieChart(incomeTotal, expenseTotal, incomeTotal - expenseTotal);

    }

    /**
     * Chart settings are set again before each draw; setting them twice has no further effect.
     */
    private void initPieChart() {
        // With percent values on, each slice is drawn as its share of the summed slices, not as an
        // amount.
        summaryBinding.pieChart.setUsePercentValues(true);

        summaryBinding.pieChart.getDescription().setEnabled(false);
        summaryBinding.pieChart.setRotationEnabled(true);
        summaryBinding.pieChart.setDragDecelerationFrictionCoef(0.9f);
        summaryBinding.pieChart.setRotationAngle(0);
        summaryBinding.pieChart.setHighlightPerTapEnabled(false);
        // Makes the center hole transparent so the background shows through.
        summaryBinding.pieChart.setHoleColor(requireContext().getResources().getColor(android.R.color.transparent));
    }

    /**
     * Fills the three total labels, then either shows the chart or a prompt; balanceTotal is
     * expected to equal income minus expense.
     */
    private void showPieChart(float incomeTotal, float expenseTotal, float balanceTotal) {
        // The currency symbol comes from the stored currency code, with INR as the default, and
        // the float total is appended as Java prints it.
        summaryBinding.tvTotalIncome.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + incomeTotal));
        summaryBinding.tvTotalExpense.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + expenseTotal));
        summaryBinding.tvTotalBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + balanceTotal));

        // With no income and no expense there is nothing to draw, so the prompt replaces the
        // chart.
        if (incomeTotal == 0 && expenseTotal == 0) {
            summaryBinding.tvChartInstruction.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the chart's space in the layout, so the screen does not jump when
            // data appears.
            summaryBinding.pieChart.setVisibility(View.INVISIBLE);
            summaryBinding.tvChartInstruction.setText(getString(R.string.add_data_to_show_chart));
        } else {
            summaryBinding.tvChartInstruction.setVisibility(View.GONE);
            summaryBinding.pieChart.setVisibility(View.VISIBLE);

            // Slice values are amounts rounded to whole numbers; for example income 500 and
            // expense 300 give balance 200, shown as 50%, 30% and 20%.
            ArrayList<PieEntry> entries = new ArrayList<>();

            Map<String, Integer> categoryMapData = new HashMap<>();
            categoryMapData.put("Income", Math.round(incomeTotal));
            categoryMapData.put("Expense", Math.round(expenseTotal));
            categoryMapData.put("Balance", Math.round(balanceTotal));

            // a negative balance is shown as an empty slice
            if (balanceTotal < 0) {
                categoryMapData.put("Balance", 0);
            } else {
                categoryMapData.put("Balance", Math.round(balanceTotal));
            }

            // Colors are applied to the slices by position, in the order the entries are added
            // below.
            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(requireContext().getResources().getColor(R.color.red));
            colors.add(requireContext().getResources().getColor(R.color.green));
            colors.add(requireContext().getResources().getColor(R.color.dark_grey));

            // Slices are added in the map's key-set order, one slice per label.
            for (String categoryTitle : categoryMapData.keySet()) {
                entries.add(new PieEntry(
                        categoryMapData.get(categoryTitle),
                        categoryTitle));
            }

            // The empty label leaves the data set unnamed.
            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setValueTextSize(12);
            dataSet.setColors(colors);

            PieData data = new PieData(dataSet);
            data.setDrawValues(true);
            // PercentFormatter appends a percent sign to the percent values turned on in
            // initPieChart.
            data.setValueFormatter(new PercentFormatter());

            summaryBinding.pieChart.setData(data);
            // invalidate() makes the chart redraw with the new data.
            summaryBinding.pieChart.invalidate();
        }

    }
}
