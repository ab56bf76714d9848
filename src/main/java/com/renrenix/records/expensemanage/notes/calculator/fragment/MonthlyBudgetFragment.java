/*
 * Builds a one-month budget summary for the month and year held in static fields on MainActivity.
 * It adds up every budget row for that month, and for each row adds that category's expense total
 * for the same month. It then shows the budget, the amount spent, the amount left and a
 * percent-used bar. The bar and text are coloured by how much has been used. A tap on the "more"
 * view opens BudgetActivity.
 */
package com.renrenix.records.expensemanage.notes.calculator.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.activity.BudgetActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.MainActivity;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Budget;
import com.renrenix.records.expensemanage.notes.calculator.databinding.FragmentMonthlyBudgetBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.List;

public class MonthlyBudgetFragment extends Fragment {
    /**
     * Inflated in onCreateView before setBudgetData runs, which writes every value into its views.
     */
    FragmentMonthlyBudgetBinding monthlyBudgetBinding;

    public MonthlyBudgetFragment() {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        monthlyBudgetBinding = FragmentMonthlyBudgetBinding.inflate(getLayoutInflater());

        // The month and year are read once, when the view is built, so a later change shows only
        // after the view is built again.
        setBudgetData(MainActivity.budgetSelectedMonth, MainActivity.budgetSelectedYear);

        // Shrinks the view to 90% while it is pressed, then opens the full budget screen.
        PushDownAnim.setPushDownAnimTo(monthlyBudgetBinding.tvMoreMonthlyBudget).setScale(PushDownAnim.MODE_SCALE, 0.9f).setOnClickListener(view -> {
            startActivity(new Intent(requireActivity(), BudgetActivity.class));
        });

        return monthlyBudgetBinding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    private void setBudgetData(int budgetSelectedMonth, int budgetSelectedYear) {
        // The DAO returns a list directly, so these queries run on the calling thread, which here
        // is onCreateView.
        List<Budget> budgetList = DatabaseClient.getInstance(requireActivity())
                .expenseManagerDao().getBudgetData(budgetSelectedMonth, budgetSelectedYear);
        float budgetAmount = 0.0f, expenseAmount = 0.0f;

        // Spending is counted only for categories that have a budget row, so expenses in
        // unbudgeted categories stay out of the total.
        for (int i = 0; i < budgetList.size(); i++) {
            budgetAmount += budgetList.get(i).getAmount();
            expenseAmount += DatabaseClient.getInstance(requireActivity())
                    .expenseManagerDao().getCategoryMonthTotal(AllConstants.EXPENSE_TRANSACTION, budgetList.get(i).getCategory(),
                            budgetSelectedMonth, budgetSelectedYear);
        }

        // Goes negative once spending passes the budget.
        float remaining = (budgetAmount - expenseAmount);

        // The symbol comes from the "currency" preference, which falls back to "INR" when it is
        // not set.
        monthlyBudgetBinding.tvMonthlyBudgetAmount.setText(Common.getCurrencySymbol(Pref.getStringValue(requireActivity(), "currency", "INR")) + " " + budgetAmount);
        monthlyBudgetBinding.tvMonthlyExpenseAmount.setText(Common.getCurrencySymbol(Pref.getStringValue(requireActivity(), "currency", "INR")) + " " + expenseAmount);

        // Without any budget there is nothing to compare against, so show no progress
        float progress = budgetAmount != 0.0f ? (expenseAmount * 100) / budgetAmount : 0.0f;

        // An overspent month shows 0 left rather than a negative amount.
        if (remaining < 0.0f)
            monthlyBudgetBinding.tvMonthlyRemainingBalance.setText(Common.getCurrencySymbol(Pref.getStringValue(requireActivity(), "currency", "INR")) + " 0");
        else
            monthlyBudgetBinding.tvMonthlyRemainingBalance.setText(Common.getCurrencySymbol(Pref.getStringValue(requireActivity(), "currency", "INR")) + " " + (remaining));

        // Progress can pass 100, for example 300 spent against 200 gives 150. With 250 spent of
        // 400, progress is 62.5, the bar gets Math.round(62.5) = 63, and the text reads "62.50 %".
        monthlyBudgetBinding.monthBudgetProgress.setProgress(Math.round(progress));
        // The inner format rounds to two decimals in the default locale, and the outer one adds
        // the percent sign.
        monthlyBudgetBinding.tvProgress.setText(String.format("%s %%", String.format("%.2f", progress)));

        // The bounds are inclusive: exactly 50 is green, above 50 up to 90 is yellow, above 90 is
        // red. A month with no budget has progress 0, so it is green.
        if (progress <= 50) {
            monthlyBudgetBinding.tvProgress.setTextColor(ContextCompat.getColor(requireActivity(), R.color.green));
            monthlyBudgetBinding.monthBudgetProgress.setIndicatorColor(ContextCompat.getColor(requireActivity(), R.color.green));
        } else if (progress <= 90) {
            monthlyBudgetBinding.tvProgress.setTextColor(ContextCompat.getColor(requireActivity(), R.color.yellow));
            monthlyBudgetBinding.monthBudgetProgress.setIndicatorColor(ContextCompat.getColor(requireActivity(), R.color.yellow));
        } else {
            monthlyBudgetBinding.tvProgress.setTextColor(ContextCompat.getColor(requireActivity(), R.color.red));
            monthlyBudgetBinding.monthBudgetProgress.setIndicatorColor(ContextCompat.getColor(requireActivity(), R.color.red));
        }
    }
}
