/*
 * Bottom sheet for creating a new category. It shows the icon files from the "Expense" or "Income"
 * assets folder in a four-column grid and previews the first one. On Done it stores a Category row
 * built from the typed name and the static selectedIcon. The constructor used decides where the
 * name also goes: a budget dialog's et_category field, or the add-transaction screen's category
 * field together with AddTransactionActivity.selectedCategory. With only a type given, the row is
 * just saved.
 */
package com.renrenix.records.expensemanage.notes.calculator.fragment;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.activity.AddTransactionActivity;
import com.renrenix.records.expensemanage.notes.calculator.adapter.AddCategoryAdapter;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Category;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivityAddTransactionBinding;
import com.renrenix.records.expensemanage.notes.calculator.databinding.FragmentAddCategoryBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class AddCategoryBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    FragmentAddCategoryBinding addCategoryBinding;
    /**
     * Static, so every instance shares it. Grid setup seeds it with the first icon file name
     * listed in the chosen assets folder.
     */
    public static String selectedIcon;
    /**
     * Defaults to "" so the equalsIgnoreCase checks still work after the budget-dialog
     * constructor, which never sets it.
     */
    String transactionType = "";
    Dialog addBudgetDialog;
    ActivityAddTransactionBinding addTransactionBinding;

    /**
     * Budget path: addTransactionBinding stays null and transactionType stays "", so the
     * addBudgetDialog branches alone decide behaviour, always as an expense category.
     */
    public AddCategoryBottomSheetFragment(Dialog addBudgetDialog){
        this.addBudgetDialog = addBudgetDialog;
    }

    /**
     * Transaction-screen path: the saved name is also copied into that screen's category field.
     */
    public AddCategoryBottomSheetFragment(ActivityAddTransactionBinding addTransactionBinding, String transactionType) {
        this.addTransactionBinding = addTransactionBinding;
        this.transactionType = transactionType;

    }
    /**
     * Type-only path: both targets stay null, so Done only inserts the row and dismisses.
     */
    public AddCategoryBottomSheetFragment(String transactionType) {
        this.transactionType = transactionType;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment hands the root back to its dialog itself.
        addCategoryBinding = FragmentAddCategoryBinding.inflate(inflater, container, false);
        setAddCategoryRecyclerView();
        addCategoryBinding.etCategory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the "Enter category name" error from onClick as soon as the user edits
                // the text.
                addCategoryBinding.tlCategoryName.setError(null);
            }
        });
        addCategoryBinding.fabDone.setOnClickListener(this);
        addCategoryBinding.tvCancel.setOnClickListener(this);
        addCategoryBinding.imgClose.setOnClickListener(this);


        return addCategoryBinding.getRoot();
    }

    private void setAddCategoryRecyclerView() {
        ArrayList<String> fileList = new ArrayList<>();
        InputStream inputStream = null;
        // A budget dialog forces the expense icon set whatever transactionType holds. Any type
        // other than Expense or Income, without a dialog, matches neither branch.
        if (transactionType.equalsIgnoreCase("Expense") || addBudgetDialog != null) {

            try {
                // AssetManager.list returns bare file names, so the folder prefix is added back
                // when opening. An empty folder makes get(0) throw; the catch then leaves the grid
                // without an adapter.
                String[] iconList = requireContext().getAssets().list("Expense");
                fileList = new ArrayList<>(Arrays.asList(iconList));
                selectedIcon = fileList.get(0);
                inputStream = requireContext().getAssets().open("Expense/" + fileList.get(0));
                addCategoryBinding.rvAddCategory.setAdapter(new AddCategoryAdapter(requireContext(), fileList, addCategoryBinding, AllConstants.EXPENSE_TRANSACTION));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (transactionType.equalsIgnoreCase("Income")) {
            try {
                String[] iconList = requireContext().getAssets().list("Income");
                fileList = new ArrayList<>(Arrays.asList(iconList));
                selectedIcon = fileList.get(0);
                inputStream = requireContext().getAssets().open("Income/" + fileList.get(0));
                addCategoryBinding.rvAddCategory.setAdapter(new AddCategoryAdapter(requireContext(), fileList, addCategoryBinding, AllConstants.INCOME_TRANSACTION));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The preview is decoded from the first icon's stream. inputStream is still null if no
        // branch ran or opening failed.
        Drawable drawable = Drawable.createFromStream(inputStream, null);
        try {
            if (inputStream != null) {
                // Closed only after the drawable has been decoded from it.
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        addCategoryBinding.imgSelectedIcon.setImageDrawable(drawable);
        addCategoryBinding.rvAddCategory.setLayoutManager(new GridLayoutManager(requireContext(), 4));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
            case R.id.tv_cancel:
                dismiss();
                break;

            //---------------------CLICK ON DONE BUTTON------------------------
            case R.id.fab_done:
                // String.valueOf turns a null Editable into "null" instead of throwing. trim makes
                // a name of only spaces count as empty.
                String categoryName = String.valueOf(addCategoryBinding.etCategory.getText()).trim();
                if (categoryName.isEmpty()) {
                    addCategoryBinding.tlCategoryName.setError("Enter category name");
                    addCategoryBinding.tlCategoryName.requestFocus();
                } else {
                    try {
                        // The budget dialog takes priority. Its category field is filled and the
                        // row is always filed as an expense category.
                        if (addBudgetDialog != null) {
                            TextInputEditText etCategory = addBudgetDialog.findViewById(R.id.et_category);
                            etCategory.setText(categoryName);
                            DatabaseClient.getInstance(requireContext()).expenseManagerDao().addCategory(new Category(categoryName,
                                    selectedIcon, AllConstants.EXPENSE_CATEGORY));
                            Toast.makeText(requireContext(), "Add expense category in database", Toast.LENGTH_SHORT).show();

                        } else {
                             // Without a dialog, the type picks the category kind. Any other type
                             // inserts nothing but still falls through to dismiss.
                             if (transactionType.equalsIgnoreCase("Income")) {
                                DatabaseClient.getInstance(requireContext()).expenseManagerDao().addCategory(new Category(categoryName,
                                        selectedIcon, AllConstants.INCOME_CATEGORY));
                                Toast.makeText(requireContext(), "Add income category in database", Toast.LENGTH_SHORT).show();

                            } else if (transactionType.equalsIgnoreCase("Expense")) {
                                DatabaseClient.getInstance(requireContext()).expenseManagerDao().addCategory(new Category(categoryName,
                                        selectedIcon, AllConstants.EXPENSE_CATEGORY));
                                Toast.makeText(requireContext(), "Add expense category in database", Toast.LENGTH_SHORT).show();
                            }


                            //  Selected category from AddTransactionActivity. Opened with the
                            //  type alone (from settings) there is no such field to fill.
                            if (addTransactionBinding != null) {
                                addTransactionBinding.etCategory.setText(categoryName);
                                addTransactionBinding.tlCategory.setError(null);
                                AddTransactionActivity.selectedCategory = categoryName;
                            }



                        }

                        // Dismisses after a successful insert. The catch below also dismisses, so
                        // a failed insert closes the sheet with only a logged stack trace.
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismiss();
                    }
                }

        }
    }
}
