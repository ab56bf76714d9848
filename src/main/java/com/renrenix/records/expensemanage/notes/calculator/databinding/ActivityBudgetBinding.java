/*
 * Holds direct references to the views of the activity_budget layout so callers avoid repeated
 * lookups. Both inflate overloads build the tree from R.layout.activity_budget and pass its root
 * to bind. bind can also wrap a tree inflated elsewhere. It finds each of the twelve child views
 * by ID and passes them to the private constructor. The root must be a LinearLayout, and
 * construction fails with a NullPointerException naming the first ID that cannot be found.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityBudgetBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which ViewBinding requires; it is the same view object bind
     * was given.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The public fields are final and set once by the constructor, and bind null-checks each one
     * first, so none is null on any instance.
     */
    @NonNull
    public final FrameLayout avNativeMediumRectangle2;

    @NonNull
    public final MaterialCardView cardDashboard;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final RecyclerView rvBudget;

    @NonNull
    public final MaterialTextView tvAddBudget;

    @NonNull
    public final MaterialTextView tvCurrencyBalance;

    @NonNull
    public final MaterialTextView tvCurrencyExpense;

    @NonNull
    public final MaterialTextView tvCurrencyIncome;

    @NonNull
    public final MaterialTextView tvCurrentBalance;

    @NonNull
    public final MaterialTextView tvDashboardMonth;

    @NonNull
    public final MaterialTextView tvExpenseBalance;

    @NonNull
    public final MaterialTextView tvIncomeBalance;

    /**
     * Private so that bind is the only way to create an instance, which guarantees every lookup
     * check has run.
     */
    private ActivityBudgetBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout avNativeMediumRectangle2, @NonNull MaterialCardView cardDashboard,
            @NonNull AppCompatImageView imgBack, @NonNull RecyclerView rvBudget,
            @NonNull MaterialTextView tvAddBudget, @NonNull MaterialTextView tvCurrencyBalance,
            @NonNull MaterialTextView tvCurrencyExpense, @NonNull MaterialTextView tvCurrencyIncome,
            @NonNull MaterialTextView tvCurrentBalance, @NonNull MaterialTextView tvDashboardMonth,
            @NonNull MaterialTextView tvExpenseBalance, @NonNull MaterialTextView tvIncomeBalance) {
        this.rootView = rootView;
        this.avNativeMediumRectangle2 = avNativeMediumRectangle2;
        this.cardDashboard = cardDashboard;
        this.imgBack = imgBack;
        this.rvBudget = rvBudget;
        this.tvAddBudget = tvAddBudget;
        this.tvCurrencyBalance = tvCurrencyBalance;
        this.tvCurrencyExpense = tvCurrencyExpense;
        this.tvCurrencyIncome = tvCurrencyIncome;
        this.tvCurrentBalance = tvCurrentBalance;
        this.tvDashboardMonth = tvDashboardMonth;
        this.tvExpenseBalance = tvExpenseBalance;
        this.tvIncomeBalance = tvIncomeBalance;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, layout parameters declared on the root in XML are not applied, and the
     * caller must place getRoot() in a hierarchy itself.
     */
    @NonNull
    public static ActivityBudgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBudgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given. The parent still supplies layout
        // parameters, and attachment is left to the explicit addView below. The returned root is
        // therefore the inflated layout itself, never the parent.
        View root = inflater.inflate(R.layout.activity_budget, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBudgetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes its ID into id before searching, so any break out of this labeled block
        // leaves id holding the ID that was not found. The checks run in a fixed order, so when
        // several views are missing only the first is reported.
        missingId: {
            id = R.id.av_native_medium_rectangle2;
            // findViewById searches rootView and its descendants and returns null when nothing has
            // this ID. If the matching view has another type, the assignment throws
            // ClassCastException.
            FrameLayout avNativeMediumRectangle2 = rootView.findViewById(id);
            if (avNativeMediumRectangle2 == null) {
                break missingId;
            }

            id = R.id.card_dashboard;
            MaterialCardView cardDashboard = rootView.findViewById(id);
            if (cardDashboard == null) {
                break missingId;
            }

            id = R.id.img_back;
            AppCompatImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.rv_budget;
            RecyclerView rvBudget = rootView.findViewById(id);
            if (rvBudget == null) {
                break missingId;
            }

            id = R.id.tv_add_budget;
            MaterialTextView tvAddBudget = rootView.findViewById(id);
            if (tvAddBudget == null) {
                break missingId;
            }

            id = R.id.tv_currency_balance;
            MaterialTextView tvCurrencyBalance = rootView.findViewById(id);
            if (tvCurrencyBalance == null) {
                break missingId;
            }

            id = R.id.tv_currency_expense;
            MaterialTextView tvCurrencyExpense = rootView.findViewById(id);
            if (tvCurrencyExpense == null) {
                break missingId;
            }

            id = R.id.tv_currency_income;
            MaterialTextView tvCurrencyIncome = rootView.findViewById(id);
            if (tvCurrencyIncome == null) {
                break missingId;
            }

            id = R.id.tv_current_balance;
            MaterialTextView tvCurrentBalance = rootView.findViewById(id);
            if (tvCurrentBalance == null) {
                break missingId;
            }

            id = R.id.tv_dashboard_month;
            MaterialTextView tvDashboardMonth = rootView.findViewById(id);
            if (tvDashboardMonth == null) {
                break missingId;
            }

            id = R.id.tv_expense_balance;
            MaterialTextView tvExpenseBalance = rootView.findViewById(id);
            if (tvExpenseBalance == null) {
                break missingId;
            }

            id = R.id.tv_income_balance;
            MaterialTextView tvIncomeBalance = rootView.findViewById(id);
            if (tvIncomeBalance == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The cast throws ClassCastException
            // if the given root is not a LinearLayout.
            return new ActivityBudgetBinding((LinearLayout) rootView, avNativeMediumRectangle2,
                    cardDashboard, imgBack, rvBudget, tvAddBudget, tvCurrencyBalance,
                    tvCurrencyExpense, tvCurrencyIncome, tvCurrentBalance, tvDashboardMonth,
                    tvExpenseBalance, tvIncomeBalance);
        }
        // Example: if tv_add_budget is absent but the four views checked before it exist, id is
        // R.id.tv_add_budget here. The message then ends with its full resource name, of the form
        // package:id/tv_add_budget.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
