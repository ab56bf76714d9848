/*
 * Shows one card per budget with its category icon, budget, amount spent, what remains and a
 * coloured progress bar, and lets the user expand a note, edit the budget or delete it. Binding
 * reads the category image name through the DAO and the currency preference on the calling thread
 * for each row. Edit and delete open a Dialog that writes straight through the DAO and then calls
 * budgetClick.budgetDeleteCallback, so the owner can reload. The adapter never changes budgetList
 * itself. The edit dialog shares working fields on the adapter with its listeners, and its
 * category picker needs the context to be a BudgetActivity.
 */
package com.renrenix.records.expensemanage.notes.calculator.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.activity.BudgetActivity;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Budget;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ItemRvBudgetBinding;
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
import java.util.List;

public class BudgetAdapter extends RecyclerView.Adapter<BudgetAdapter.BudgetViewHolder> {
    Context context;
    /**
     * Owned by the caller and only read here through get and size, so a changed list shows only
     * after the caller swaps or notifies the adapter.
     */
    List<Budget> budgetList;
    BudgetClick budgetClick;
    /**
     * These are the edit dialog's working values. They live on the adapter, so showEditBudgetDialog
     * reloads them from the budget it opens before use.
     */
    String budgetCategory, budgetAmount, budgetDescription;
    int budgetMonth, budgetYear;
    int month, year;

    /**
     * Called after a successful delete and also after a successful edit, so the implementer hears
     * of any change to stored budgets through this one method.
     */
    public interface BudgetClick {
        void budgetDeleteCallback();
    }

    public BudgetAdapter(Context context, List<Budget> budgetList, int month, int year, BudgetClick budgetClick) {
        this.context = context;
        this.budgetList = budgetList;
        this.budgetClick = budgetClick;
        this.month = month;
        this.year = year;
    }

    @Override
    public BudgetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but does not attach, because RecyclerView
        // adds the item view itself.
        return new BudgetViewHolder(ItemRvBudgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(BudgetViewHolder holder, int position) {
        Budget budget = budgetList.get(position);
        // The image is looked up by category name and always decoded from the expense set, as
        // budgets are tied to expense categories.
        String categoryImage = DatabaseClient.getInstance(context).expenseManagerDao().getCategoryImage(budget.getCategory());
        Glide.with(context).load(Common.getDrawableFromStream(context, AllConstants.EXPENSE_TRANSACTION, categoryImage)).into(holder.budgetAdapterBinding.imgBudget);
        holder.budgetAdapterBinding.tvBudgetName.setText(String.valueOf(budget.getCategory()));
        // The currency code comes from preferences and falls back to "INR" when none is stored.
        // The same lookup repeats for each amount below.
        holder.budgetAdapterBinding.tvBudgetAmount.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(context, "currency", "INR")) + " " + budget.getAmount()));
        holder.budgetAdapterBinding.etNote.setText(String.valueOf(budget.getDescription()));
        float amount = budget.getCategoryExpense();
        // Remaining is the budget minus what the category has spent. For example, a 600 budget
        // with 450 spent leaves 150.
        float remainingAmount = budget.getAmount() - amount;
        // Overspending is never shown as a negative value. With 700 spent against 600, remaining
        // is -100, and the row shows 0.
        if (remainingAmount < 0) {
            holder.budgetAdapterBinding.tvRemainingAmount.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(context, "currency", "INR")) + " " + 0));
        } else {
            holder.budgetAdapterBinding.tvRemainingAmount.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(context, "currency", "INR")) + " " + remainingAmount));
        }
        holder.budgetAdapterBinding.tvMonthlyExpenseAmount.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(context, "currency", "INR")) + " " + amount));
        // Spent as a percentage of the budget, which can pass 100. For example, 450 of 600 gives
        // 75, and 700 of 600 gives about 116.67. The bar gets the rounded value.
        float progressCurrent = (amount * 100) / budget.getAmount();
        holder.budgetAdapterBinding.progressbar.setProgress(Math.round(progressCurrent));
        // Two decimals and then " %" are added, so 75 shows as "75.00 %". String.format uses the
        // default locale, so the decimal mark can be a comma.
        holder.budgetAdapterBinding.tvProgress.setText(String.valueOf(String.format("%s %%", String.format("%.2f", progressCurrent))));
        // Thresholds are inclusive. Exactly 50 is green, above 50 up to 90 is yellow, and anything
        // over 90 is red. 75 is yellow.
        if (progressCurrent <= 50) {
            holder.budgetAdapterBinding.tvProgress.setTextColor(ContextCompat.getColor(context, R.color.green));
            holder.budgetAdapterBinding.progressbar.setIndicatorColor(ContextCompat.getColor(context, R.color.green));
        } else if (progressCurrent <= 90) {
            holder.budgetAdapterBinding.tvProgress.setTextColor(ContextCompat.getColor(context, R.color.yellow));
            holder.budgetAdapterBinding.progressbar.setIndicatorColor(ContextCompat.getColor(context, R.color.yellow));
        } else {
            holder.budgetAdapterBinding.tvProgress.setTextColor(ContextCompat.getColor(context, R.color.red));
            holder.budgetAdapterBinding.progressbar.setIndicatorColor(ContextCompat.getColor(context, R.color.red));
        }
        // A bound row starts with its note collapsed and the arrow down, whatever the recycled view
        // showed.
        holder.budgetAdapterBinding.cardNote.setVisibility(View.GONE);
        Glide.with(context).load(R.drawable.ic_app_arrow_down).into(holder.budgetAdapterBinding.imgNav);
        // A new listener is set on each bind, so a recycled view acts on the current row. The note
        // card's visibility is the only record of whether a row is expanded.
        PushDownAnim.setPushDownAnimTo(holder.budgetAdapterBinding.llMore).setScale(PushDownAnim.MODE_SCALE, 0.90f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.ll_more) {
                    // Collapse path. The arrow icon changes at once, but the card is hidden only
                    // when the rotation ends, so the note stays visible while the arrow turns.
                    if (holder.budgetAdapterBinding.cardNote.getVisibility() == View.VISIBLE) {

                        Glide.with(context).load(R.drawable.ic_app_arrow_down).into(holder.budgetAdapterBinding.imgNav);
                        Animation animSlideDown = AnimationUtils.loadAnimation(context, R.anim.rotate_up_anim);
                        holder.budgetAdapterBinding.imgNav.startAnimation(animSlideDown);
                        animSlideDown.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                holder.budgetAdapterBinding.cardNote.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    } else {
                        // Expand path. This mirrors the collapse path: the card appears only after
                        // the rotation animation finishes.
                        Glide.with(context).load(R.drawable.ic_app_arrow_up).into(holder.budgetAdapterBinding.imgNav);
                        Animation animSlideUp = AnimationUtils.loadAnimation(context, R.anim.rotate_down_anim);
                        holder.budgetAdapterBinding.imgNav.startAnimation(animSlideUp);
                        animSlideUp.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                holder.budgetAdapterBinding.cardNote.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                    }
                }
            }
        });

        PushDownAnim.setPushDownAnimTo(holder.budgetAdapterBinding.btnEdit).setScale(PushDownAnim.MODE_SCALE, 0.90f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The budget captured at this bind is the one edited, so its id decides which
                // record is updated.
                showEditBudgetDialog(budget);
            }
        });
        PushDownAnim.setPushDownAnimTo(holder.budgetAdapterBinding.btnDelete).setScale(PushDownAnim.MODE_SCALE, 0.90f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The budget captured at this bind is the one deleted, by its id.
                showDeleteBudgetDialog(budget);

            }
        });


    }

    /**
     * Keeps the inflated binding so bind code can reach each child view without findViewById.
     */
    static class BudgetViewHolder extends RecyclerView.ViewHolder {
        ItemRvBudgetBinding budgetAdapterBinding;

        public BudgetViewHolder(ItemRvBudgetBinding budgetAdapterBinding) {
            super(budgetAdapterBinding.getRoot());
            this.budgetAdapterBinding = budgetAdapterBinding;
        }
    }

    @Override
    public int getItemCount() {
        return budgetList.size();
    }

    /**
     * Builds the edit form from the dialog_add_budget layout, prefills it from budget, validates
     * on OK and updates the record with the same id.
     */
    private void showEditBudgetDialog(Budget budget) {
        Dialog dialog = new Dialog(context);
        Common.showDialog(R.layout.dialog_add_budget, dialog, false);
        budgetCategory = budget.getCategory();
        budgetDescription = budget.getDescription();
        // The float amount becomes its string form, so a budget of 600 shows as "600.0" in the
        // field.
        budgetAmount = String.valueOf(budget.getAmount());
        budgetMonth = budget.getMonth();
        budgetYear = budget.getYear();
        TextInputEditText etCategory = dialog.findViewById(R.id.et_category);
        etCategory.setText(String.valueOf(budgetCategory));
        TextInputEditText etBudget = dialog.findViewById(R.id.et_budget);
        etBudget.setText(String.valueOf(budgetAmount));
        TextInputEditText etMonthYear = dialog.findViewById(R.id.et_month_year);
        // The stored month is passed to getMonthName as is, the same 1-based form that onDateSet
        // below produces.
        etMonthYear.setText(String.valueOf(Common.getMonthName(context, budgetMonth) + " " + budgetYear));
        TextInputEditText etDescription = dialog.findViewById(R.id.et_description);
        etDescription.setText(String.valueOf(budgetDescription));
        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Both the end icon and the field itself open the category sheet. The sheet receives this
        // dialog, and the cast throws ClassCastException if context is not a BudgetActivity.
        TextInputLayout tlCategory = dialog.findViewById(R.id.tl_category);
        tlCategory.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CategoryBottomSheetFragment categoryBottomSheetFragment = new CategoryBottomSheetFragment(dialog);
                categoryBottomSheetFragment.show(((BudgetActivity) context).getSupportFragmentManager(), "");
            }
        });

        etMonthYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the current year and month, not on the budget's.
                MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(context, new MonthPickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(int selectedMonth, int selectedYear) {
                        // The picker reports months from 0, and budgets store them from 1, so
                        // picking March gives 2 and stores 3. Choosing a date also clears any
                        // month error.
                        budgetMonth = selectedMonth + 1;
                        budgetYear = selectedYear;
                        TextInputEditText etMonthYear = dialog.findViewById(R.id.et_month_year);
                        etMonthYear.setText(Common.getMonthName(context, budgetMonth) + " " + budgetYear);
                        TextInputLayout tlMonthYear = dialog.findViewById(R.id.tl_month_year);
                        tlMonthYear.setError(null);
                    }
                }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH));

                // The range allows months 0 to 11 and years 1900 to 3000.
                builder.setActivatedMonth(Calendar.getInstance().get(Calendar.MONTH)).setMonthAndYearRange(0, 11, 1900, 3000).build().show();
            }
        });
        etCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CategoryBottomSheetFragment categoryBottomSheetFragment = new CategoryBottomSheetFragment(dialog);
                categoryBottomSheetFragment.show(((BudgetActivity) context).getSupportFragmentManager(), "");
            }
        });
        // Any edit to the amount clears its error, so a message from a failed OK press disappears
        // once the user types.
        etBudget.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                TextInputLayout tlBudget = dialog.findViewById(R.id.tl_budget);
                tlBudget.setError(null);

            }
        });
        // Any edit to the description clears its error in the same way.
        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                TextInputLayout tlDescription = dialog.findViewById(R.id.tl_description);
                tlDescription.setError(null);
            }
        });
        // OK reads the fields again from the views rather than from the prefilled values, so a
        // category chosen in the sheet is picked up.
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    budgetCategory = String.valueOf(((TextInputEditText) dialog.findViewById(R.id.et_category)).getText()).trim();
                    budgetAmount = String.valueOf(((TextInputEditText) dialog.findViewById(R.id.et_budget)).getText()).trim();
                    budgetDescription = String.valueOf(((TextInputEditText) dialog.findViewById(R.id.et_description)).getText()).trim();
                    // The lookup uses the month and year, which may have been changed, and the
                    // trimmed category. It runs before validation, so it also runs when a field is
                    // empty.
                    Budget sameCategoryBudget = DatabaseClient.getInstance(context).expenseManagerDao().getSpecificCategoryBudget(budgetMonth, budgetYear, budgetCategory);
                    // Checks run in order and only the first failing field gets an error.
                    // Non-numeric amount text makes parseFloat throw, which the outer catch shows
                    // as an amount error with the dialog still open. Only an amount exactly
                    // equal to zero gets the zero error. budgetYear is prefilled from the budget,
                    // so the month check fails only when that stored year is 0. Another budget
                    // already holding the category in that month is refused, as only one is
                    // allowed.
                    if (budgetCategory.isEmpty()) {
                        ((TextInputLayout) dialog.findViewById(R.id.tl_category)).setError("Add category");
                    } else if (budgetAmount.isEmpty()) {
                        ((TextInputLayout) dialog.findViewById(R.id.tl_budget)).setError("Enter budget value");
                    } else if (Float.parseFloat(budgetAmount) == 0) {
                        ((TextInputLayout) dialog.findViewById(R.id.tl_budget)).setError("Budget value should be more than zero");
                    } else if (budgetYear == 0) {
                        ((TextInputLayout) dialog.findViewById(R.id.tl_month_year)).setError("Select month and year");
                    } else if (sameCategoryBudget != null && sameCategoryBudget.getId() != budget.getId()) {
                        ((TextInputLayout) dialog.findViewById(R.id.tl_category)).setError("This category is already added");
                    } else {
                        // An empty description is stored as a fixed placeholder text, never as an
                        // empty string.
                        if (budgetDescription.isEmpty()) {
                            budgetDescription = "Description not added";
                        }
                        // The dialog closes before the write. If the update throws, the failure is
                        // only logged, with no toast and no callback.
                        dialog.dismiss();
                        try {
                            // This parse cannot throw here, because the same text already passed
                            // Float.parseFloat in the checks above.
                            DatabaseClient.getInstance(context).expenseManagerDao().updateBudget(budgetCategory, Float.parseFloat(budgetAmount), budgetDescription, budgetMonth, budgetYear, budget.getId());
                            budgetClick.budgetDeleteCallback();
                            Toast.makeText(context, context.getString(R.string.budget_is_edited), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                } catch (NumberFormatException e) {
                    ((TextInputLayout) dialog.findViewById(R.id.tl_budget)).setError("Enter valid budget value");
                } catch (Exception e) {
                    // Any other failure during validation is logged and leaves the dialog open.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Reuses the dialog_app_exit layout with its instruction text replaced. On yes it deletes by
     * id, then closes and notifies the owner.
     */
    private void showDeleteBudgetDialog(Budget budget) {
        Dialog dialog = new Dialog(context);
        Common.showDialog(R.layout.dialog_app_exit, dialog, false);
        MaterialTextView tvInstruction = dialog.findViewById(R.id.tv_instruction);
        tvInstruction.setText(context.getString(R.string.delete_budget_instruction));
        dialog.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The delete runs before dismiss, so if it throws, the dialog stays open and
                    // the callback is not called.
                    DatabaseClient.getInstance(context).expenseManagerDao().deleteBudgetItem(budget.getId());
                    dialog.dismiss();
                    budgetClick.budgetDeleteCallback();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No simply closes the dialog without touching the database.
                dialog.dismiss();
            }
        });

    }


}
