/*
 * Binds the dialog_exit_app layout, whose root is a LinearLayout holding a FrameLayout and cancel
 * and exit buttons. inflate builds the views and passes the root to bind. bind finds the three
 * children by ID in order and returns an instance with every field non-null, or throws naming the
 * first ID not found.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;

public final class DialogExitAppBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the card-rooted bindings, so getRoot returns a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout avMediumRectangle;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnExit;

  private DialogExitAppBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout avMediumRectangle, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnExit) {
    this.rootView = rootView;
    this.avMediumRectangle = avMediumRectangle;
    this.btnCancel = btnCancel;
    this.btnExit = btnExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams here; the root is added to it afterwards
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, so a break leaves id naming the view that was
    // missing.
    missingId: {
      id = R.id.av_medium_rectangle;
      // Only the FrameLayout type is required, so any FrameLayout subclass with this ID binds.
      FrameLayout avMediumRectangle = (FrameLayout) rootView.findViewById(id);
      if (avMediumRectangle == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatButton btnCancel = (AppCompatButton) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      AppCompatButton btnExit = (AppCompatButton) rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      // Requires the bound root to be a LinearLayout; passing a view of another type throws
      // ClassCastException here.
      return new DialogExitAppBinding((LinearLayout) rootView, avMediumRectangle, btnCancel,
          btnExit);
    }
    // The message carries the resource name of the first missing ID; IDs after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
