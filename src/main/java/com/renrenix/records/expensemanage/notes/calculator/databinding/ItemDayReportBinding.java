/*
 * Binds an item_day_report row whose root LinearLayout also serves as the ll_main field, alongside
 * ten views found by ID. inflate inflates the row and calls bind, which checks the ten IDs in
 * order and throws on the first one missing. Because ll_main is taken from the root rather than
 * searched for, it can never be the cause of a failure. A successful bind hands all eleven
 * references to the private constructor.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemDayReportBinding implements ViewBinding {
  /**
   * Same object as llMain. getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView imgTransactionType;

  @NonNull
  public final RelativeLayout llDate;

  @NonNull
  public final RelativeLayout llExpenceType;

  /**
   * Holds the root view itself, so changes made through llMain and through getRoot affect the same
   * layout.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout llPayMethod;

  @NonNull
  public final MaterialTextView tvAmount;

  @NonNull
  public final MaterialTextView tvAmount2;

  @NonNull
  public final MaterialTextView tvCategoryName;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvPaymentMethod;

  @NonNull
  public final MaterialTextView tvTransactionType;

  /**
   * Private constructor. bind passes rootView twice, once as the root and once as llMain.
   */
  private ItemDayReportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView imgTransactionType, @NonNull RelativeLayout llDate,
      @NonNull RelativeLayout llExpenceType, @NonNull LinearLayout llMain,
      @NonNull RelativeLayout llPayMethod, @NonNull MaterialTextView tvAmount,
      @NonNull MaterialTextView tvAmount2, @NonNull MaterialTextView tvCategoryName,
      @NonNull MaterialTextView tvDate, @NonNull MaterialTextView tvPaymentMethod,
      @NonNull MaterialTextView tvTransactionType) {
    this.rootView = rootView;
    this.imgTransactionType = imgTransactionType;
    this.llDate = llDate;
    this.llExpenceType = llExpenceType;
    this.llMain = llMain;
    this.llPayMethod = llPayMethod;
    this.tvAmount = tvAmount;
    this.tvAmount2 = tvAmount2;
    this.tvCategoryName = tvCategoryName;
    this.tvDate = tvDate;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvTransactionType = tvTransactionType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. With attachToParent true, the parent must be non-null
    // because addView is called on it next.
    View root = inflater.inflate(R.layout.item_day_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayReportBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id already set, so the error names the first missing view
    // in this order.
    missingId: {
      id = R.id.img_transaction_type;
      ImageFilterView imgTransactionType = rootView.findViewById(id);
      if (imgTransactionType == null) {
        break missingId;
      }

      id = R.id.ll_date;
      RelativeLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      // Uses the ID spelled ll_expence_type, so the layout must use exactly that spelling for this
      // lookup to succeed.
      id = R.id.ll_expence_type;
      RelativeLayout llExpenceType = rootView.findViewById(id);
      if (llExpenceType == null) {
        break missingId;
      }

      // The root layout itself is the ll_main view
      LinearLayout llMain = (LinearLayout) rootView;

      // No ID check came before this step because llMain cannot be missing. If the root is not a
      // LinearLayout, that cast has already thrown ClassCastException.
      id = R.id.ll_pay_method;
      RelativeLayout llPayMethod = rootView.findViewById(id);
      if (llPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      MaterialTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount2;
      MaterialTextView tvAmount2 = rootView.findViewById(id);
      if (tvAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      MaterialTextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      MaterialTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      MaterialTextView tvPaymentMethod = rootView.findViewById(id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_transaction_type;
      MaterialTextView tvTransactionType = rootView.findViewById(id);
      if (tvTransactionType == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, and it is the same object already stored
      // as llMain.
      return new ItemDayReportBinding((LinearLayout) rootView, imgTransactionType, llDate,
          llExpenceType, llMain, llPayMethod, tvAmount, tvAmount2, tvCategoryName, tvDate,
          tvPaymentMethod, tvTransactionType);
    }
    // For example, if tv_amount2 is absent, five lookups succeed, and the message names tv_amount2
    // by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
