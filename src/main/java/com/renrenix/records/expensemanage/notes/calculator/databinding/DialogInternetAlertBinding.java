/*
 * Binds the dialog_internet_alert layout, a LinearLayout root holding three LinearLayout children.
 * inflate builds the views and passes the root to bind, which resolves the children by ID in order
 * and returns an instance when all exist, or throws a NullPointerException naming the first ID it
 * could not find.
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

public final class DialogInternetAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDismiss;

  @NonNull
  public final LinearLayout llMediumRectangle;

  @NonNull
  public final LinearLayout llRetry;

  private DialogInternetAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDismiss, @NonNull LinearLayout llMediumRectangle,
      @NonNull LinearLayout llRetry) {
    this.rootView = rootView;
    this.llDismiss = llDismiss;
    this.llMediumRectangle = llMediumRectangle;
    this.llRetry = llRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInternetAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the LinearLayout root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInternetAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by inflate itself; it is added to parent afterwards only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_internet_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInternetAlertBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that, after a break, it names the lookup that returned
    // null.
    missingId: {
      id = R.id.ll_dismiss;
      // A view with this ID that is not a LinearLayout throws ClassCastException at this cast
      // instead of breaking out.
      LinearLayout llDismiss = (LinearLayout) rootView.findViewById(id);
      if (llDismiss == null) {
        break missingId;
      }

      id = R.id.ll_medium_rectangle;
      LinearLayout llMediumRectangle = (LinearLayout) rootView.findViewById(id);
      if (llMediumRectangle == null) {
        break missingId;
      }

      id = R.id.ll_retry;
      LinearLayout llRetry = (LinearLayout) rootView.findViewById(id);
      if (llRetry == null) {
        break missingId;
      }

      // The root must also be a LinearLayout, or this cast throws after all three children were
      // found.
      return new DialogInternetAlertBinding((LinearLayout) rootView, llDismiss, llMediumRectangle,
          llRetry);
    }
    // Only the first missing ID is named; lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
