/*
 * Manages monthly per-category budgets: adding, editing and listing them for a chosen month with a
 * summary of budget, spending and balance. onResume draws the current month through
 * setBudgetRecyclerView, which loads the month's budgets, attaches each category's expense total,
 * sorts by it and fills the summary via setDashBoardData. The add and edit dialogs write through
 * the DAO and then redraw the month held in lastSelectedMonth/lastSelectedYear, and the header
 * month picker changes that month. Months are kept 0-based, as in Calendar.MONTH, for the screen
 * and 1-based for stored budgets, with +1 applied at each DAO call.
 */
package com.renrenix.records.expensemanage.notes.calculator.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.adapter.BudgetAdapter;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Budget;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivityBudgetBinding;
import com.renrenix.records.expensemanage.notes.calculator.fragment.CategoryBottomSheetFragment;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.thekhaeng.pushdownanim.PushDownAnim;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BudgetActivity extends AppCompatActivity {

    ActivityBudgetBinding budgetBinding;

    /**
     * Hold the edit dialog's category, description and amount text; editBudgetDialog fills them
     * from the budget and each OK tap overwrites them from the fields.
     */
    String budgetCategory, budgetDescription, budgetAmount;
    /**
     * Month shown on screen, 0-based like Calendar.MONTH (January is 0), with its year; the add
     * and edit dialogs redraw this month after saving.
     */
    int lastSelectedMonth, lastSelectedYear;
    /**
     * Month and year of the budget being added or edited, month 1-based (January is 1). The OK
     * handlers treat budgetYear 0 as no month chosen, and both are set back to 0 after a
     * successful add.
     */
    int budgetMonth=0, budgetYear = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.setLocale(this, AllConstants.languageCode[Pref.getIntValue(this, "selected_language_position", 0)]); //for language
        setTheme(AllConstants.THEME_STYLE[Pref.getIntValue(this, "selected_color_position", 0)]);
        budgetBinding = ActivityBudgetBinding.inflate(getLayoutInflater());
        setContentView(budgetBinding.getRoot());

        setClickListener();
        // These values are replaced in onResume, which runs after onCreate and also draws the
        // first list.
        lastSelectedMonth = Calendar.getInstance().get(Calendar.MONTH);
        lastSelectedYear = Calendar.getInstance().get(Calendar.YEAR);
    }

    private void setClickListener() {
        // One listener serves back, add and the month header, telling them apart by view id; each
        // press scales the view to 0.9.
        PushDownAnim.setPushDownAnimTo(budgetBinding.imgBack, budgetBinding.tvAddBudget, budgetBinding.tvDashboardMonth).setScale(PushDownAnim.MODE_SCALE, 0.9f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.img_back:
                        onBackPressed();
                        break;
                    case R.id.tv_add_budget:
                        showAddBudgetDialog();
                        break;
                    case R.id.tv_dashboard_month:
                        showMonthPickerDialog();
                        break;
                }
            }
        });
    }

    /**
     * Opens the add dialog prefilled with the current month and wires its pickers, error clearing
     * and OK handler. Field values are read from the dialog only when OK is tapped; the month
     * picker just updates budgetMonth/budgetYear and the month text.
     */
    private void showAddBudgetDialog() {
        Dialog addBudgetDialog = new Dialog(this);
        Common.showDialog(R.layout.dialog_add_budget, addBudgetDialog, false);
        // Calendar.MONTH is 0-based, so +1 gives the stored form: in March Calendar.MONTH is 2 and
        // budgetMonth becomes 3.
        budgetMonth = Calendar.getInstance().get(Calendar.MONTH)+1;
        budgetYear = Calendar.getInstance().get(Calendar.YEAR);
        TextInputEditText et_month_year = addBudgetDialog.findViewById(R.id.et_month_year);
        et_month_year.setText((Common.getMonthName(this,budgetMonth))+" "+(budgetYear));
        addBudgetDialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addBudgetDialog.dismiss();
            }
        });

        TextInputLayout textInputLayout = addBudgetDialog.findViewById(R.id.tl_category);
        TextInputEditText et_category = addBudgetDialog.findViewById(R.id.et_category);

        // Both the end icon and a tap on the field open the same category sheet, which is given
        // this dialog.
        textInputLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CategoryBottomSheetFragment bottomSheetFragment = new CategoryBottomSheetFragment(addBudgetDialog);
                bottomSheetFragment.show(BudgetActivity.this.getSupportFragmentManager(), "");
            }
        });

        et_month_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's month whatever was chosen before and allows January
                // 1900 to December 3000. Its month is treated as 0-based, hence the +1 on
                // selection, and choosing one clears any month error.
                new MonthPickerDialog.Builder(BudgetActivity.this,
                            new MonthPickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(int selectedMonth, int selectedYear) {
                                    budgetMonth = selectedMonth+1;
                                    budgetYear = selectedYear;
                                    TextInputEditText et_month_year = addBudgetDialog.findViewById(R.id.et_month_year);
                                    et_month_year.setText((Common.getMonthName(BudgetActivity.this,budgetMonth))+" "+(budgetYear));
                                    TextInputLayout textInputLayout = addBudgetDialog.findViewById(R.id.tl_month_year);
                                    textInputLayout.setError(null);
                                }
                            }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH))
                            .setActivatedMonth(Calendar.getInstance().get(Calendar.MONTH))
                            .setMonthAndYearRange(Calendar.JANUARY, Calendar.DECEMBER, 1900, 3000) //jan 1900 & Dec 3000
                            .build()
                            .show();
            }
        });

        et_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CategoryBottomSheetFragment bottomSheetFragment = new CategoryBottomSheetFragment(addBudgetDialog);
                bottomSheetFragment.show(BudgetActivity.this.getSupportFragmentManager(), "");
            }
        });

        TextInputEditText et_amount = addBudgetDialog.findViewById(R.id.et_budget);
        // Typing in the amount clears its error so a message from an earlier OK does not linger;
        // the description watcher does the same for its field.
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                TextInputLayout tl_budget = addBudgetDialog.findViewById(R.id.tl_budget);
                tl_budget.setError(null);
            }
        });
        TextInputEditText et_description = addBudgetDialog.findViewById(R.id.et_description);
        et_description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                TextInputLayout tl_description = addBudgetDialog.findViewById(R.id.tl_description);
                tl_description.setError(null);
            }
        });
        addBudgetDialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String amount = String.valueOf(((TextInputEditText) addBudgetDialog.findViewById(R.id.et_budget)).getText()).trim();
                    String category = String.valueOf(((TextInputEditText) addBudgetDialog.findViewById(R.id.et_category)).getText()).trim();
                    String description = String.valueOf(((TextInputEditText) addBudgetDialog.findViewById(R.id.et_description)).getText()).trim();

                    // Checks run in order, and only the first failing field shows an error:
                    // category, then empty amount, then zero amount, then missing month. A
                    // non-numeric amount makes parseFloat throw. The outer catch shows it as an
                    // amount error, and the dialog stays open.
                    if (category.isEmpty()) {
                        TextInputLayout tl_category = addBudgetDialog.findViewById(R.id.tl_category);
                        tl_category.setError("Add category");
                    } else if (amount.isEmpty()) {
                        TextInputLayout tl_budget = addBudgetDialog.findViewById(R.id.tl_budget);
                        tl_budget.setError("Enter budget value");
                    } else if (Float.parseFloat(amount) == 0) {
                        TextInputLayout tl_budget = addBudgetDialog.findViewById(R.id.tl_budget);
                        tl_budget.setError("Budget value should be more than zero");
                    } else if (budgetYear == 0) {
                        TextInputLayout tl_month_year = addBudgetDialog.findViewById(R.id.tl_month_year);
                        tl_month_year.setError("Select month and year");
                    } else {
                        // An empty description is stored as the fixed text "Description not added"
                        // rather than blank.
                        if(description.isEmpty()) {
                            description = "Description not added";
                        }
                        // The dialog closes before the database work, so if a DAO call throws the
                        // user sees no message and only the stack trace is printed.
                        addBudgetDialog.dismiss();
                        try {
                            // Only one budget per category, month and year is added: a count of 0
                            // inserts a new row, and any other count offers to edit the existing
                            // one.
                            int categoryCount = DatabaseClient.getInstance(BudgetActivity.this).expenseManagerDao().getCategoryCount(category, budgetMonth, budgetYear);
                            if (categoryCount == 0) {
                                DatabaseClient.getInstance(BudgetActivity.this)
                                        .expenseManagerDao()
                                        .addBudget(new Budget(category,Float.parseFloat(amount), description, budgetMonth, budgetYear));

                                // The list redraws the month on screen, not the budget's month, so
                                // a budget added for another month is stored but not shown until
                                // that month is picked.
                                setBudgetRecyclerView(lastSelectedMonth, lastSelectedYear);
                                // Resetting to 0 marks that no dialog month is pending.
                                budgetMonth = 0;
                                budgetYear = 0;
                            } else {
                                Dialog dialog = new Dialog(BudgetActivity.this);
                                // Reuses the yes/no layout of dialog_app_exit with its instruction
                                // text replaced.
                                Common.showDialog(R.layout.dialog_app_exit, dialog, true);
                                MaterialTextView tv_instruction = dialog.findViewById(R.id.tv_instruction);
                                tv_instruction.setText("This category is already added\nDo you want to edit");

                                dialog.findViewById(R.id.btn_no).setOnClickListener(view -> {
                                    dialog.dismiss();
                                });

                                dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {
                                    dialog.dismiss();
                                    // budgetMonth and budgetYear are read when Yes is tapped; this
                                    // branch does not reset them, so they still hold the month
                                    // chosen in the add dialog.
                                    Budget budget = DatabaseClient.getInstance(BudgetActivity.this).expenseManagerDao().getSpecificCategoryBudget(budgetMonth, budgetYear, category);
                                    editBudgetDialog(budget);
                                });

                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                } catch (NumberFormatException e){
                    TextInputLayout tl_budget = addBudgetDialog.findViewById(R.id.tl_budget);
                    tl_budget.setError("Enter valid budget value");
                } catch (Exception e){
                    // Any other exception outside the inner try is only printed and leaves the
                    // dialog open.
                    e.printStackTrace();

                }

            }
        });
    }

    /**
     * Changes the month on screen. The chosen month stays 0-based in lastSelectedMonth and is
     * passed straight to setBudgetRecyclerView, which adds 1 for the DAO. The picker always opens
     * on today's month, and onResume switches back to today's month after the screen is left and
     * returned to.
     */
    private void showMonthPickerDialog() {
        new MonthPickerDialog.Builder(this,
                new MonthPickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(int selectedMonth, int selectedYear) {
                        lastSelectedMonth = selectedMonth;
                        lastSelectedYear = selectedYear;
                        setBudgetRecyclerView(selectedMonth, selectedYear);

                    }
                }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH))
                .setActivatedMonth(Calendar.getInstance().get(Calendar.MONTH))
                .setMonthAndYearRange(Calendar.JANUARY, Calendar.DECEMBER, 1900, 3000) //jan 1900 & Dec 3000
                .build()
                .show();
    }

    /**
     * Redraws the list and summary for a 0-based month and year. It queries budgets for month + 1,
     * stamps each with its expense total, sorts them, sets the header and adapter, then hands the
     * same list to setDashBoardData. The adapter gets the 1-based month, and its delete callback
     * reruns this method for the same month and year captured here.
     */
    private void setBudgetRecyclerView(int month, int year) {
        List<Budget> budgetList = DatabaseClient.getInstance(this).expenseManagerDao().getBudgetData(month + 1, year);

        for (Budget budget: budgetList){
            // The value from getCategoryMonthTotal is stored as the category's expense. It
            // drives both the sort order and what the adapter receives.
            float categoryExpense = DatabaseClient.getInstance(this).expenseManagerDao().getCategoryMonthTotal(AllConstants.EXPENSE_TRANSACTION, budget.getCategory(), month+1, year);
            budget.setCategoryExpense(categoryExpense);
        }

        // Sorts by expense, largest first, since the arguments are swapped in Float.compare:
        // expenses 50, 200 and 120 come out as 200, 120, 50. Equal expenses keep their query order
        // because Collections.sort is stable.
        Collections.sort(budgetList, new Comparator<Budget>() {
            @Override
            public int compare(Budget budget1, Budget budget2) {
                return Float.compare(budget2.getCategoryExpense(), budget1.getCategoryExpense());
            }
        });

        budgetBinding.tvDashboardMonth.setText(String.valueOf(Common.getMonthName(this, (month + 1)) + " " + (year)));
        // A new layout manager and adapter are set on every redraw, so the list is rebuilt rather
        // than updated in place.
        budgetBinding.rvBudget.setLayoutManager(new LinearLayoutManager(BudgetActivity.this));
        budgetBinding.rvBudget.setAdapter(new BudgetAdapter(BudgetActivity.this, budgetList, month + 1, year, new BudgetAdapter.BudgetClick() {
            @Override
            public void budgetDeleteCallback() {
                setBudgetRecyclerView(month, year);
            }
        }));
        setDashBoardData(budgetList, month, year);
    }

    /**
     * Sums budgets and expenses over the listed budgets only, so spending in categories without a
     * budget that month is left out. Expense totals are queried again here rather than read from
     * the values just stored on each budget. Example: budgets 500 and 300 with expenses 200 and
     * 350 show 800.0, 550.0 and 250.0. The balance goes negative when spending passes the budget:
     * a 300 budget with 350 spent shows -50.0.
     */
    private void setDashBoardData(List<Budget> budgetList, int month, int year){
        float budget = 0f;
        float expense = 0f;
        for(int i= 0; i<budgetList.size(); i++){
            budget+=budgetList.get(i).getAmount();
            expense+=DatabaseClient.getInstance(this).expenseManagerDao().getCategoryMonthTotal(AllConstants.EXPENSE_TRANSACTION, budgetList.get(i).getCategory(), month+1, year);
        }

        // Floats are concatenated as they are, so whole amounts show with a trailing .0. The
        // currency code comes from the "currency" preference, INR when unset. It is passed through
        // Common.getCurrencySymbol for the amounts and shown as the raw code in the currency
        // labels.
        budgetBinding.tvIncomeBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(this, "currency", "INR"))+" "+(budget)));
        budgetBinding.tvExpenseBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(this, "currency", "INR"))+" "+(expense)));
        budgetBinding.tvCurrentBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(this, "currency", "INR"))+" "+(budget - expense)));

        budgetBinding.tvCurrencyIncome.setText(Pref.getStringValue(this, "currency", "INR"));
        budgetBinding.tvCurrencyExpense.setText(Pref.getStringValue(this, "currency", "INR"));
        budgetBinding.tvCurrencyBalance.setText(Pref.getStringValue(this, "currency", "INR"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list always reloads the current month at that
        // moment. lastSelectedMonth follows it, so add and edit redraw the month shown.
        lastSelectedMonth = Calendar.getInstance().get(Calendar.MONTH);
        lastSelectedYear = Calendar.getInstance().get(Calendar.YEAR);
        setBudgetRecyclerView(lastSelectedMonth, lastSelectedYear);
    }

    /**
     * Opens the same dialog layout as the add flow, filled from budget, and saves changes onto
     * that budget's row by id. budgetMonth and budgetYear start from the stored 1-based month and
     * year and change only through the picker.
     */
    private void editBudgetDialog(Budget budget) {
        Dialog addBudgetDialog = new Dialog(this);
        Common.showDialog(R.layout.dialog_add_budget, addBudgetDialog, false);
        budgetCategory = budget.getCategory();
        budgetDescription = budget.getDescription();
        // String.valueOf on a float adds a decimal part, so an amount of 500 is shown as "500.0";
        // parseFloat reads it back unchanged on OK.
        budgetAmount = String.valueOf(budget.getAmount());
        budgetMonth = budget.getMonth();
        budgetYear = budget.getYear();
        TextInputEditText et_category = addBudgetDialog.findViewById(R.id.et_category);
        et_category.setText(String.valueOf(budgetCategory));
        TextInputEditText et_budget = addBudgetDialog.findViewById(R.id.et_budget);
        et_budget.setText(String.valueOf(budgetAmount));
        TextInputEditText et_month_year = addBudgetDialog.findViewById(R.id.et_month_year);
        et_month_year.setText(String.valueOf(Common.getMonthName(this,budgetMonth))+" "+(budgetYear));
        TextInputEditText et_description = addBudgetDialog.findViewById(R.id.et_description);
        et_description.setText(String.valueOf(budgetDescription));


        addBudgetDialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addBudgetDialog.dismiss();
            }
        });

        TextInputLayout textInputLayout = addBudgetDialog.findViewById(R.id.tl_category);

        textInputLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CategoryBottomSheetFragment bottomSheetFragment = new CategoryBottomSheetFragment(addBudgetDialog);
                bottomSheetFragment.show(BudgetActivity.this.getSupportFragmentManager(), "");
            }
        });

        et_month_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in the add dialog, the picker opens on today's month rather than the budget's
                // month.
                new MonthPickerDialog.Builder(BudgetActivity.this,
                        new MonthPickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(int selectedMonth, int selectedYear) {
                                budgetMonth = selectedMonth+1;
                                budgetYear = selectedYear;
                                TextInputEditText et_month_year = addBudgetDialog.findViewById(R.id.et_month_year);
                                et_month_year.setText(String.valueOf(Common.getMonthName(BudgetActivity.this,budgetMonth))+" "+(budgetYear));
                                TextInputLayout textInputLayout = addBudgetDialog.findViewById(R.id.tl_month_year);
                                textInputLayout.setError(null);
                            }
                        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH))
                        .setActivatedMonth(Calendar.getInstance().get(Calendar.MONTH))
                        .setMonthAndYearRange(Calendar.JANUARY, Calendar.DECEMBER, 1900, 3000) //jan 1900 & Dec 3000
                        .build()
                        .show();
            }
        });

        et_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CategoryBottomSheetFragment bottomSheetFragment = new CategoryBottomSheetFragment(addBudgetDialog);
                bottomSheetFragment.show(BudgetActivity.this.getSupportFragmentManager(), "");
            }
        });

        TextInputEditText et_amount = addBudgetDialog.findViewById(R.id.et_budget);
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                TextInputLayout tl_budget = addBudgetDialog.findViewById(R.id.tl_budget);
                tl_budget.setError(null);
            }
        });
        et_description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                TextInputLayout tl_description = addBudgetDialog.findViewById(R.id.tl_description);
                tl_description.setError(null);
            }
        });
        addBudgetDialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // These shared fields are overwritten on every OK tap, even when validation
                    // then fails.
                    budgetCategory = String.valueOf(((TextInputEditText) addBudgetDialog.findViewById(R.id.et_category)).getText()).trim();
                    budgetAmount = String.valueOf(((TextInputEditText) addBudgetDialog.findViewById(R.id.et_budget)).getText()).trim();
                    budgetDescription = String.valueOf(((TextInputEditText) addBudgetDialog.findViewById(R.id.et_description)).getText()).trim();
                    // The lookup runs before validation with the current fields, so it also runs
                    // for an empty category; its result is used only in the duplicate check.
                    Budget sameCategoryBudget = DatabaseClient.getInstance(BudgetActivity.this).expenseManagerDao().getSpecificCategoryBudget(budgetMonth, budgetYear, budgetCategory);

                    // Same validation order and failure handling as the add dialog. A non-numeric
                    // amount gets the amount error. Moving the budget onto a category and month
                    // that already has another budget is refused, as only one is allowed.
                    if (budgetCategory.isEmpty()) {
                        TextInputLayout tl_category = addBudgetDialog.findViewById(R.id.tl_category);
                        tl_category.setError("Add category");
                    } else if (budgetAmount.isEmpty()) {
                        TextInputLayout tl_budget = addBudgetDialog.findViewById(R.id.tl_budget);
                        tl_budget.setError("Enter budget value");
                    } else if (Float.parseFloat(budgetAmount) == 0) {
                        TextInputLayout tl_budget = addBudgetDialog.findViewById(R.id.tl_budget);
                        tl_budget.setError("Budget value should be more than zero");
                    } else if (budgetYear == 0) {
                        TextInputLayout tl_month_year = addBudgetDialog.findViewById(R.id.tl_month_year);
                        tl_month_year.setError("Select month and year");
                    } else if (sameCategoryBudget != null && sameCategoryBudget.getId() != budget.getId()) {
                        TextInputLayout tl_category = addBudgetDialog.findViewById(R.id.tl_category);
                        tl_category.setError("This category is already added");
                    } else {
                        if(budgetDescription.isEmpty()) {
                            budgetDescription = "Description not added";
                        }
                        addBudgetDialog.dismiss();
                        try {
                                // The update targets budget.getId(), so the row is changed in
                                // place even if its category or month changed. budgetMonth and
                                // budgetYear are not reset here, since showAddBudgetDialog sets
                                // them again when it opens.
                                DatabaseClient.getInstance(BudgetActivity.this).expenseManagerDao().updateBudget(budgetCategory, Float.parseFloat(budgetAmount), budgetDescription, budgetMonth, budgetYear, budget.getId());

                                // As after an add, the month on screen is redrawn, so an edit that
                                // moves the budget to another month removes it from this list.
                                setBudgetRecyclerView(lastSelectedMonth, lastSelectedYear);
                                Toast.makeText(BudgetActivity.this, getString(R.string.budget_is_edited), Toast.LENGTH_SHORT).show();

                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                } catch (NumberFormatException e){
                    TextInputLayout tl_budget = addBudgetDialog.findViewById(R.id.tl_budget);
                    tl_budget.setError("Enter valid budget value");
                } catch (Exception e){
                    e.printStackTrace();

                }

            }
        });
    }
}
