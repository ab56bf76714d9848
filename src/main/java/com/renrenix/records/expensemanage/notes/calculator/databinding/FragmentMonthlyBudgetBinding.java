/*
 * Binds the views of the monthly budget layout, a card, a linear progress indicator and five text
 * views, to typed final fields. Both inflate methods inflate the layout and finish in bind, and
 * bind can also be called directly on an already inflated tree. bind resolves seven views in a
 * fixed order and calls the private constructor only when all are found, so every field is
 * non-null. getRoot returns the same root view each time.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentMonthlyBudgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardMonthBudget;

  @NonNull
  public final LinearProgressIndicator monthBudgetProgress;

  @NonNull
  public final MaterialTextView tvMonthlyBudgetAmount;

  @NonNull
  public final MaterialTextView tvMonthlyExpenseAmount;

  @NonNull
  public final MaterialTextView tvMonthlyRemainingBalance;

  @NonNull
  public final MaterialTextView tvMoreMonthlyBudget;

  @NonNull
  public final MaterialTextView tvProgress;

  private FragmentMonthlyBudgetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardMonthBudget,
      @NonNull LinearProgressIndicator monthBudgetProgress,
      @NonNull MaterialTextView tvMonthlyBudgetAmount,
      @NonNull MaterialTextView tvMonthlyExpenseAmount,
      @NonNull MaterialTextView tvMonthlyRemainingBalance,
      @NonNull MaterialTextView tvMoreMonthlyBudget, @NonNull MaterialTextView tvProgress) {
    this.rootView = rootView;
    this.cardMonthBudget = cardMonthBudget;
    this.monthBudgetProgress = monthBudgetProgress;
    this.tvMonthlyBudgetAmount = tvMonthlyBudgetAmount;
    this.tvMonthlyExpenseAmount = tvMonthlyExpenseAmount;
    this.tvMonthlyRemainingBalance = tvMonthlyRemainingBalance;
    this.tvMoreMonthlyBudget = tvMoreMonthlyBudget;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthlyBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthlyBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params; attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_monthly_budget, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent here throws NullPointerException
      // before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthlyBudgetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it names the view that was
      // missing; if tv_progress is absent, id equals R.id.tv_progress at the throw.
      id = R.id.card_month_budget;
      MaterialCardView cardMonthBudget = rootView.findViewById(id);
      if (cardMonthBudget == null) {
        break missingId;
      }

      id = R.id.month_budget_progress;
      LinearProgressIndicator monthBudgetProgress = rootView.findViewById(id);
      if (monthBudgetProgress == null) {
        break missingId;
      }

      id = R.id.tv_monthly_budget_amount;
      MaterialTextView tvMonthlyBudgetAmount = rootView.findViewById(id);
      if (tvMonthlyBudgetAmount == null) {
        break missingId;
      }

      id = R.id.tv_monthly_expense_amount;
      MaterialTextView tvMonthlyExpenseAmount = rootView.findViewById(id);
      if (tvMonthlyExpenseAmount == null) {
        break missingId;
      }

      id = R.id.tv_monthly_remaining_balance;
      MaterialTextView tvMonthlyRemainingBalance = rootView.findViewById(id);
      if (tvMonthlyRemainingBalance == null) {
        break missingId;
      }

      id = R.id.tv_more_monthly_budget;
      MaterialTextView tvMoreMonthlyBudget = rootView.findViewById(id);
      if (tvMoreMonthlyBudget == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      MaterialTextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new FragmentMonthlyBudgetBinding((LinearLayout) rootView, cardMonthBudget,
          monthBudgetProgress, tvMonthlyBudgetAmount, tvMonthlyExpenseAmount,
          tvMonthlyRemainingBalance, tvMoreMonthlyBudget, tvProgress);
    }
    // getResourceName turns the failing integer ID into package:id/entry form, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
