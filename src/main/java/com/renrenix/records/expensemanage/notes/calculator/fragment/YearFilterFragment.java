/*
 * Lists one whole year's transactions and shows their income, expense and balance totals.
 * onCreateView loads the current year from the DAO, labels it, wires up the picker and fills the
 * list. Picking a year in the year-only picker queries the DAO with that year and rebuilds the
 * list and totals through setYearTransactionRecyclerView, while the static yearReport keeps the
 * last rows loaded.
 */
package com.renrenix.records.expensemanage.notes.calculator.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.adapter.FilterDataAdapter;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.databinding.FragmentYearFilterBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.thekhaeng.pushdownanim.PushDownAnim;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class YearFilterFragment extends Fragment {


    FragmentYearFilterBinding yearFilterBinding;
    int userSelectedYear;
    /**
     * Static, so the rows are shared by every instance of this fragment and outlive it.
     */
    public static List<Transaction> yearReport = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        yearFilterBinding = FragmentYearFilterBinding.inflate(getLayoutInflater());




        // yearReport holds the current year's rows, which the list and totals show first.
        yearReport = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getFilterYearReport(Calendar.getInstance().get(Calendar.YEAR));

        // The label shows only the year, as plain digits.
        yearFilterBinding.tvTime.setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));


        setClickListener();

        setYearTransactionRecyclerView(yearReport);



        return yearFilterBinding.getRoot();
    }

    /**
     * Totals the list it is given, not a shared field. Income and expense amounts are summed in
     * float and other types are skipped. For example, income of 1000 and expense of 400 show
     * 1000.0, 400.0 and 600.0 after the currency symbol, and "INR" is used when no currency
     * preference is set.
     */
    private void setDashBoardData(List<Transaction> yearTransactions) {

        float income = 0f, expense = 0f;

        for (int i = 0; i < yearTransactions.size(); i++) {

            if (yearTransactions.get(i).getTransactionType() == AllConstants.INCOME_CATEGORY) {

                income = income + yearTransactions.get(i).getAmount();
            } else if (yearTransactions.get(i).getTransactionType() == AllConstants.EXPENSE_CATEGORY) {

                expense = expense + yearTransactions.get(i).getAmount();
            }

        }

        yearFilterBinding.tvIncomeBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) +" "+ income));
        yearFilterBinding.tvExpenseBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) +" "+ expense));
        yearFilterBinding.tvCurrentBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) +" "+ (income - expense)));

    }

    private void setClickListener() {


        PushDownAnim.setPushDownAnimTo(yearFilterBinding.imgSelectTime).setScale(PushDownAnim.MODE_SCALE, 0.90f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.img_select_time) {

                    // With showYearOnly, only selectedYear is used and the month argument is
                    // ignored. The picker starts at the current year and is limited to 1900
                    // through 3000.
                    new MonthPickerDialog.Builder(requireContext(), new MonthPickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(int selectedMonth, int selectedYear) {

                            // If the query or the rebuild throws, the trace is printed and the
                            // label keeps the previous year, because it is set only after the list
                            // is rebuilt.
                            try {

                                userSelectedYear = selectedYear;
                                yearReport = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getFilterYearReport(selectedYear);
                                setYearTransactionRecyclerView(yearReport);

                                yearFilterBinding.tvTime.setText(String.valueOf(selectedYear));


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH))

                            .setActivatedYear(Calendar.getInstance().get(Calendar.YEAR))
                            .setYearRange(1900, 3000)
                            .showYearOnly()
                            .build()
                            .show();
                }
            }
        });

    }


    /**
     * The parameter hides the static yearReport. Totals are computed first, then a new layout
     * manager and FilterDataAdapter replace the previous ones on every call.
     */
    private void setYearTransactionRecyclerView(List<Transaction> yearReport) {

        setDashBoardData(yearReport);
        yearFilterBinding.rvYearTransaction.setLayoutManager(new LinearLayoutManager(requireContext()));
        yearFilterBinding.rvYearTransaction.setAdapter(new FilterDataAdapter(requireContext(), yearReport));


    }
}
