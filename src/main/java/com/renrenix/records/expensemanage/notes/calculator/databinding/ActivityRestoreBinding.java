/*
 * Wraps the restore screen's layout: inflate creates R.layout.activity_restore and hands the root
 * to bind. bind finds seven views by id under a LinearLayout root and passes them to the private
 * constructor. Callers read the views from the public final fields, all non-null once built. bind
 * refuses to build a partial binding and throws a NullPointerException naming the first id it
 * could not find.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityRestoreBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout, so a layout whose root is
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final LinearProgressIndicator progressbar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvBackupInfo;

  @NonNull
  public final MaterialTextView tvBackupSize;

  @NonNull
  public final MaterialTextView tvBackupStatus;

  @NonNull
  public final MaterialTextView tvCurrentProgress;

  /**
   * Only bind calls this, after checking every argument; the constructor stores the references and
   * nothing else.
   */
  private ActivityRestoreBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgBack, @NonNull LinearProgressIndicator progressbar,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tvBackupInfo,
      @NonNull MaterialTextView tvBackupSize, @NonNull MaterialTextView tvBackupStatus,
      @NonNull MaterialTextView tvCurrentProgress) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.progressbar = progressbar;
    this.toolbar = toolbar;
    this.tvBackupInfo = tvBackupInfo;
    this.tvBackupSize = tvBackupSize;
    this.tvBackupStatus = tvBackupStatus;
    this.tvCurrentProgress = tvCurrentProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent and no attachment. The root comes back detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so the view handed to bind is the layout root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_restore, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The block is left at the first failure among seven checks in field order. If tv_backup_size
    // were absent, the first four lookups pass, id becomes R.id.tv_backup_size, and the break
    // skips the status and progress checks.
    missingId: {
      id = R.id.img_back;
      AppCompatImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.progressbar;
      LinearProgressIndicator progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_backup_info;
      MaterialTextView tvBackupInfo = rootView.findViewById(id);
      if (tvBackupInfo == null) {
        break missingId;
      }

      id = R.id.tv_backup_size;
      MaterialTextView tvBackupSize = rootView.findViewById(id);
      if (tvBackupSize == null) {
        break missingId;
      }

      id = R.id.tv_backup_status;
      MaterialTextView tvBackupStatus = rootView.findViewById(id);
      if (tvBackupStatus == null) {
        break missingId;
      }

      id = R.id.tv_current_progress;
      MaterialTextView tvCurrentProgress = rootView.findViewById(id);
      if (tvCurrentProgress == null) {
        break missingId;
      }

      // All seven views were found, so the binding is built with every field set.
      return new ActivityRestoreBinding((LinearLayout) rootView, imgBack, progressbar, toolbar,
          tvBackupInfo, tvBackupSize, tvBackupStatus, tvCurrentProgress);
    }
    // Converts the failing id to its resource name. Resources.NotFoundException would be thrown
    // instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
