/*
 * Lists one month's transactions with income, expense and balance totals. It reloads the current
 * month on every onResume and loads any month picked in the dialog. Each load assigns the static
 * monthReport from the DAO's getMonthReport and passes it to setMonthTransactionRecyclerView. That
 * method recomputes the totals from the static field and attaches a TransactionAdapter whose
 * callback re-queries the same month. The static pdfDate is kept in step with the label of the
 * month on display.
 */
package com.renrenix.records.expensemanage.notes.calculator.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.adapter.TransactionAdapter;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.databinding.FragmentMonthTransactionBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.thekhaeng.pushdownanim.PushDownAnim;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthTransactionFragment extends Fragment {

    FragmentMonthTransactionBinding monthTransactionBinding;
    int userSelectedMonth, userSelectedYear;
    /**
     * A static list holding the month last loaded; setDashBoardData reads it directly instead of
     * taking a parameter.
     */
    public static List<Transaction> monthReport = new ArrayList<>();
    /**
     * A static text for the month on display, built like the on-screen label from the month name,
     * a comma and the year.
     */
    public static String pdfDate;

    public MonthTransactionFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        monthTransactionBinding = FragmentMonthTransactionBinding.inflate(getLayoutInflater());
        setClickListener();
        return monthTransactionBinding.getRoot();
    }

    private void setClickListener() {
        PushDownAnim.setPushDownAnimTo(monthTransactionBinding.imgSelectTime).setScale(PushDownAnim.MODE_SCALE, 0.9f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.img_select_time) {
                    new MonthPickerDialog.Builder(requireContext(), new MonthPickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(int selectedMonth, int selectedYear) {
                            try {
                                // The zero-based picker month is converted first, and the static
                                // list is replaced before the rebuild so that the totals read the
                                // new month.
                                userSelectedMonth = selectedMonth + 1;
                                userSelectedYear = selectedYear;
                                monthReport = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getMonthReport(userSelectedMonth, userSelectedYear);
                                setMonthTransactionRecyclerView(monthReport);
                                pdfDate = String.valueOf(Common.getMonthName(requireContext(), userSelectedMonth) + ", " + userSelectedYear);
                                monthTransactionBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), userSelectedMonth) + ", " + userSelectedYear));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH)).setActivatedMonth(Calendar.getInstance().get(Calendar.MONTH)).setMonthAndYearRange(Calendar.JANUARY, Calendar.DECEMBER, 1900, 3000).build().show();
                }
            }
        });
    }

    private void setDefaultData() {
        // Runs before monthReport is reloaded below, so it first shows totals for whatever list
        // the static field held. The call inside setMonthTransactionRecyclerView then recomputes
        // them for the current month.
        setDashBoardData();
        // Uses the current month, 1-based: zero-based 4 becomes 5 (May). This path formats the
        // label and pdfDate with "," and no space, while the picker path uses ", ".
        userSelectedMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        userSelectedYear = Calendar.getInstance().get(Calendar.YEAR);
        monthTransactionBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), userSelectedMonth) + "," + userSelectedYear));
        pdfDate = String.valueOf(Common.getMonthName(requireContext(), userSelectedMonth) + "," + userSelectedYear);
        try {
            monthReport = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getMonthReport(userSelectedMonth, userSelectedYear);
            setMonthTransactionRecyclerView(monthReport);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setMonthTransactionRecyclerView(List<Transaction> transactionList) {
        setDashBoardData();
        monthTransactionBinding.rvMonthTransaction.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The callback refreshes through the static field and this same method, so the list and
        // totals both follow the stored month and year.
        monthTransactionBinding.rvMonthTransaction.setAdapter(new TransactionAdapter(requireContext(), transactionList, () -> {
            monthReport = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getMonthReport(userSelectedMonth, userSelectedYear);
            setMonthTransactionRecyclerView(monthReport);
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        setDefaultData();
    }

    /**
     * Sums the static monthReport rather than a passed list, so callers must assign it first. For
     * example, income 300 and expense 120 give 300.0, 120.0 and 180.0 after the currency symbol.
     */
    private void setDashBoardData() {
        float totalIncome = 0f, totalExpense = 0f, currentBalance;
        for (int i = 0; i < monthReport.size(); i++) {
            if (monthReport.get(i).getTransactionType() == AllConstants.INCOME_CATEGORY) {
                totalIncome += monthReport.get(i).getAmount();
            } else if (monthReport.get(i).getTransactionType() == AllConstants.EXPENSE_CATEGORY) {
                totalExpense += monthReport.get(i).getAmount();
            }
        }
        monthTransactionBinding.tvIncomeBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + totalIncome));
        monthTransactionBinding.tvExpenseBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + totalExpense));
        currentBalance = totalIncome - totalExpense;
        monthTransactionBinding.tvCurrentBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + currentBalance));
        // These labels show the raw "currency" preference value, defaulting to "INR", while the
        // balances above use the symbol derived from that value.
        monthTransactionBinding.tvCurrencyIncome.setText(Pref.getStringValue(requireActivity(), "currency", "INR"));
        monthTransactionBinding.tvCurrencyExpense.setText(Pref.getStringValue(requireActivity(), "currency", "INR"));
        monthTransactionBinding.tvCurrencyBalance.setText(Pref.getStringValue(requireActivity(), "currency", "INR"));
    }
}
