/*
 * Holds typed references to the views of the dialog_add_budget layout: a MaterialCardView root
 * containing four TextInputEditText fields with their TextInputLayouts, a close image, an OK
 * button and a title. An instance comes either from inflate, which inflates the layout and passes
 * the new root to bind, or from bind called directly on a view that is already inflated. bind
 * looks up all eleven children by ID and builds the object only when every one is found, so each
 * public field is non-null for the object's whole life. getRoot returns the card so the caller can
 * place it in a window or parent.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class DialogAddBudgetBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose MaterialCardView return type means
   * callers need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final TextInputEditText etBudget;

  @NonNull
  public final TextInputEditText etCategory;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etMonthYear;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final TextInputLayout tlBudget;

  @NonNull
  public final TextInputLayout tlCategory;

  @NonNull
  public final TextInputLayout tlDescription;

  @NonNull
  public final TextInputLayout tlMonthYear;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private DialogAddBudgetBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnOk,
      @NonNull TextInputEditText etBudget, @NonNull TextInputEditText etCategory,
      @NonNull TextInputEditText etDescription, @NonNull TextInputEditText etMonthYear,
      @NonNull AppCompatImageView imgClose, @NonNull TextInputLayout tlBudget,
      @NonNull TextInputLayout tlCategory, @NonNull TextInputLayout tlDescription,
      @NonNull TextInputLayout tlMonthYear, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etBudget = etBudget;
    this.etCategory = etCategory;
    this.etDescription = etDescription;
    this.etMonthYear = etMonthYear;
    this.imgClose = imgClose;
    this.tlBudget = tlBudget;
    this.tlCategory = tlCategory;
    this.tlDescription = tlDescription;
    this.tlMonthYear = tlMonthYear;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root's layout_ attributes get no LayoutParams until
   * the caller adds the card somewhere.
   */
  @NonNull
  public static DialogAddBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, because inflate would
    // otherwise return the parent rather than the card, while passing the parent still lets
    // LayoutParams be built. When attachToParent is true, parent must be non-null or the addView
    // call throws.
    View root = inflater.inflate(R.layout.dialog_add_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddBudgetBinding bind(@NonNull View rootView) {
    // Declared outside the block and reassigned before each lookup, so after a break it still
    // holds the ID that failed. For example, a layout lacking R.id.tv_title passes the ten earlier
    // checks and leaves id at R.id.tv_title.
    int id;
    // Any break skips the constructor and falls through to the throw after the block; only a
    // complete set of views reaches the return.
    missingId: {
      id = R.id.btn_ok;
      // findViewById searches the root and its descendants; if a view with this ID has another
      // type, the cast throws ClassCastException.
      MaterialButton btnOk = (MaterialButton) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_budget;
      TextInputEditText etBudget = (TextInputEditText) rootView.findViewById(id);
      if (etBudget == null) {
        break missingId;
      }

      id = R.id.et_category;
      TextInputEditText etCategory = (TextInputEditText) rootView.findViewById(id);
      if (etCategory == null) {
        break missingId;
      }

      id = R.id.et_description;
      TextInputEditText etDescription = (TextInputEditText) rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_month_year;
      TextInputEditText etMonthYear = (TextInputEditText) rootView.findViewById(id);
      if (etMonthYear == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = (AppCompatImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tl_budget;
      TextInputLayout tlBudget = (TextInputLayout) rootView.findViewById(id);
      if (tlBudget == null) {
        break missingId;
      }

      id = R.id.tl_category;
      TextInputLayout tlCategory = (TextInputLayout) rootView.findViewById(id);
      if (tlCategory == null) {
        break missingId;
      }

      id = R.id.tl_description;
      TextInputLayout tlDescription = (TextInputLayout) rootView.findViewById(id);
      if (tlDescription == null) {
        break missingId;
      }

      id = R.id.tl_month_year;
      TextInputLayout tlMonthYear = (TextInputLayout) rootView.findViewById(id);
      if (tlMonthYear == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = (MaterialTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast as well, so binding a view whose root is not a MaterialCardView throws
      // ClassCastException here, after all lookups succeed.
      return new DialogAddBudgetBinding((MaterialCardView) rootView, btnOk, etBudget, etCategory,
          etDescription, etMonthYear, imgClose, tlBudget, tlCategory, tlDescription, tlMonthYear,
          tvTitle);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message. Only
    // the first missing ID in lookup order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
