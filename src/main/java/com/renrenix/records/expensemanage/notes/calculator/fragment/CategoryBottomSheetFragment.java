/*
 * Bottom sheet listing saved categories in a three-column grid and passing the tapped name back to
 * the screen that opened it. With a budget dialog it lists expense categories and writes the name
 * into that dialog's et_category field. With an add-transaction binding it lists income or expense
 * categories by the given type, and fills that screen's category field and
 * AddTransactionActivity.selectedCategory. The add button closes this sheet and opens
 * AddCategoryBottomSheetFragment with the same target.
 */
package com.renrenix.records.expensemanage.notes.calculator.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.activity.AddTransactionActivity;
import com.renrenix.records.expensemanage.notes.calculator.adapter.CategoryAdapter;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Category;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivityAddTransactionBinding;
import com.renrenix.records.expensemanage.notes.calculator.databinding.FragmentCategoryBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

public class CategoryBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    FragmentCategoryBinding categoryBinding;
    String transactionType;
    ActivityAddTransactionBinding addTransactionBinding;
    Dialog addBudgetDialog;

    /**
     * Leaves addTransactionBinding, addBudgetDialog and transactionType all null.
     */
    public CategoryBottomSheetFragment() {
    }

    public CategoryBottomSheetFragment(ActivityAddTransactionBinding addTransactionBinding, String transactionType) {
        this.addTransactionBinding = addTransactionBinding;
        this.transactionType = transactionType;
    }
    public CategoryBottomSheetFragment(Dialog addBudgetDialog) {
        this.addBudgetDialog = addBudgetDialog;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        categoryBinding = FragmentCategoryBinding.inflate(inflater, container, false);
        setCategoryRecyclerView();
        categoryBinding.imgClose.setOnClickListener(this);
        categoryBinding.fabAddCategory.setOnClickListener(this);
        return categoryBinding.getRoot();
    }

    private void setCategoryRecyclerView() {
        // Expense is the default handed to the adapter when neither typed branch runs, including
        // the budget path.
        int transactionTypeValue = AllConstants.EXPENSE_TRANSACTION;

        List<Category> categoryList = new ArrayList<>();
        try {
            // The dialog is checked first because the budget-dialog constructor leaves
            // transactionType null. A null type reaching equalsIgnoreCase throws into the catch
            // below.
            if (addBudgetDialog != null) {
                categoryList.clear();
                // The DAO's list replaces the local empty list rather than being copied into it.
                categoryList = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getCategory(AllConstants.EXPENSE_CATEGORY);

            } else if (transactionType.equalsIgnoreCase("Income")) {
                categoryList.clear();
                transactionTypeValue = AllConstants.INCOME_TRANSACTION;
                categoryList = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getCategory(AllConstants.INCOME_CATEGORY);

            } else if (transactionType.equalsIgnoreCase("Expense")) {
                // expense categories and expense transaction type
                categoryList.clear();
                transactionTypeValue = AllConstants.EXPENSE_TRANSACTION;
                categoryList = DatabaseClient.getInstance(requireContext()).expenseManagerDao().getCategory(AllConstants.EXPENSE_CATEGORY);
            }

        } catch (Exception e) {
            // On failure the empty list stays, so the grid shows no categories.
            e.printStackTrace();
        }
        // set adapter and recyclerView manager
        categoryBinding.rvCategory.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // The callback writes to whichever target this sheet was built with, then closes it.
        categoryBinding.rvCategory.setAdapter(new CategoryAdapter(requireContext(), categoryList, transactionTypeValue, new CategoryAdapter.ImageClickCallback() {
            @Override
            public void onClick(String categoryName) {
                // Selected category from AddBudgetDialog
                if (addBudgetDialog != null) {
                    TextInputEditText etCategory = addBudgetDialog.findViewById(R.id.et_category);
                    etCategory.setText(String.valueOf(categoryName));

                } else {
                    //  Selected category from AddTransactionActivity
                    AddTransactionActivity.selectedCategory = categoryName;
                    addTransactionBinding.etCategory.setText(categoryName);
                    addTransactionBinding.tlCategory.setError(null);
                }
                // Dismisses after every pick, whichever target was filled.
                dismiss();
            }
        }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.fab_add_category:
                // This sheet closes first. The add sheet is then shown on the same fragment
                // manager with the same target and type.
                dismiss();    //  dismiss current fragment
                AddCategoryBottomSheetFragment addCateFragment;
                if (addBudgetDialog != null) {
                    addCateFragment = new AddCategoryBottomSheetFragment(addBudgetDialog);
                } else {
                    addCateFragment = new AddCategoryBottomSheetFragment(addTransactionBinding, transactionType);
                }
                // getFragmentManager returns null once the fragment is detached, and then no add
                // sheet is shown.
                if (getFragmentManager() != null) {
                    addCateFragment.show(getFragmentManager(), "");
                }
                break;
        }
    }
}
