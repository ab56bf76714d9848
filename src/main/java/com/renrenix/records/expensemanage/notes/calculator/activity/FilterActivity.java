/*
 * Builds a filter screen from three checkbox grids and turns the checked items into a
 * parameterised query for FilteredDataActivity. onCreate creates the three selection lists before
 * the grids are wired, because each grid's check and uncheck callbacks add or remove the item's
 * name in its list. The lists are read only when Apply is tapped. The type list becomes numeric
 * conditions, while category and payment-method names become ? placeholders whose values go into a
 * separate argument array in the same order.
 */
package com.renrenix.records.expensemanage.notes.calculator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.adapter.FilterAdapter;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivityFilterBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick transaction types, categories and payment methods, turns the picks into a SQL
 * query string with the picked names as its arguments and hands both to FilteredDataActivity.
 */
public class FilterActivity extends AppCompatActivity {

    /**
     * View binding for the filter layout, set in onCreate before any grid or listener uses it.
     */
    ActivityFilterBinding filterBinding;

    /**
     * Names currently checked in each grid, kept in the order they were checked; that order
     * becomes the order of the OR terms and, for categories and payment methods, of the query
     * arguments.
     */
    ArrayList<String> selectedTransactionTypeList, selectedCategoryList, selectedPaymentMethodList;

    /**
     * Each apply appends clauses to its own copy of this prefix. The type clause is always added
     * first, so WHERE is never left without a condition.
     */
    String query = "SELECT * FROM Transactions WHERE ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locale and theme come from saved position indexes (default 0) and are applied before
        // inflating, so the layout is built with the chosen language and style.
        Common.setLocale(FilterActivity.this,AllConstants.languageCode[Pref.getIntValue(FilterActivity.this,"selected_language_position",0)]);
        setTheme(AllConstants.THEME_STYLE[Pref.getIntValue(this, "selected_color_position", 0)]);
        filterBinding = ActivityFilterBinding.inflate(getLayoutInflater());
        setContentView(filterBinding.getRoot());

        // Created before the adapters below, since their callbacks write into these lists.
        selectedTransactionTypeList = new ArrayList<>();
        selectedCategoryList = new ArrayList<>();
        selectedPaymentMethodList = new ArrayList<>();

        setClickListener();

        transactionRecyclerView();

        categoryRecyclerView();

        paymentMethodRecyclerView();
    }

    private void paymentMethodRecyclerView() {
        // Payment-method names are read from the database synchronously here; the same list backs
        // both the grid and the position lookups in the callbacks.
        List<String> paymentMethodList = DatabaseClient.getInstance(FilterActivity.this).expenseManagerDao().getFilterPaymentMethod();

        filterBinding.rvPaymentMethod.setLayoutManager(new GridLayoutManager(FilterActivity.this, 2));
        filterBinding.rvPaymentMethod.setAdapter(new FilterAdapter(FilterActivity.this, paymentMethodList, new FilterAdapter.CheckBoxClick() {
            @Override
            public void clickCallback(int position) {
                // The position is mapped back to the name so the query can match on text;
                // unchecking removes the first equal name.
                selectedPaymentMethodList.add(paymentMethodList.get(position));
            }

            @Override
            public void clickRemoveCallback(int position) {
                selectedPaymentMethodList.remove(paymentMethodList.get(position));
            }
        }));
    }

    private void categoryRecyclerView() {
        // Same pattern as the payment-method grid: database names in a two-column grid, with
        // checks mirrored into selectedCategoryList.
        List<String> categoryList = DatabaseClient.getInstance(FilterActivity.this).expenseManagerDao().getFilterCategory();

        filterBinding.rvCategories.setLayoutManager(new GridLayoutManager(FilterActivity.this, 2));
        filterBinding.rvCategories.setAdapter(new FilterAdapter(FilterActivity.this, categoryList, new FilterAdapter.CheckBoxClick() {
            @Override
            public void clickCallback(int position) {
                selectedCategoryList.add(categoryList.get(position));
            }

            @Override
            public void clickRemoveCallback(int position) {
                selectedCategoryList.remove(categoryList.get(position));
            }
        }));
    }

    private void transactionRecyclerView() {
        // The three type labels are fixed rather than read from the database, and position 0 is
        // the All entry.
        List<String> transactionList = new ArrayList<>();
        transactionList.add("All");
        transactionList.add("Income");
        transactionList.add("Expense");

        // Three columns put All, Income and Expense in one row.
        filterBinding.rvTransactionType.setLayoutManager(new GridLayoutManager(FilterActivity.this, 3));
        filterBinding.rvTransactionType.setAdapter(new FilterAdapter(FilterActivity.this, transactionList, new FilterAdapter.CheckBoxClick() {
            @Override
            public void clickCallback(int position) {
                // All at position 0 is never stored. Checking only All leaves the list empty,
                // which Apply treats as both types, and All plus Income gives just Income.
                if (position != 0) {
                    selectedTransactionTypeList.add(transactionList.get(position));
                }
            }

            @Override
            public void clickRemoveCallback(int position) {
                if (position != 0) {
                    selectedTransactionTypeList.remove(transactionList.get(position));
                }
            }
        }));
    }


    private void setClickListener() {

        // Back and Apply share one animated listener that branches on the view id.
        PushDownAnim.setPushDownAnimTo(filterBinding.imgBack,
                        filterBinding.btnApply)
                .setScale(PushDownAnim.MODE_SCALE, 0.9f)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.img_back:
                                onBackPressed();
                                break;
                            case R.id.btn_apply:
                                try {
                                    // Works on a local copy of the prefix; the field itself is
                                    // never changed, so each tap builds from a fresh start.
                                    String query = FilterActivity.this.query;
                                    ArrayList<String> args = new ArrayList<>();

                                    // With no type picked, both values 0 and 1 are matched, giving
                                    // (transactionType=0 OR transactionType=1).
                                    if (selectedTransactionTypeList.size() == 0) {
                                        query = query.concat("(transactionType=" + 0 + " OR transactionType=" + 1 + ")");
                                    } else {
                                        // Each picked label is turned into its constant and
                                        // inlined as a number rather than a placeholder, so
                                        // picking Income then Expense gives one bracketed OR of
                                        // the two constants, in pick order.
                                        for (int i = 0; i < selectedTransactionTypeList.size(); i++) {
                                            Integer transactionType = null;
                                            if (selectedTransactionTypeList.get(i).equalsIgnoreCase("Income")) {
                                                transactionType = AllConstants.INCOME_TRANSACTION;
                                            } else if (selectedTransactionTypeList.get(i).equalsIgnoreCase("Expense")) {
                                                transactionType = AllConstants.EXPENSE_TRANSACTION;
                                            }
                                            // The first term opens the bracket and the last one
                                            // closes it; with a single pick both happen in the
                                            // same pass, so Expense alone gives one bracketed
                                            // term.
                                            if (i == 0) {
                                                query = query.concat("(" + "transactionType=" + transactionType);
                                            } else {
                                                query = query.concat(" OR " + "transactionType=" + transactionType);
                                            }

                                            if (i == selectedTransactionTypeList.size() - 1) {
                                                query = query.concat(")");
                                            }
                                        }
                                    }

                                    // Names are passed as arguments, so each is matched as text
                                    for (int i = 0; i < selectedCategoryList.size(); i++) {
                                        // This is added only when something is selected. For
                                        // example, Food and Rent give " AND ( category=? OR
                                        // category=?)" with the arguments "Food" and "Rent".
                                        if (i == 0) {
                                            query = query.concat(" AND (");
                                            query = query.concat(" category=?");
                                        } else {
                                            query = query.concat(" OR category=?");
                                        }
                                        // The argument is added in the same pass as its ?, which
                                        // keeps arguments aligned with placeholders.
                                        args.add(selectedCategoryList.get(i));
                                        if (i == selectedCategoryList.size() - 1) {
                                            query = query.concat(")");
                                        }
                                    }

                                    // Same shape as the category loop and appended after it, so
                                    // payment-method arguments follow the category ones. Picking
                                    // Cash alone adds " AND ( paymentMethod=?)" with the argument
                                    // Cash.
                                    for (int i = 0; i < selectedPaymentMethodList.size(); i++) {
                                        if (i == 0) {
                                            query = query.concat(" AND (");
                                            query = query.concat(" paymentMethod=?");
                                        } else {
                                            query = query.concat(" OR paymentMethod=?");
                                        }
                                        args.add(selectedPaymentMethodList.get(i));
                                        if (i == selectedPaymentMethodList.size() - 1) {
                                            query = query.concat(")");
                                        }
                                    }

                                    // Rows come back with the highest id first.
                                    query = query + "ORDER BY id DESC";

                                    Intent intent = new Intent(FilterActivity.this, FilteredDataActivity.class);
                                    // FilteredDataActivity receives the finished SQL under the key
                                    // query and the values for its ? marks, in order, under args.
                                    intent.putExtra("query", query);
                                    intent.putExtra("args", args.toArray(new String[0]));
                                    startActivity(intent);
                                    // Finishing takes the filter screen off the back stack.
                                    finish();
                                } catch (Exception e) {
                                    // If building or starting fails, the error is only logged and
                                    // the filter screen stays open.
                                    e.printStackTrace();
                                }
                                break;
                            default:
                        }
                    }
                });
    }
}
