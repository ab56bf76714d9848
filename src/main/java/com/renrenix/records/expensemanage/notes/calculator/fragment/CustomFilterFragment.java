/*
 * Lets the user pick a start date and then an end date, loads the transactions between them with
 * the DAO's getFilterCustomReport, and shows them in a list with income, expense and balance
 * totals. Both bounds live in two timestamp fields where 0 means not chosen. Picking a start
 * clears the end, and the end picker opens only once a start exists. Each query result is stored
 * in a static list, and setCustomTransactionRecyclerView fills the totals before it binds the
 * adapter.
 */
package com.renrenix.records.expensemanage.notes.calculator.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.adapter.FilterDataAdapter;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.databinding.FragmentCustomFilterBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CustomFilterFragment extends Fragment {

    /**
     * View binding set in onCreateView and read by every helper, so none of them may run before
     * the view exists.
     */
    FragmentCustomFilterBinding customFilterBinding;
    /**
     * Bounds of the range as timestamps; 0 marks an unset bound, and the end-date click checks the
     * start for it.
     */
    long startDateTimeStamp = 0;
    long endDateTimeStamp = 0;
    /**
     * Static, so the latest query result is shared by all instances and outlives the fragment;
     * each end-date pick replaces it rather than appending.
     */
    public static List<Transaction> customReport = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        customFilterBinding = FragmentCustomFilterBinding.inflate(getLayoutInflater());
        // The listeners need the binding's views, so they are wired right after inflation.
        setClickListener();
        return customFilterBinding.getRoot();
    }



    /**
     * Sums amounts by type. Items whose type is neither income nor expense are skipped, and an
     * empty list shows 0.0 in all three labels. Example: incomes of 500 and 200 with an expense of
     * 300 show 700.0, 300.0 and 400.0 after the currency symbol.
     */
    private void setDashBoardData(List<Transaction> filterReport) {
        float totalIncome = 0;
        float totalExpense = 0;
        for (int i = 0; i < filterReport.size(); i++) {
            if (filterReport.get(i).getTransactionType() == AllConstants.INCOME_CATEGORY) {
                totalIncome = totalIncome + filterReport.get(i).getAmount();
            } else if (filterReport.get(i).getTransactionType() == AllConstants.EXPENSE_CATEGORY) {
                totalExpense = totalExpense + filterReport.get(i).getAmount();

            }
        }
        // The stored currency code, passed with "INR" as the default argument, is turned into a
        // symbol and followed by a space and the float total.
        customFilterBinding.tvIncomeBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + totalIncome));
        customFilterBinding.tvExpenseBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + totalExpense));
        customFilterBinding.tvCurrentBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + (totalIncome - totalExpense)));

    }

    private void setClickListener() {
        // One scale-down press animation and one listener serve both date labels, and the listener
        // branches on view id.
        PushDownAnim.setPushDownAnimTo(customFilterBinding.tvStartDate, customFilterBinding.tvEndDate)
                .setScale(PushDownAnim.MODE_SCALE, 0.9f)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_start_date:
                                materialDatePickerDialog(0);
                                break;
                            case R.id.tv_end_date:
                                // The end picker waits for a start, so the query never runs with
                                // only an end bound.
                                if (startDateTimeStamp != 0) {
                                    materialDatePickerDialog(1);
                                } else {
                                    Toast.makeText(requireContext(), "First Select Start Date", Toast.LENGTH_SHORT).show();
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * A dateOrder of 0 sets the start bound, and 1 sets the end bound and runs the query; any
     * other value changes nothing. The dialog always opens on today's date, not on an earlier
     * pick.
     */
    private void materialDatePickerDialog(int dateOrder) {

        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        if (dateOrder == 0) {
                            // DatePicker months count from 0, hence month + 1: the third month
                            // arrives as 2 and is written as 3 in the day-month-year string.
                            startDateTimeStamp = Common.getTimeStampFromDate(dayOfMonth + "-" + (month + 1) + "-" + year);
                            customFilterBinding.tvStartDate.setText((dayOfMonth + "-" + Common.getMonthName(requireContext(), month + 1) + "-" + year));
                            // A new start voids any earlier end, so the end must be picked again,
                            // and that pick re-runs the query.
                            endDateTimeStamp = 0;
                            customFilterBinding.tvEndDate.setText("Select end date");

                        } else if (dateOrder == 1) {
                            endDateTimeStamp = Common.getTimeStampFromDate(dayOfMonth + "-" + (month + 1) + "-" + year);
                            customFilterBinding.tvEndDate.setText((dayOfMonth + "-" + Common.getMonthName(requireContext(), month + 1) + "-" + year));
                            // Data is fetched only here, with both bounds set by now.
                            customReport = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getFilterCustomReport(startDateTimeStamp, endDateTimeStamp);
                            setCustomTransactionRecyclerView(customReport);

                        }

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();

    }

    private void setCustomTransactionRecyclerView(List<Transaction> customReport) {
        setDashBoardData(customReport);
        // Each call creates a new layout manager and adapter, replacing the previous list
        // wholesale.
        customFilterBinding.rvCustomTransaction.setLayoutManager(new LinearLayoutManager(requireContext()));
        customFilterBinding.rvCustomTransaction.setAdapter(new FilterDataAdapter(requireContext(), customReport));


    }
}
