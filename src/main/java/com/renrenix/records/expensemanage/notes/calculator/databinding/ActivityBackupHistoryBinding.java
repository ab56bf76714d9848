/*
 * Binds the backup history layout's five views to typed fields: a frame container, a back image, a
 * list, a toolbar and a no-data text. inflate creates the views and calls bind, which resolves
 * each id under the root and builds the instance; getRoot returns that root.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityBackupHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout avNativeMediumRectangle2;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * The RecyclerView shows no rows until the caller sets a layout manager and an adapter on it.
   */
  @NonNull
  public final RecyclerView rvBackupHistory;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvNoData;

  /**
   * Reached only from bind, once all five lookups succeed.
   */
  private ActivityBackupHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avNativeMediumRectangle2, @NonNull AppCompatImageView imgBack,
      @NonNull RecyclerView rvBackupHistory, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView tvNoData) {
    this.rootView = rootView;
    this.avNativeMediumRectangle2 = avNativeMediumRectangle2;
    this.imgBack = imgBack;
    this.rvBackupHistory = rvBackupHistory;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the view returned is the layout root, and attaching is
    // left to addView.
    View root = inflater.inflate(R.layout.activity_backup_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, fails with its resource name.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's id.
    missingId: {
      id = R.id.av_native_medium_rectangle2;
      FrameLayout avNativeMediumRectangle2 = rootView.findViewById(id);
      if (avNativeMediumRectangle2 == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rv_backup_history;
      RecyclerView rvBackupHistory = rootView.findViewById(id);
      if (rvBackupHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      MaterialTextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityBackupHistoryBinding((RelativeLayout) rootView, avNativeMediumRectangle2,
          imgBack, rvBackupHistory, toolbar, tvNoData);
    }
    // Builds the error text from the missing id's resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
