/*
 * Shows one day's transactions with that day's income, expense and balance totals, starting from
 * today and letting the user pick another date. onCreateView queries the database for today, fills
 * the date label and hands the list to setDayReportRecyclerview, which binds the list and then
 * calls setDashBoardData for the totals. Picking a date in the dialog runs the same query and
 * binding for the chosen day. The latest result is kept in the static dayReport field, which every
 * instance of the class shares.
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
import com.renrenix.records.expensemanage.notes.calculator.adapter.FilterDataAdapter;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.databinding.FragmentDayFilterBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DayFilterFragment extends Fragment {

    FragmentDayFilterBinding dayFilterBinding;

    /**
     * Static, so each new query replaces it for every instance of the class; it starts as an empty
     * list rather than null.
     */
    public static List<Transaction> dayReport = new ArrayList<>();


    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        dayFilterBinding = FragmentDayFilterBinding.inflate(getLayoutInflater());

        // The query string is day-month-year with Calendar's zero-based month shifted up by one,
        // so the fifth of March gives "5-3-" followed by the year; Common.getTimeStampFromDate
        // converts it for getFilterDayReport.
        dayReport = DatabaseClient
                .getInstance(requireContext())
                .expenseManagerDao()
                .getFilterDayReport(Common.getTimeStampFromDate(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "-"
                        + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-"
                        + Calendar.getInstance().get(Calendar.YEAR)));


        // The label shows the day, the month name from getMonthName (given a one-based month),
        // then a comma and the year with no space.
        dayFilterBinding.tvTime.setText(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + " "
                + Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + ","
                + Calendar.getInstance().get(Calendar.YEAR));

        setDayReportRecyclerview(dayReport);

        setClickListener();

        return dayFilterBinding.getRoot();

    }

    private void setClickListener() {
        PushDownAnim.setPushDownAnimTo(dayFilterBinding.imgSelectTime)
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
        // The dialog opens on today; Calendar.MONTH and DatePickerDialog both use zero-based
        // months, so no shift is needed here.
        Calendar newCalendar = Calendar.getInstance();
        int year = newCalendar.get(Calendar.YEAR);
        int month = newCalendar.get(Calendar.MONTH);
        int date = newCalendar.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), new DatePickerDialog.OnDateSetListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // onDateSet also reports a zero-based month, so it is shifted up by one for the
                // label and for the query string.
                dayFilterBinding.tvTime.setText(day + " " + Common.getMonthName(requireContext(), month + 1) + "," + year);
                try {
                    dayReport = DatabaseClient
                            .getInstance(requireContext())
                            .expenseManagerDao()
                            .getFilterDayReport(Common.getTimeStampFromDate(day + "-" + (month + 1) + "-" + year));

                    setDayReportRecyclerview(dayReport);
                    setDashBoardData(dayReport);
                } catch (Exception e) {
                    // A failing query or bind is only printed, so the label already shows the new
                    // date while the list and totals keep the previous day's data.
                    e.printStackTrace();
                }
            }
        }, year, month, date);
        datePickerDialog.show();
    }

    private void setDayReportRecyclerview(List<Transaction> arrayList) {
        // A new layout manager and adapter are created on every call, so the list is replaced
        // rather than updated in place.
        dayFilterBinding.rvDayTransaction.setLayoutManager(new LinearLayoutManager(requireContext()));
        dayFilterBinding.rvDayTransaction.setAdapter(new FilterDataAdapter(requireContext(), arrayList));
        setDashBoardData(arrayList);
    }


    @SuppressLint("SetTextI18n")
    private void setDashBoardData(List<Transaction> transactions) {
        // Balance is income minus expense, and a type matching neither constant adds to neither
        // sum; 500 income and 200 expense give 300, and an empty list leaves all three at 0.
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

        // Each label is the symbol from Common.getCurrencySymbol for the saved "currency"
        // preference ("INR" as the default), a space, then the float, so 300 prints as 300.0.
        dayFilterBinding.tvIncomeBalance.setText(Common.
                getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " +
                totalIncome);
        dayFilterBinding.tvExpenseBalance.setText(Common.
                getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " +
                totalExpense);
        dayFilterBinding.tvCurrentBalance.setText(Common.
                getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + balance);

    }

}
