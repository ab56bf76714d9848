/*
 * Holds typed references to the views of the add-transaction layout, so callers skip repeated
 * findViewById lookups. inflate builds the layout and passes it to bind. bind resolves each
 * required view by id and hands them all to the private constructor, and getRoot returns the top
 * RelativeLayout. Every field is final, so an instance never changes once built.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityAddTransactionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout avNativeMediumRectangle2;

  /**
   * Declared as a plain TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnSave;

  /**
   * The et fields and tl fields come in six pairs with matching suffixes: Amount, Category,
   * Currency, DateTime, Description and PaymentMethod.
   */
  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etCategory;

  @NonNull
  public final TextInputEditText etCurrency;

  @NonNull
  public final TextInputEditText etDateTime;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etPaymentMethod;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final TextInputLayout tlAmount;

  @NonNull
  public final TextInputLayout tlCategory;

  @NonNull
  public final TextInputLayout tlCurrency;

  @NonNull
  public final TextInputLayout tlDateTime;

  @NonNull
  public final TextInputLayout tlDescription;

  @NonNull
  public final TextInputLayout tlPaymentMethod;

  @NonNull
  public final MaterialTextView tvTransactionType;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ActivityAddTransactionBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avNativeMediumRectangle2, @NonNull TextView btnSave,
      @NonNull TextInputEditText etAmount, @NonNull TextInputEditText etCategory,
      @NonNull TextInputEditText etCurrency, @NonNull TextInputEditText etDateTime,
      @NonNull TextInputEditText etDescription, @NonNull TextInputEditText etPaymentMethod,
      @NonNull AppCompatImageView imgBack, @NonNull TextInputLayout tlAmount,
      @NonNull TextInputLayout tlCategory, @NonNull TextInputLayout tlCurrency,
      @NonNull TextInputLayout tlDateTime, @NonNull TextInputLayout tlDescription,
      @NonNull TextInputLayout tlPaymentMethod, @NonNull MaterialTextView tvTransactionType) {
    this.rootView = rootView;
    this.avNativeMediumRectangle2 = avNativeMediumRectangle2;
    this.btnSave = btnSave;
    this.etAmount = etAmount;
    this.etCategory = etCategory;
    this.etCurrency = etCurrency;
    this.etDateTime = etDateTime;
    this.etDescription = etDescription;
    this.etPaymentMethod = etPaymentMethod;
    this.imgBack = imgBack;
    this.tlAmount = tlAmount;
    this.tlCategory = tlCategory;
    this.tlCurrency = tlCurrency;
    this.tlDateTime = tlDateTime;
    this.tlDescription = tlDescription;
    this.tlPaymentMethod = tlPaymentMethod;
    this.tvTransactionType = tvTransactionType;
  }

  /**
   * Returns the same view bind received, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the inflater has no parent from which to build layout
   * params for the root.
   */
  @NonNull
  public static ActivityAddTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the view returned is the layout root
    // itself. Passing parent still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.activity_add_transaction, parent, false);
    // If attachToParent is true with a null parent, this fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTransactionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, fails with its resource name.
    int id;
    // A break from any check below skips the return and leaves id holding the id that was not
    // found, which the lines after the block report.
    missingId: {
      id = R.id.av_native_medium_rectangle2;
      FrameLayout avNativeMediumRectangle2 = rootView.findViewById(id);
      if (avNativeMediumRectangle2 == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_amount;
      TextInputEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_category;
      TextInputEditText etCategory = rootView.findViewById(id);
      if (etCategory == null) {
        break missingId;
      }

      id = R.id.et_currency;
      TextInputEditText etCurrency = rootView.findViewById(id);
      if (etCurrency == null) {
        break missingId;
      }

      id = R.id.et_date_time;
      TextInputEditText etDateTime = rootView.findViewById(id);
      if (etDateTime == null) {
        break missingId;
      }

      id = R.id.et_description;
      TextInputEditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_payment_method;
      TextInputEditText etPaymentMethod = rootView.findViewById(id);
      if (etPaymentMethod == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tl_amount;
      TextInputLayout tlAmount = rootView.findViewById(id);
      if (tlAmount == null) {
        break missingId;
      }

      id = R.id.tl_category;
      TextInputLayout tlCategory = rootView.findViewById(id);
      if (tlCategory == null) {
        break missingId;
      }

      id = R.id.tl_currency;
      TextInputLayout tlCurrency = rootView.findViewById(id);
      if (tlCurrency == null) {
        break missingId;
      }

      id = R.id.tl_date_time;
      TextInputLayout tlDateTime = rootView.findViewById(id);
      if (tlDateTime == null) {
        break missingId;
      }

      id = R.id.tl_description;
      TextInputLayout tlDescription = rootView.findViewById(id);
      if (tlDescription == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the others, and must match the layout's id
      // exactly.
      id = R.id.tl_paymentMethod;
      TextInputLayout tlPaymentMethod = rootView.findViewById(id);
      if (tlPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_transaction_type;
      MaterialTextView tvTransactionType = rootView.findViewById(id);
      if (tvTransactionType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityAddTransactionBinding((RelativeLayout) rootView, avNativeMediumRectangle2,
          btnSave, etAmount, etCategory, etCurrency, etDateTime, etDescription, etPaymentMethod,
          imgBack, tlAmount, tlCategory, tlCurrency, tlDateTime, tlDescription, tlPaymentMethod,
          tvTransactionType);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name, so the error names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
