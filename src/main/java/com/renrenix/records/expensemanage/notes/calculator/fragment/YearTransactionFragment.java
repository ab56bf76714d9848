/*
 * Lists a year's transactions and shows its income, expense and balance totals. It loads the
 * current year on each resume and a picked year from the year-only picker. Each load is stored in
 * the public static yearReport list and its year text in the static pdfDate, so both can be read
 * from outside any instance. setYearTransactionRecyclerView is the render path; its
 * setDashBoardData sums the static list rather than the argument, so yearReport has to be assigned
 * before each render, as every caller here does.
 */
package com.renrenix.records.expensemanage.notes.calculator.fragment;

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
import com.renrenix.records.expensemanage.notes.calculator.databinding.FragmentYearTransactionBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.thekhaeng.pushdownanim.PushDownAnim;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class YearTransactionFragment extends Fragment {
    /**
     * Created in onCreateView; every later method depends on it.
     */
    FragmentYearTransactionBinding yearTransactionBinding;
    /**
     * The year last loaded; the adapter callback queries it again to reload the same year.
     */
    int userSelectedYear;
    /**
     * Shared by all instances and overwritten by every load here; it starts as an empty list.
     */
    public static List<Transaction> yearReport = new ArrayList<>();
    /**
     * The loaded year as a decimal string, set together with tvTime; null until the first load.
     */
    public static String pdfDate;

    public YearTransactionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        yearTransactionBinding = FragmentYearTransactionBinding.inflate(getLayoutInflater());
        setClickListener();
        return yearTransactionBinding.getRoot();
    }
    private void setClickListener(){
        PushDownAnim.setPushDownAnimTo(yearTransactionBinding.imgSelectTime).setScale(PushDownAnim.MODE_SCALE, 0.9f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.img_select_time:
                        final Calendar today = Calendar.getInstance();
                        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(requireContext(),
                                new MonthPickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(int selectedMonth, int selectedYear) {
                                        try {
                                            // If the query throws, userSelectedYear already holds
                                            // the new year while yearReport, the label and pdfDate
                                            // keep their old values.
                                            userSelectedYear = selectedYear;
                                            yearReport = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getYearReport(selectedYear);
                                            setYearTransactionRecyclerView(yearReport);
                                            yearTransactionBinding.tvTime.setText(selectedYear +"");
                                            // Written after the label, so both carry the same year
                                            // text.
                                            pdfDate = selectedYear + "";
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                }, today.get(Calendar.YEAR), today.get(Calendar.MONTH));

                        builder
                                .setActivatedYear(Calendar.getInstance().get(Calendar.YEAR))
                                .setYearRange(1900, 3000)
                                .showYearOnly()
                                .build()
                                .show();
                        break;
                }
            }
        });
    }
    private void setDefaultData(){
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        userSelectedYear = currentYear;
        yearTransactionBinding.tvTime.setText(currentYear + "");
        // The label and pdfDate are set before the query, so they name the current year even if
        // loading throws.
        pdfDate = currentYear + "";
        try {
            yearReport = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getYearReport(currentYear);
            setYearTransactionRecyclerView(yearReport);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void setYearTransactionRecyclerView(List<Transaction> yearTransactionList){
        // Totals come from the static yearReport, which each caller assigns just before passing it
        // here, so the labels match the list.
        setDashBoardData();

        yearTransactionBinding.rvYearTransaction.setLayoutManager(new LinearLayoutManager(requireContext()));
        // A new adapter is built on every render. Its callback loads userSelectedYear into
        // yearReport again and renders again.
        yearTransactionBinding.rvYearTransaction.setAdapter(new TransactionAdapter(requireContext(), yearTransactionList, new TransactionAdapter.DialogClick() {
            @Override
            public void dialogClickCallback() {
                yearReport = DatabaseClient.getInstance(requireContext())
                        .expenseManagerDao()
                        .getYearReport(userSelectedYear);
                setYearTransactionRecyclerView(yearReport);
            }
        }));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets the screen to the current year and replaces yearReport and pdfDate.
        setDefaultData();
    }

  /**
   * Sums the amounts by *_CATEGORY type. The balance is income minus expense and can go negative:
   * 200 of income and 350 of expense show -150.0.
   */
  private void setDashBoardData() {
    float totalIncome = 0;
    float totalExpense = 0;
    for (int i = 0; i < yearReport.size(); i++) {
      if(yearReport.get(i).getTransactionType() == AllConstants.INCOME_CATEGORY) {
        float currentIncome = yearReport.get(i).getAmount();
        totalIncome += currentIncome;
      } else if(yearReport.get(i).getTransactionType() == AllConstants.EXPENSE_CATEGORY){
        float currentExpense = yearReport.get(i).getAmount();
        totalExpense += currentExpense;
      }
    }
    yearTransactionBinding.tvIncomeBalance.setText(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR"))
      + " " + totalIncome+ "");
    yearTransactionBinding.tvExpenseBalance.setText(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + totalExpense+"");
    yearTransactionBinding.tvCurrentBalance.setText(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + (totalIncome - totalExpense) + "");
    // These three labels show the raw preference code (default "INR"), while the labels above show
    // the symbol mapped from it.
    yearTransactionBinding.tvCurrencyIncome.setText(Pref.getStringValue(requireActivity(), "currency", "INR"));
    yearTransactionBinding.tvCurrencyExpense.setText(Pref.getStringValue(requireActivity(), "currency", "INR"));
    yearTransactionBinding.tvCurrencyBalance.setText(Pref.getStringValue(requireActivity(), "currency", "INR"));
  }
}
