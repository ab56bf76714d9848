/*
 * Shows one month's transactions as a list with income, expense and balance totals. It starts at
 * the current month and switches when the user picks another month. Both onCreateView and the
 * picker callback fetch the month through the DAO's getFilterMonthReport and store the result in
 * the static monthReport. They then hand that list to setMonthTransactionRecyclerView, which first
 * fills the totals and then attaches a fresh adapter. The month passed to the DAO is 1-based on
 * both paths.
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
import com.renrenix.records.expensemanage.notes.calculator.adapter.FilterDataAdapter;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.databinding.FragmentMonthFilterBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.thekhaeng.pushdownanim.PushDownAnim;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthFilterFragment extends Fragment {
    FragmentMonthFilterBinding monthFilterBinding;
    int userSelectedMonth, userSelectedYear;
    /**
     * Static, so it keeps the last month loaded across instances of this fragment; each query
     * replaces the list rather than adding to it.
     */
    public static List<Transaction> monthReport = new ArrayList<>();

    public MonthFilterFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        monthFilterBinding = FragmentMonthFilterBinding.inflate(getLayoutInflater());

        // Calendar.MONTH is zero-based, hence the +1: in March it yields 2, so the DAO receives 3
        // together with the current year.
        monthReport = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getFilterMonthReport(Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.YEAR));

        monthFilterBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + ", " + Calendar.getInstance().get(Calendar.YEAR)));
        setMonthTransactionRecyclerView(monthReport);

        setClickListener();
        return monthFilterBinding.getRoot();
    }

    /**
     * Sums amounts by transaction type over the given list, and rows that match neither constant
     * count toward nothing. For example, incomes of 100 and 50 plus an expense of 30 show 150.0,
     * 30.0 and a balance of 120.0. Each figure is prefixed by the symbol for the "currency"
     * preference, which defaults to "INR".
     */
    private void setDashBoardData(List<Transaction> filterReport) {
        float totalIncome = 0f, totalExpense = 0f, currentBalance;
        for (int i = 0; i < filterReport.size(); i++) {
            if (filterReport.get(i).getTransactionType() == AllConstants.INCOME_CATEGORY) {
                totalIncome += filterReport.get(i).getAmount();
            } else if (filterReport.get(i).getTransactionType() == AllConstants.EXPENSE_CATEGORY) {
                totalExpense += filterReport.get(i).getAmount();
            }
        }
        monthFilterBinding.tvIncomeBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + totalIncome));
        monthFilterBinding.tvExpenseBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + totalExpense));
        currentBalance = totalIncome - totalExpense;
        monthFilterBinding.tvCurrentBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + currentBalance));

    }

    /**
     * The totals are written before the adapter is swapped, and every call creates a new
     * LinearLayoutManager and FilterDataAdapter instead of updating the existing ones.
     */
    private void setMonthTransactionRecyclerView(List<Transaction> filterReport) {
        setDashBoardData(filterReport);
        monthFilterBinding.rvMonthTransaction.setLayoutManager(new LinearLayoutManager(requireContext()));
        monthFilterBinding.rvMonthTransaction.setAdapter(new FilterDataAdapter(requireContext(), filterReport));
    }

    private void setClickListener() {
        // The press animation scales the icon to 90%, and the id check passes for the time icon,
        // the view this listener is attached to.
        PushDownAnim.setPushDownAnimTo(monthFilterBinding.imgSelectTime).setScale(PushDownAnim.MODE_SCALE, 0.9f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.img_select_time) {
                    // The dialog opens on the current year and month and allows any month from
                    // January 1900 through December 3000.
                    new MonthPickerDialog.Builder(requireContext(), new MonthPickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(int selectedMonth, int selectedYear) {
                            try {
                                // The picker reports zero-based months like Calendar, so
                                // selectedMonth 0 (January) becomes 1 before the query and the
                                // label use it.
                                userSelectedMonth = selectedMonth + 1;
                                userSelectedYear = selectedYear;
                                monthReport = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getFilterMonthReport(userSelectedMonth, userSelectedYear);
                                setMonthTransactionRecyclerView(monthReport);
                                monthFilterBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), userSelectedMonth) + ", " + userSelectedYear));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH)).setActivatedMonth(Calendar.getInstance().get(Calendar.MONTH)).setMonthAndYearRange(Calendar.JANUARY, Calendar.DECEMBER, 1900, 3000).build().show();
                }
            }
        });
    }
}
