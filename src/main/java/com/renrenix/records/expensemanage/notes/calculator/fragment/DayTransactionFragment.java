/*
 * Lists one day's transactions with income, expense and balance totals. It keeps that day both in
 * the static dayReport list and as a readable label in the static pdfDate string, where other
 * classes can reach them. onResume loads today, the date dialog loads the chosen day, and the
 * adapter callback reloads whatever day is in selectedDay, selectedMonth and selectedYear. Each
 * path assigns dayReport first and then calls setDayReportRecyclerview and setDashBoardData,
 * because setDashBoardData reads the static field instead of taking the list as an argument.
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
import com.renrenix.records.expensemanage.notes.calculator.adapter.TransactionAdapter;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.databinding.FragmentDayTransactionBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DayTransactionFragment extends Fragment {

    /**
     * Shared by all instances and replaced on every query; it starts as an empty list rather than
     * null.
     */
    public static List<Transaction> dayReport = new ArrayList<>();
    /**
     * Holds the day, the month name from getMonthName, a comma and the year, in the same form as
     * tvTime. It stays null until onResume or a date pick sets it.
     */
    public static String pdfDate;
    FragmentDayTransactionBinding dayTransactionBinding;
    /**
     * The one-based date of the list on screen, read by the adapter callback to reload it.
     */
    int selectedDay, selectedMonth, selectedYear;

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        dayTransactionBinding = FragmentDayTransactionBinding.inflate(getLayoutInflater());

        // These locals only fill the first label; onResume sets it again together with the
        // selected date and the data.
        int date = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int year = Calendar.getInstance().get(Calendar.YEAR);

        dayTransactionBinding.tvTime.setText(date + " "
                + Common.getMonthName(requireContext(), month) + ","
                + year);

        setClickListener();

        return dayTransactionBinding.getRoot();
    }


    private void setClickListener() {
        PushDownAnim.setPushDownAnimTo(dayTransactionBinding.imgSelectTime)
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
                // The picker's month is zero-based, so every use here adds one.
                dayTransactionBinding.tvTime.setText(day + " "
                        + Common.getMonthName(requireContext(), month + 1) + ","
                        + year);
                try {


                    selectedDay = day;
                    selectedMonth = (month + 1);
                    selectedYear = year;


                    // pdfDate is set before the query, so it follows the picked date even when the
                    // query throws.
                    pdfDate = (selectedDay) + " " + Common.getMonthName(requireContext(), (selectedMonth)) + "," + selectedYear;


                    // dayReport is assigned before setDashBoardData runs, because that method sums
                    // whatever the field holds when it is called.
                    dayReport = DatabaseClient
                            .getInstance(requireContext())
                            .expenseManagerDao()
                            .getDayReport(Common.getTimeStampFromDate(selectedDay + "-"
                                    + (selectedMonth) + "-" + selectedYear));

                    setDayReportRecyclerview(dayReport);
                    setDashBoardData();


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, year, month, date);
        datePickerDialog.show();
    }

    @SuppressLint("SetTextI18n")
    private void setDashBoardData() {
        // Income and expense are summed by the category constants, and other types count toward
        // neither. For 500 income and 200 expense the balance is 300, and an empty dayReport
        // leaves everything at 0.
        float balance = 0;
        float totalIncome = 0, totalExpense = 0;


        for (int i = 0; i < dayReport.size(); i++) {
            if (dayReport.get(i).getTransactionType() == AllConstants.INCOME_CATEGORY) {
                totalIncome = totalIncome + dayReport.get(i).getAmount();
            } else if (dayReport.get(i).getTransactionType() == AllConstants.EXPENSE_CATEGORY) {
                totalExpense = totalExpense + dayReport.get(i).getAmount();
            }
            balance = totalIncome - totalExpense;
        }

        // The amount labels show the currency symbol, a space and the float, so 300 appears as
        // 300.0 after the symbol.
        dayTransactionBinding.tvIncomeBalance.setText(Common.
                getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " +
                totalIncome);
        dayTransactionBinding.tvExpenseBalance.setText(Common.
                getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " +
                totalExpense);
        dayTransactionBinding.tvCurrentBalance.setText(Common.
                getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + balance);

        // These three labels show the raw preference string itself, with "INR" as the default, not
        // the symbol.
        dayTransactionBinding.tvCurrencyIncome.setText(Pref
                .getStringValue(requireActivity(), "currency", "INR"));
        dayTransactionBinding.tvCurrencyExpense.setText(Pref
                .getStringValue(requireActivity(), "currency", "INR"));
        dayTransactionBinding.tvCurrencyBalance.setText(Pref
                .getStringValue(requireActivity(), "currency", "INR"));
    }

    private void setDayReportRecyclerview(List<Transaction> arrayList) {
        dayTransactionBinding.rvDayTransaction.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter is rebuilt on each call. Its callback re-queries the stored date and
        // refreshes both the list and the totals.
        dayTransactionBinding.rvDayTransaction.setAdapter(new TransactionAdapter(requireContext(), arrayList, new TransactionAdapter.DialogClick() {
            @Override
            public void dialogClickCallback() {
                dayReport = DatabaseClient
                        .getInstance(requireContext())
                        .expenseManagerDao()
                        .getDayReport(Common.getTimeStampFromDate(selectedDay + "-"
                                + (selectedMonth) + "-" + selectedYear));

                setDayReportRecyclerview(dayReport);
                setDashBoardData();

            }
        }));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Running on every resume resets the screen to today, replacing any date chosen before the
        // fragment paused.
        setDefaultData();
    }

    @SuppressLint("SetTextI18n")
    private void setDefaultData() {

        selectedDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        selectedMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        selectedYear = Calendar.getInstance().get(Calendar.YEAR);

        dayTransactionBinding.tvTime.setText(selectedDay + " "
                + Common.getMonthName(requireContext(), selectedMonth)
                + "," + selectedYear);
        // The same text as tvTime, kept in the static field for other classes.
        pdfDate = (selectedDay) + " " + Common.getMonthName(requireContext(), (selectedMonth)) + "," + selectedYear;

        try {

            // The query string is day-month-year with a one-based month, such as "5-3-" and the
            // year for the fifth of March.
            dayReport = DatabaseClient
                    .getInstance(requireContext())
                    .expenseManagerDao()
                    .getDayReport(Common.getTimeStampFromDate(selectedDay + "-"
                            + (selectedMonth) + "-" + selectedYear));

            setDayReportRecyclerview(dayReport);
            setDashBoardData();


        } catch (Exception e) {
            // A failing query or bind is printed and swallowed. The label and pdfDate already show
            // today, while dayReport keeps its earlier contents.
            e.printStackTrace();
        }

    }
}
