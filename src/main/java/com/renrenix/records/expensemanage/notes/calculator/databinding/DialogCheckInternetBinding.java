/*
 * Binds the dialog_check_internet layout, a MaterialCardView root holding a dismiss button and an
 * instruction text. inflate creates the views and hands the root to bind, which finds both
 * children by ID in order and returns an instance with both fields set, or throws an exception
 * naming the missing ID.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DialogCheckInternetBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnDismiss;

  @NonNull
  public final MaterialTextView tvInstruction;

  private DialogCheckInternetBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnDismiss, @NonNull MaterialTextView tvInstruction) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.tvInstruction = tvInstruction;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating so that bind always receives the card
    // itself; a null parent with attaching requested fails at addView.
    View root = inflater.inflate(R.layout.dialog_check_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInternetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order; the first null one breaks out with id still holding its value,
    // and later IDs are never checked.
    missingId: {
      id = R.id.btn_dismiss;
      MaterialButton btnDismiss = (MaterialButton) rootView.findViewById(id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.tv_instruction;
      MaterialTextView tvInstruction = (MaterialTextView) rootView.findViewById(id);
      if (tvInstruction == null) {
        break missingId;
      }

      // Reached only when both children exist; the cast also requires the bound root to be a
      // MaterialCardView.
      return new DialogCheckInternetBinding((MaterialCardView) rootView, btnDismiss, tvInstruction);
    }
    // The numeric ID is turned into its resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
