/*
 * Shows one week of a month's transactions as a list, three totals and a pie chart. On each resume
 * it loads the week of the current month that contains today, and the picker button lets the user
 * choose a month and then one of its weeks from a dialog. Both paths split the month's days into
 * buckets of seven (days 1-7, 8-14, 15-21, 22-28, then the rest). Each stores the first and last
 * timestamps of the chosen bucket in startDate and endDate, runs the DAO's getCustomReport with
 * them, and passes the result to setWeekReportRecyclerview, which fills the totals, the list and
 * the chart.
 */
package com.renrenix.records.expensemanage.notes.calculator.fragment;

import android.content.DialogInterface;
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
import com.renrenix.records.expensemanage.notes.calculator.databinding.FragmentWeekReportBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.github.mikephil.charting.animation.Easing;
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

public class WeekReportFragment extends Fragment {

    /**
     * Inflated in onCreateView; every other method reads it, so none of them may run before that.
     */
    FragmentWeekReportBinding weekReportBinding;

    /**
     * finalMonth is 1-based and both are set in onDateSet; they only feed the label written after
     * a week is picked in the dialog.
     */
    int finalMonth, finalYear;
    /**
     * Bounds of the week on screen; the adapter's refresh callback re-reads them, so they must
     * hold the current range whenever the adapter exists.
     */
    long startDate, endDate;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned root view
        // itself.
        weekReportBinding = FragmentWeekReportBinding.inflate(inflater, container, false);

        setClickListener();
        return weekReportBinding.getRoot();
    }

    private void setClickListener() {
        // Pressing scales the button to 0.9; the switch handles only img_select_time, so the
        // listener reacts to no other id.
        PushDownAnim.setPushDownAnimTo(weekReportBinding.imgSelectTime).setScale(PushDownAnim.MODE_SCALE, 0.9f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.img_select_time:
                        // The picker opens on the current year and the current Calendar.MONTH
                        // value, which is 0-based.
                        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(requireContext(),
                                new MonthPickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(int selectedMonth, int selectedYear) {
                                        // The picker month gets one added so getDatesInMonth takes
                                        // a 1-based month; finalMonth and finalYear are assigned
                                        // after this call, but the week dialog it shows is tapped
                                        // later, so the label still sees the new values.
                                        getDatesInMonth(selectedYear, selectedMonth + 1);
                                        finalMonth = selectedMonth + 1;
                                        finalYear = selectedYear;
                                    }
                                }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH));

                        builder.setActivatedMonth(Calendar.getInstance().get(Calendar.MONTH))
                                .setMonthAndYearRange(Calendar.JANUARY, Calendar.DECEMBER, 1900, 3000)
                                .build().show();
                        break;
                }
            }
        });
    }

    /**
     * Takes a 1-based month, builds the day buckets for it and shows the week chooser; the query
     * and redraw happen only when a week is tapped.
     */
    public void getDatesInMonth(int year, int month) {
        final ArrayList<Long> week1 = new ArrayList<>();
        final ArrayList<Long> week2 = new ArrayList<>();
        final ArrayList<Long> week3 = new ArrayList<>();
        final ArrayList<Long> week4 = new ArrayList<>();
        final ArrayList<Long> week5 = new ArrayList<>();

        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, including the time of day, before set() picks day 1 of the
        // month (month converted back to 0-based).
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Index i is day-of-month minus one, so 0-6 go to week1 and 28-30 to week5. Example: a
        // 30-day month gives four buckets of 7 and week5 of 2; a 28-day February leaves week5
        // empty. Each day is formatted as dd-MM-yyyy text and turned into a value by
        // Common.getTimeStampFromDate.
        for (int i = 0; i < maxDays; i++) {
            if (i <= 6) {
                week1.add(Common.getTimeStampFromDate(formatter.format(calendar.getTime())));
            } else if (i <= 13) {
                week2.add(Common.getTimeStampFromDate(formatter.format(calendar.getTime())));
            } else if (i <= 20) {
                week3.add(Common.getTimeStampFromDate(formatter.format(calendar.getTime())));
            } else if (i <= 27) {
                week4.add(Common.getTimeStampFromDate(formatter.format(calendar.getTime())));
            } else if (i <= 31) {
                week5.add(Common.getTimeStampFromDate(formatter.format(calendar.getTime())));
            }

            // Steps one day; the loop stops at maxDays, so later days never enter a bucket.
            calendar.add(Calendar.DATE, 1);
        }

        List<String> weekList = new ArrayList<String>();
        // maxDays is at least 28, so weeks 1-4 always have seven entries and only week5 can be
        // empty; the dialog therefore lists four or five items, and each item's position equals
        // its week number minus one.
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
        String[] myItems = weekList.toArray(new String[weekList.size()]);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setTitle("Select your week");
        builder.setItems(myItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // which is the tapped position, 0-4. Weeks 1-4 end at index 6, their seventh day;
                // week5 ends at its last element, since it holds one to three days.
                switch (which) {
                    case 0:
                        startDate = week1.get(0);
                        endDate = week1.get(6);
                        weekReportBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), finalMonth) + "," + finalYear + " Week 1"));
                        break;
                    case 1:
                        startDate = week2.get(0);
                        endDate = week2.get(6);
                        weekReportBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), finalMonth) + "," + finalYear + " Week 2"));
                        break;
                    case 2:
                        startDate = week3.get(0);
                        endDate = week3.get(6);
                        weekReportBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), finalMonth) + "," + finalYear + " Week 3"));
                        break;
                    case 3:
                        startDate = week4.get(0);
                        endDate = week4.get(6);
                        weekReportBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), finalMonth) + "," + finalYear + " Week 4"));
                        break;
                    case 4:
                        startDate = week5.get(0);
                        endDate = week5.get(week5.size() - 1);
                        weekReportBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), finalMonth) + "," + finalYear + " Week 5"));
                        break;
                }

                // The query runs on the thread handling the click; on any exception the trace is
                // printed and the list, totals and chart keep their previous content.
                try {
                    List<Transaction> customReport = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getCustomReport(startDate, endDate);
                    setWeekReportRecyclerview(customReport);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // The dialog returned by create() is not kept; show() builds and displays the dialog.
        builder.create();
        builder.show();
    }

    /**
     * Rebuilds the whole view for one week's transactions. The adapter's callback queries again
     * with the current startDate and endDate and calls this method again, so the totals, list and
     * chart are all redrawn from fresh data.
     */
    private void setWeekReportRecyclerview(List<Transaction> transactionList) {
        setDashBoardData(transactionList);
        weekReportBinding.rvWeekReport.setLayoutManager(new LinearLayoutManager(requireContext()));
        weekReportBinding.rvWeekReport.setAdapter(new ReportAdapter(requireContext(), transactionList, new ReportAdapter.DialogClick() {
            @Override
            public void dialogClickCallback() {
                List<Transaction> customReport = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getCustomReport(startDate, endDate);
                setWeekReportRecyclerview(customReport);
            }
        }));

        // These sums feed only the chart and compare against the *_TRANSACTION constants; rows
        // whose type matches neither constant add nothing.
        float totalIncome = 0F;
        float totalExpense = 0F;
        for (int i = 0; i < transactionList.size(); i++) {
            if (transactionList.get(i).getTransactionType() == AllConstants.INCOME_TRANSACTION) {
                totalIncome = totalIncome + transactionList.get(i).getAmount();
            } else if (transactionList.get(i).getTransactionType() == AllConstants.EXPENSE_TRANSACTION) {
                totalExpense = totalExpense + transactionList.get(i).getAmount();
            }
        }

        initPieChart();
        // Balance is income minus expense, e.g. 500 and 200 give 300.
        showPieChart(totalIncome, totalExpense, totalIncome - totalExpense);
    }

    /**
     * With percent values on, each slice shows its share of the sum of the three chart values; the
     * 1400 ms Y animation replays on every call.
     */
    private void initPieChart() {
        weekReportBinding.pieChart.setUsePercentValues(true);
        weekReportBinding.pieChart.getDescription().setEnabled(false);
        weekReportBinding.pieChart.setRotationEnabled(true);
        weekReportBinding.pieChart.setDragDecelerationFrictionCoef(0.9f);
        weekReportBinding.pieChart.setRotationAngle(0);
        weekReportBinding.pieChart.setHighlightPerTapEnabled(false);
        weekReportBinding.pieChart.animateY(1400, Easing.EaseInOutQuad);
        weekReportBinding.pieChart.setHoleColor(requireContext().getResources().getColor(android.R.color.transparent));
    }

    /**
     * Builds one data set with Income, Expense and Balance slices from the given totals.
     */
    private void showPieChart(float totalIncomeChart, float totalExpenseChart, float totalBalanceChart) {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        Map<String, Integer> typeAmountMap = new HashMap<String, Integer>();
        // Math.round turns each float total into a whole number, so 12.5 becomes 13 before it
        // becomes a slice.
        typeAmountMap.put("Income", Math.round(totalIncomeChart));
        typeAmountMap.put("Expense", Math.round(totalExpenseChart));

        // A negative balance becomes a zero slice, e.g. income 100 and expense 250 give a balance
        // of -150, so only the 100 and 250 slices show.
        if (totalBalanceChart < 0) {
            typeAmountMap.put("Balance", 0);
        } else {
            typeAmountMap.put("Balance", Math.round(totalBalanceChart));
        }

        // Colours go to entries by position, and the entries follow HashMap key order, not the put
        // order above, so that order decides which colour lands on each label.
        ArrayList<Integer> colours = new ArrayList<>();
        colours.add(requireContext().getResources().getColor(R.color.red));
        colours.add(requireContext().getResources().getColor(R.color.green));
        colours.add(requireContext().getResources().getColor(R.color.teal_700));

        String label = "";
        // one pie entry per type
        for (String type : typeAmountMap.keySet()) {
            entries.add(new PieEntry(typeAmountMap.get(type).floatValue(), type));
        }

        PieDataSet pieDataSet = new PieDataSet(entries, label);
        pieDataSet.setValueTextSize(12f);
        pieDataSet.setColors(colours);

        PieData data = new PieData(pieDataSet);
        data.setDrawValues(true);
        // PercentFormatter prints each value with a percent sign, matching the percent values
        // turned on in initPieChart.
        data.setValueFormatter(new PercentFormatter());

        weekReportBinding.pieChart.setData(data);
        // invalidate() forces a redraw with the new data.
        weekReportBinding.pieChart.invalidate();
    }

    /**
     * Reloading on every resume replaces any month or week chosen earlier with the current week.
     */
    @Override
    public void onResume() {
        super.onResume();
        setDefaultData();
    }

    /**
     * Same bucketing as getDatesInMonth, but for the current month, and the week is picked from
     * today's date, not from a dialog.
     */
    private void setDefaultData() {

        final ArrayList<Long> week1 = new ArrayList<>();
        final ArrayList<Long> week2 = new ArrayList<>();
        final ArrayList<Long> week3 = new ArrayList<>();
        final ArrayList<Long> week4 = new ArrayList<>();
        final ArrayList<Long> week5 = new ArrayList<>();

        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), 1);
        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        for (int i = 0; i < maxDays; i++) {
            if (i <= 6) {
                week1.add(Common.getTimeStampFromDate(formatter.format(calendar.getTime())));
            } else if (i <= 13) {
                week2.add(Common.getTimeStampFromDate(formatter.format(calendar.getTime())));
            } else if (i <= 20) {
                week3.add(Common.getTimeStampFromDate(formatter.format(calendar.getTime())));
            } else if (i <= 27) {
                week4.add(Common.getTimeStampFromDate(formatter.format(calendar.getTime())));
            } else if (i <= 31) {
                week5.add(Common.getTimeStampFromDate(formatter.format(calendar.getTime())));
            }

            calendar.add(Calendar.DATE, 1);
        }

        // Today's day of month picks the bucket: days 1-7 give 0 and 29-31 give 4; e.g. day 15
        // gives 2, week3, which spans days 15-21.
        int weekNo;

        // day of month is 1-based, the week lists above are filled by 0-based index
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

        // Case 4 occurs only on day 29 or later, so week5 holds at least that many days and its
        // first and last elements exist.
        switch (weekNo) {
            case 0:
                startDate = week1.get(0);
                endDate = week1.get(6);
                // Calendar.MONTH is 0-based, so one is added to match the 1-based month used for
                // finalMonth.
                weekReportBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 1"));
                break;
            case 1:
                startDate = week2.get(0);
                endDate = week2.get(6);
                weekReportBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 2"));
                break;
            case 2:
                startDate = week3.get(0);
                endDate = week3.get(6);
                weekReportBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 3"));
                break;
            case 3:
                startDate = week4.get(0);
                endDate = week4.get(6);
                weekReportBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 4"));
                break;
            case 4:
                startDate = week5.get(0);
                endDate = week5.get(week5.size() - 1);
                weekReportBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 5"));
                break;
        }

        // Any exception from the query or the redraw is printed, and the screen keeps whatever it
        // showed before.
        try {
            List<Transaction> customReport = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getCustomReport(startDate, endDate);
            setWeekReportRecyclerview(customReport);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Totals here compare types against the *_CATEGORY constants, not the *_TRANSACTION ones used
     * for the chart, and write income, expense and income minus expense, which may be negative.
     */
    private void setDashBoardData(List<Transaction> transactionList) {

        float totalIncome = 0;
        float totalExpense = 0;

        for (int i = 0; i < transactionList.size(); i++) {
            if (transactionList.get(i).getTransactionType() == AllConstants.INCOME_CATEGORY) {
                totalIncome = totalIncome + transactionList.get(i).getAmount();
            } else if (transactionList.get(i).getTransactionType() == AllConstants.EXPENSE_CATEGORY) {
                totalExpense = totalExpense + transactionList.get(i).getAmount();
            }
        }

        // Each text is the currency symbol for the saved "currency" preference (default "INR"), a
        // space, then the float's string form, e.g. 1500 shows as 1500.0.
        weekReportBinding.tvIncomeBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + totalIncome));
        weekReportBinding.tvExpenseBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + totalExpense));
        weekReportBinding.tvCurrentBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + (totalIncome - totalExpense)));
    }

}
