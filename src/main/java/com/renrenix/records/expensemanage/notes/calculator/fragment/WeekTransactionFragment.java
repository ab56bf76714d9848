/*
 * Shows one seven-day slice of a month's transactions, with income, expense and balance totals. On
 * each resume, setDefaultData splits the current month into day buckets, picks the bucket that
 * holds today, and queries the DAO for that start and end range. The icon opens a month picker
 * whose choice goes to getDatesInMonth, which offers that month's buckets in a list dialog and
 * runs the same query for the one tapped. Both paths store the range in startDate/endDate, the
 * label in the static pdfDate and the rows in the static weekReport, then
 * setWeekTransactionRecyclerview rebuilds the list and totals from weekReport.
 */
package com.renrenix.records.expensemanage.notes.calculator.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.adapter.TransactionAdapter;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.databinding.FragmentWeekTransactionBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.thekhaeng.pushdownanim.PushDownAnim;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WeekTransactionFragment extends Fragment {


    FragmentWeekTransactionBinding weekTransactionBinding;

    /**
     * Static, so the last loaded rows are shared by every instance and outlive this fragment.
     * setDashBoardData totals this field rather than the list it is handed, so this field must be
     * assigned before the list is rebuilt.
     */
    public static List<Transaction> weekReport = new ArrayList<>();
    /**
     * Range of the week on screen, as timestamps from Common.getTimeStampFromDate. It is kept in
     * fields so the adapter callback can run the same query again later.
     */
    long startDate, endDate;
    /**
     * Same text as the tvTime label: month name, year and a week number such as "Week 3". Because
     * it is static, it keeps the last week chosen in any instance.
     */
    public static String pdfDate;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated and the click listener attached here. setDefaultData runs later,
        // in onResume, so the binding already exists when it writes to the views.
        weekTransactionBinding = FragmentWeekTransactionBinding.inflate(getLayoutInflater());
        setClickListener();
        return weekTransactionBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen resets the view to the week that
        // holds today, even if another week was picked before.
        setDefaultData();

    }

    private void setDefaultData() {

        List<Long> week1 = new ArrayList<>();
        List<Long> week2 = new ArrayList<>();
        List<Long> week3 = new ArrayList<>();
        List<Long> week4 = new ArrayList<>();
        List<Long> week5 = new ArrayList<>();


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");

        Calendar mycal = Calendar.getInstance();
        // clear() drops today's time and other fields, so the calendar starts cleanly at day 1 of
        // this month instead of carrying the current hour.
        mycal.clear();

        mycal.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), 1);

        // A month has 28 to 31 days, so the loop always fills week1 to week4 with exactly seven
        // timestamps each and week5 with zero to three.
        int numberOfDaysInMonth = mycal.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Split the days of the current month into 7-day buckets
        for (int i = 0; i < numberOfDaysInMonth; i++) {
            // Index i is day i+1. A 30-day month puts days 1-7 in week1, 8-14 in week2, 15-21 in
            // week3, 22-28 in week4 and 29-30 in week5. The last branch catches every remaining
            // index, since i never goes above 30.
            if (i <= 6) {
                week1.add(Common.getTimeStampFromDate(simpleDateFormat.format(mycal.getTime())));
            } else if (i <= 13) {
                week2.add(Common.getTimeStampFromDate(simpleDateFormat.format(mycal.getTime())));

            } else if (i <= 20) {
                week3.add(Common.getTimeStampFromDate(simpleDateFormat.format(mycal.getTime())));

            } else if (i <= 27) {
                week4.add(Common.getTimeStampFromDate(simpleDateFormat.format(mycal.getTime())));

            } else if (i <= 31) {
                week5.add(Common.getTimeStampFromDate(simpleDateFormat.format(mycal.getTime())));
            }
            // Moving the calendar forward one day per pass lets the next pass format the next
            // date.
            mycal.add(Calendar.DATE, 1);
        }

        int weekNo;
        // Today's day of month picks the bucket with the same limits. For example, the 17th is
        // above 14 and at most 21, so weekNo is 2 and week3 is used.
        if (Calendar.getInstance().get(Calendar.DATE) <= 7) {
            weekNo = 0;
        } else if (Calendar.getInstance().get(Calendar.DATE) <= 14) {
            weekNo = 1;
        } else if (Calendar.getInstance().get(Calendar.DATE) <= 21) {
            weekNo = 2;
        } else if (Calendar.getInstance().get(Calendar.DATE) <= 28) {
            weekNo = 3;
        } else {
            // Only reached from day 29 on, which exists only in months of 29 or more days, so
            // week5 is not empty in this case.
            weekNo = 4;
        }

        switch (weekNo) {

            case 0:
                startDate = week1.get(0);
                // Index 6 is valid because week1 to week4 always hold seven entries.
                endDate = week1.get(6);

                // The month is passed 1-based (Calendar.MONTH plus one), in the same way the
                // picker path passes finalMonth.
                weekTransactionBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 1"));

                pdfDate = String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 1");
                break;

            case 1:
                startDate = week2.get(0);
                endDate = week2.get(6);

                weekTransactionBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 2"));

                pdfDate = String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 2");

                break;

            case 2:
                startDate = week3.get(0);
                endDate = week3.get(6);

                weekTransactionBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 3"));

                pdfDate = String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 3");

                break;


            case 3:
                startDate = week4.get(0);
                endDate = week4.get(6);

                weekTransactionBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 4"));

                pdfDate = String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 4");

                break;

            case 4:
                startDate = week5.get(0);
                // week5 holds one to three days here, so the range ends at its last entry instead
                // of index 6.
                endDate = week5.get(week5.size() - 1);

                weekTransactionBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 5"));

                pdfDate = String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 5");

                break;
        }

        // If the query or the list build throws, the trace is printed and the previous rows, list
        // and totals stay on screen, although the label and range already show the new week.
        try {
            weekReport = DatabaseClient
                    .getInstance(requireContext()).expenseManagerDao().getCustomReport(startDate, endDate);
            setWeekTransactionRecyclerview(weekReport);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Totals are computed first, from the static weekReport and not from transactionList; every
     * caller here passes weekReport, so the two match. Each call replaces the old layout manager
     * and adapter with new ones.
     */
    private void setWeekTransactionRecyclerview(List<Transaction> transactionList) {
        setDashBoardData();

        weekTransactionBinding.rvWeekTransaction.setLayoutManager(new LinearLayoutManager(requireContext()));
        weekTransactionBinding.rvWeekTransaction.setAdapter(new TransactionAdapter(requireContext(), transactionList, new TransactionAdapter.DialogClick() {
            @Override
            public void dialogClickCallback() {

                // When the adapter fires this callback, the stored startDate and endDate are
                // queried again and the list is rebuilt, so a changed row shows up for the same
                // week without working out the range again.
                weekReport = DatabaseClient
                        .getInstance(requireContext()).expenseManagerDao().getCustomReport(startDate, endDate);

                setWeekTransactionRecyclerview(weekReport);

            }
        }));

    }


    /**
     * selectedMonth is 1-based here and is turned back into Calendar's 0-based month below. For
     * example, a picker month of 2 arrives as 3 and sets Calendar month 2, which is March. The
     * buckets are built in the same way as in setDefaultData and then offered in a list dialog.
     */
    public void getDatesInMonth(int selectedYear, int selectedMonth) {

        List<Long> week1 = new ArrayList<>();
        List<Long> week2 = new ArrayList<>();
        List<Long> week3 = new ArrayList<>();
        List<Long> week4 = new ArrayList<>();
        List<Long> week5 = new ArrayList<>();


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");

        Calendar mycal = Calendar.getInstance();
        mycal.clear();

        mycal.set(selectedYear, selectedMonth - 1, 1);

        int numberOfDaysInMonth = mycal.getActualMaximum(Calendar.DAY_OF_MONTH);

        for (int i = 0; i < numberOfDaysInMonth; i++) {
            if (i <= 6) {
                week1.add(Common.getTimeStampFromDate(simpleDateFormat.format(mycal.getTime())));
            } else if (i <= 13) {
                week2.add(Common.getTimeStampFromDate(simpleDateFormat.format(mycal.getTime())));

            } else if (i <= 20) {
                week3.add(Common.getTimeStampFromDate(simpleDateFormat.format(mycal.getTime())));

            } else if (i <= 27) {
                week4.add(Common.getTimeStampFromDate(simpleDateFormat.format(mycal.getTime())));

            } else if (i <= 31) {
                week5.add(Common.getTimeStampFromDate(simpleDateFormat.format(mycal.getTime())));
            }
            mycal.add(Calendar.DATE, 1);
        }

        // Only non-empty buckets become items. Since week1 to week4 are always filled, the tapped
        // position which equals the bucket index. week5 appears only for months of 29 or more
        // days, so a 28-day February offers four choices.
        List<String> weekArray = new ArrayList<>();
        if (week1.size() != 0) {
            weekArray.add("week1");
        }
        if (week2.size() != 0) {
            weekArray.add("week2");
        }
        if (week3.size() != 0) {
            weekArray.add("week3");
        }
        if (week4.size() != 0) {
            weekArray.add("week4");
        }
        if (week5.size() != 0) {
            weekArray.add("week5");
        }


        String[] weekItems = new String[weekArray.size()];
        weekItems = weekArray.toArray(weekItems);

        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireContext());

        dialogBuilder.setTitle("Select your week");

        // The listener captures the local bucket lists, so a tap uses the month that built this
        // dialog.
        dialogBuilder.setItems(weekItems, new DialogInterface.OnClickListener() {
            @Override

            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0: {
                        startDate = week1.get(0);
                        endDate = week1.get(6);

                        // The picker sets finalMonth and finalYear right after getDatesInMonth
                        // returns and before any item can be tapped, so they hold the picked month
                        // by the time this runs.
                        weekTransactionBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), finalMonth) + "," + finalYear + " Week 1"));

                        pdfDate = String.valueOf(Common.getMonthName(requireContext(), finalMonth) + "," + finalYear + " Week 1");

                        break;
                    }
                    case 1: {
                        startDate = week2.get(0);
                        endDate = week2.get(6);

                        weekTransactionBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), finalMonth) + "," + finalYear + " Week 2"));

                        pdfDate = String.valueOf(Common.getMonthName(requireContext(), finalMonth) + "," + finalYear + " Week 2");
                        break;
                    }

                    case 2: {
                        startDate = week3.get(0);
                        endDate = week3.get(6);

                        weekTransactionBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), finalMonth) + "," + finalYear + " Week 3"));

                        pdfDate = String.valueOf(Common.getMonthName(requireContext(), finalMonth) + "," + finalYear + " Week 3");
                        break;
                    }
                    case 3: {
                        startDate = week4.get(0);
                        endDate = week4.get(6);

                        weekTransactionBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), finalMonth) + "," + finalYear + " Week 4"));

                        pdfDate = String.valueOf(Common.getMonthName(requireContext(), finalMonth) + "," + finalYear + " Week 4");
                        break;
                    }
                    case 4: {
                        startDate = week5.get(0);
                        endDate = week5.get(week5.size() - 1);
                        weekTransactionBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), finalMonth) + "," + finalYear + " Week 5"));

                        pdfDate = String.valueOf(Common.getMonthName(requireContext(), finalMonth) + "," + finalYear + " Week 5");
                        break;
                    }
                }

                // Same query and rebuild as the default path. On failure the trace is printed and
                // the old rows stay on screen.
                try {
                    weekReport = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getCustomReport(startDate, endDate);
                    setWeekTransactionRecyclerview(weekReport);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialogBuilder.create();
        dialogBuilder.show();
    }

    private void setClickListener() {

        PushDownAnim.setPushDownAnimTo(weekTransactionBinding.imgSelectTime).setScale(PushDownAnim.MODE_SCALE, 0.90f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The month picker opens at today's month and year and is limited to the years
                // 1900 through 3000.
                if (view.getId() == R.id.img_select_time) {

                    new MonthPickerDialog.Builder(requireContext(), new MonthPickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(int selectedMonth, int selectedYear) {

                            // The picker's month is treated as 0-based and shifted to 1-based,
                            // both for getDatesInMonth and for the label.
                            getDatesInMonth(selectedYear, selectedMonth + 1);
                            finalMonth = selectedMonth + 1;
                            finalYear = selectedYear;
                        }
                    }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH))

                            .setActivatedMonth(Calendar.getInstance().get(Calendar.MONTH))
                            .setMonthAndYearRange(Calendar.JANUARY, Calendar.DECEMBER, 1900, 3000)
                            .build()
                            .show();
                }
            }
        });

    }

    /**
     * Picked month (1-based) and year, read only when building the label text in the week dialog.
     */
    int finalMonth, finalYear;

    private void setDashBoardData() {

        // Amounts are summed by type in float; rows of any other type are skipped. For example,
        // income rows of 500 and 250 with one expense of 200 give 750.0, 200.0 and a balance of
        // 550.0, each shown after the currency symbol.
        float income = 0f, expense = 0f;

        for (int i = 0; i < weekReport.size(); i++) {

            if (weekReport.get(i).getTransactionType() == AllConstants.INCOME_CATEGORY) {

                income = income + weekReport.get(i).getAmount();
            } else if (weekReport.get(i).getTransactionType() == AllConstants.EXPENSE_CATEGORY) {

                expense = expense + weekReport.get(i).getAmount();
            }

        }

        // The currency code comes from the "currency" preference and falls back to "INR" when
        // unset; Common.getCurrencySymbol turns that code into the symbol shown.
        weekTransactionBinding.tvIncomeBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + income));
        weekTransactionBinding.tvExpenseBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + expense));
        weekTransactionBinding.tvCurrentBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + (income - expense)));
        weekTransactionBinding.tvCurrencyIncome.setText(Pref.getStringValue(requireActivity(), "currency", "INR"));
        weekTransactionBinding.tvCurrencyExpense.setText(Pref.getStringValue(requireActivity(), "currency", "INR"));
        weekTransactionBinding.tvCurrencyBalance.setText(Pref.getStringValue(requireActivity(), "currency", "INR"));
    }
}
