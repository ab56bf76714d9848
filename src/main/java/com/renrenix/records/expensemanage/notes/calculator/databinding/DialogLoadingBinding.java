/*
 * Binds the dialog_loading layout, a MaterialCardView root holding a SpinKitView and a loading
 * text. inflate creates the views and delegates to bind, which looks up both children by ID and
 * returns an instance with both set, or throws naming the ID that was not found.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final MaterialTextView tvLoading;

  private DialogLoadingBinding(@NonNull MaterialCardView rootView, @NonNull SpinKitView spinKit,
      @NonNull MaterialTextView tvLoading) {
    this.rootView = rootView;
    this.spinKit = spinKit;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated unattached and added to parent only on request; a null parent with
    // attaching requested fails at addView.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // For example, if spin_kit exists but tv_loading does not, the break leaves id at
    // R.id.tv_loading for the message.
    missingId: {
      id = R.id.spin_kit;
      // Requires the view with this ID to be a SpinKitView or a subclass; another type throws
      // ClassCastException.
      SpinKitView spinKit = (SpinKitView) rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      MaterialTextView tvLoading = (MaterialTextView) rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      // Both children were found; the root is cast to the card type, which fails if it is anything
      // else.
      return new DialogLoadingBinding((MaterialCardView) rootView, spinKit, tvLoading);
    }
    // The resource name rather than the number goes into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
