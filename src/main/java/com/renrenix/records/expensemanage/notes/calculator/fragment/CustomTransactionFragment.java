/*
 * Lets the user pick a date range and loads its transactions with the DAO's getCustomReport into a
 * static list. The list is shown with a TransactionAdapter alongside income, expense and balance
 * totals. The bounds sit in timestamp fields where 0 means unset: a new start clears the end, the
 * end picker needs a start, and the chosen dates are also kept as static text labels. onResume,
 * the end-date pick and the adapter's callback each re-run the query with the current bounds and
 * then call setCustomTransactionRecyclerView. Its totals read the static list rather than its
 * argument.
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
import com.renrenix.records.expensemanage.notes.calculator.adapter.TransactionAdapter;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.databinding.FragmentCustomTransactionBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CustomTransactionFragment extends Fragment {

    /**
     * Set in onCreateView; all helpers read it, so none may run before the view is created.
     */
    FragmentCustomTransactionBinding customTransactionBinding;
    /**
     * Bounds of the range, where 0 means not chosen. These are per-instance fields, so a new
     * instance starts with both at 0.
     */
    long startDateTimeStamp = 0;
    long endDateTimeStamp = 0;
    /**
     * Day-month-year labels of the chosen bounds, static so they outlive the fragment instance;
     * each is set only when its own date is picked.
     */
    public static String pdfStartDate;
    public static String pdfEndDate;
    /**
     * Static result of the latest query. setDashBoardData reads it, so it must be assigned before
     * the totals are computed.
     */
    public static List<Transaction> customReport = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        customTransactionBinding = FragmentCustomTransactionBinding.inflate(getLayoutInflater());
        // The listeners need the inflated views, hence the wiring right after inflation.
        setClickListener();


        return customTransactionBinding.getRoot();
    }


    private void setDefaultData() {

    }

    private void setClickListener() {
        PushDownAnim.setPushDownAnimTo(customTransactionBinding.tvStartDate, customTransactionBinding.tvEndDate)
                .setScale(PushDownAnim.MODE_SCALE, 0.9f)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_start_date:
                                materialDatePickerDialog(0);
                                break;
                            case R.id.tv_end_date:
                                // Without a start, a toast asks for one and no picker opens.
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
     * A dateOrder of 0 sets the start, and 1 sets the end and loads data. The picker opens on
     * today's date each time.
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
                            // DatePicker months are zero-based: the first month arrives as 0 and
                            // is written as 1 in the day-month-year string.
                            startDateTimeStamp = Common.getTimeStampFromDate(dayOfMonth + "-" + (month + 1) + "-" + year);
                            customTransactionBinding.tvStartDate.setText((dayOfMonth + "-" + Common.getMonthName(requireContext(), month + 1) + "-" + year));
                            // Same text as the start label, kept in the static field.
                            pdfStartDate = (dayOfMonth + "-" + Common.getMonthName(requireContext(), month + 1) + "-" + year);

                            // A fresh start voids the old end, so both the timestamp and its label
                            // reset.
                            endDateTimeStamp = 0;
                            customTransactionBinding.tvEndDate.setText("Select end date");

                        } else if (dateOrder == 1) {
                            endDateTimeStamp = Common.getTimeStampFromDate(dayOfMonth + "-" + (month + 1) + "-" + year);
                            customTransactionBinding.tvEndDate.setText((dayOfMonth + "-" + Common.getMonthName(requireContext(), month + 1) + "-" + year));
                            pdfEndDate = (dayOfMonth + "-" + Common.getMonthName(requireContext(), month + 1) + "-" + year);

                            // Assigned to the static field first, since setDashBoardData sums that
                            // field and not its own argument.
                            customReport = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getCustomReport(startDateTimeStamp, endDateTimeStamp);
                            setCustomTransactionRecyclerView(customReport);

                        }

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();

    }

    /**
     * Sets the labels, then replaces the layout manager and adapter. The adapter's callback
     * re-queries with the current bounds and re-enters here, so the list and totals refresh
     * together.
     */
    private void setCustomTransactionRecyclerView(List<Transaction> transactionList) {
        setDashBoardData();
        customTransactionBinding.rvCustomTransaction.setLayoutManager(new LinearLayoutManager(requireContext()));
        customTransactionBinding.rvCustomTransaction.setAdapter(new TransactionAdapter(requireContext(), transactionList, new TransactionAdapter.DialogClick() {
            @Override
            public void dialogClickCallback() {
                customReport = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getCustomReport(startDateTimeStamp, endDateTimeStamp);
                setCustomTransactionRecyclerView(customReport);
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queries on every resume so the list and totals are rebuilt from the database. Before
        // any dates are picked, both bounds are 0 and the query runs with those.
        customReport = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getCustomReport(startDateTimeStamp, endDateTimeStamp);
        setCustomTransactionRecyclerView(customReport);
    }

    /**
     * Sums the static list by type; rows of other types are skipped, and an empty list shows 0.0
     * in all three labels. Example: income 1000 and expense 250 show 1000.0, 250.0 and 750.0 after
     * the symbol.
     */
    private void setDashBoardData() {

        float totalIncome = 0;
        float totalExpense = 0;
        for (int i = 0; i < customReport.size(); i++) {
            if (customReport.get(i).getTransactionType() == AllConstants.INCOME_CATEGORY) {
                totalIncome = totalIncome + customReport.get(i).getAmount();
            } else if (customReport.get(i).getTransactionType() == AllConstants.EXPENSE_CATEGORY) {
                totalExpense = totalExpense + customReport.get(i).getAmount();

            }
        }
        customTransactionBinding.tvIncomeBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + totalIncome));
        customTransactionBinding.tvExpenseBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + totalExpense));
        customTransactionBinding.tvCurrentBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + (totalIncome - totalExpense)));


        // The raw currency code, passed with "INR" as the default argument, fills the three
        // currency labels that sit next to the symbol-prefixed balances.
        customTransactionBinding.tvCurrencyIncome.setText(Pref.getStringValue(requireActivity(), "currency", "INR"));
        customTransactionBinding.tvCurrencyExpense.setText(Pref.getStringValue(requireActivity(), "currency", "INR"));
        customTransactionBinding.tvCurrencyBalance.setText(Pref.getStringValue(requireActivity(), "currency", "INR"));

    }


}
