/*
 * Binds the dialog_add_payment_method layout: a MaterialCardView root with cancel and OK text
 * buttons, one text field inside its input layout, and a title. inflate creates the view tree and
 * delegates to bind. bind resolves the five children by ID in a fixed order and either returns an
 * instance whose fields are all set or throws naming the first ID it could not find.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class DialogAddPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextInputEditText etPaymentMethod;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final TextInputLayout tlPaymentMethod;

  private DialogAddPaymentMethodBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnOk,
      @NonNull TextInputEditText etPaymentMethod, @NonNull MaterialTextView title,
      @NonNull TextInputLayout tlPaymentMethod) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etPaymentMethod = etPaymentMethod;
    this.title = title;
    this.tlPaymentMethod = tlPaymentMethod;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, and leaves placing the card to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams for the root; attaching happens afterwards by
    // hand so the card, not the parent, is what gets bound. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_add_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the throw after this block can name the exact view that broke
    // out.
    missingId: {
      id = R.id.btn_cancel;
      // The buttons are looked up as plain TextView, so any TextView subclass carrying these IDs
      // binds without a cast failure.
      TextView btnCancel = (TextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = (TextView) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_payment_method;
      TextInputEditText etPaymentMethod = (TextInputEditText) rootView.findViewById(id);
      if (etPaymentMethod == null) {
        break missingId;
      }

      // R.id.title is app-wide, but the search is limited to this root's subtree, so a title in
      // another layout cannot be picked up here.
      id = R.id.title;
      MaterialTextView title = (MaterialTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tl_payment_method;
      TextInputLayout tlPaymentMethod = (TextInputLayout) rootView.findViewById(id);
      if (tlPaymentMethod == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the root cast fails if the layout's root is
      // not a MaterialCardView.
      return new DialogAddPaymentMethodBinding((MaterialCardView) rootView, btnCancel, btnOk,
          etPaymentMethod, title, tlPaymentMethod);
    }
    // Thrown as NullPointerException, with the resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
