/*
 * Wraps one reminder list item, whose root is a MaterialCardView holding date, description, time
 * and type text views, in fields a holder can use directly. Both inflate methods read the
 * item_rv_reminder layout and hand the new view to bind. bind finds each child by ID once. If any
 * child is absent, bind throws with the resource name of the first one it could not find.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemRvReminderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvTime;

  @NonNull
  public final MaterialTextView tvType;

  private ItemRvReminderBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView tvDate,
      @NonNull MaterialTextView tvDescription, @NonNull MaterialTextView tvTime,
      @NonNull MaterialTextView tvType) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while false makes inflate
    // return the inflated view itself; with true it would return the parent, and bind would be
    // handed the wrong view.
    View root = inflater.inflate(R.layout.item_rv_reminder, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_date;
      // findViewById searches rootView and all its descendants, so a view with this ID anywhere
      // under the card is accepted.
      MaterialTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      MaterialTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_time;
      MaterialTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      MaterialTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast, not looked up by ID, so a layout whose root is not a MaterialCardView
      // fails here with ClassCastException.
      return new ItemRvReminderBinding((MaterialCardView) rootView, tvDate, tvDescription, tvTime,
          tvType);
    }
    // For example, if tv_date, tv_description and tv_type exist but tv_time does not, id still
    // holds R.id.tv_time here, and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
