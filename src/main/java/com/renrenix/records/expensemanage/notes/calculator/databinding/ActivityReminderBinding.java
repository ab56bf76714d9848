/*
 * Holds typed references to the reminder screen's views: inflate builds R.layout.activity_reminder
 * and passes the result to bind, which finds four views by id under a LinearLayout root.
 * Construction happens only after every lookup succeeds, so each field is non-null for the life of
 * the binding.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCreate;

  @NonNull
  public final RecyclerView rvReminder;

  @NonNull
  public final MaterialTextView tvNoData;

  private ActivityReminderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgCreate, @NonNull RecyclerView rvReminder,
      @NonNull MaterialTextView tvNoData) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgCreate = imgCreate;
    this.rvReminder = rvReminder;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent. The caller is responsible for adding getRoot() to
    // a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return the parent instead of the layout root,
    // so false is passed and attachment is done separately.
    View root = inflater.inflate(R.layout.activity_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is written before each lookup. A missing rv_reminder, for example, breaks with id equal
    // to R.id.rv_reminder, and the later tv_no_data check never runs.
    missingId: {
      id = R.id.img_back;
      AppCompatImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_create;
      AppCompatImageView imgCreate = rootView.findViewById(id);
      if (imgCreate == null) {
        break missingId;
      }

      id = R.id.rv_reminder;
      RecyclerView rvReminder = rootView.findViewById(id);
      if (rvReminder == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      MaterialTextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // Only reached when all four views exist. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityReminderBinding((LinearLayout) rootView, imgBack, imgCreate, rvReminder,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
