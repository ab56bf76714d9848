/*
 * Gives typed access to the views of the backup layout, including the user name and email text,
 * the drive, backup-time and user-info containers, a backup switch, and status and last-backup
 * date and time text. inflate turns the layout into views and calls bind, which finds every
 * required view under the root and builds the instance through the private constructor; getRoot
 * returns the RelativeLayout root. A missing view stops bind with a NullPointerException naming
 * it, so the layout and this class must change together.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityBackupBinding implements ViewBinding {
  /**
   * Not public; read it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout avNativeMediumRectangle2;

  @NonNull
  public final MaterialTextView hed;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgIntro;

  @NonNull
  public final ShapeableImageView imgUserProfile;

  /**
   * llDrive, llSetBackupTime and llUserInfo are LinearLayouts, so a click listener or visibility
   * change on one of them covers the whole container with its children.
   */
  @NonNull
  public final LinearLayout llDrive;

  @NonNull
  public final LinearLayout llSetBackupTime;

  @NonNull
  public final LinearLayout llUserInfo;

  /**
   * SwitchMaterial is a CompoundButton, so its on or off state is read with isChecked and watched
   * with setOnCheckedChangeListener.
   */
  @NonNull
  public final SwitchMaterial switchBackup;

  @NonNull
  public final MaterialTextView tvBackupStatus;

  @NonNull
  public final MaterialTextView tvBackupTime;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvLastBackupDate;

  @NonNull
  public final MaterialTextView tvLastBackupTime;

  @NonNull
  public final MaterialTextView tvTime;

  @NonNull
  public final MaterialTextView tvUserEmailId;

  @NonNull
  public final MaterialTextView tvUserName;

  /**
   * Only bind calls this, after confirming that all seventeen views exist, so no field is ever
   * null.
   */
  private ActivityBackupBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avNativeMediumRectangle2, @NonNull MaterialTextView hed,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgIntro,
      @NonNull ShapeableImageView imgUserProfile, @NonNull LinearLayout llDrive,
      @NonNull LinearLayout llSetBackupTime, @NonNull LinearLayout llUserInfo,
      @NonNull SwitchMaterial switchBackup, @NonNull MaterialTextView tvBackupStatus,
      @NonNull MaterialTextView tvBackupTime, @NonNull MaterialTextView tvDate,
      @NonNull MaterialTextView tvLastBackupDate, @NonNull MaterialTextView tvLastBackupTime,
      @NonNull MaterialTextView tvTime, @NonNull MaterialTextView tvUserEmailId,
      @NonNull MaterialTextView tvUserName) {
    this.rootView = rootView;
    this.avNativeMediumRectangle2 = avNativeMediumRectangle2;
    this.hed = hed;
    this.imgBack = imgBack;
    this.imgIntro = imgIntro;
    this.imgUserProfile = imgUserProfile;
    this.llDrive = llDrive;
    this.llSetBackupTime = llSetBackupTime;
    this.llUserInfo = llUserInfo;
    this.switchBackup = switchBackup;
    this.tvBackupStatus = tvBackupStatus;
    this.tvBackupTime = tvBackupTime;
    this.tvDate = tvDate;
    this.tvLastBackupDate = tvLastBackupDate;
    this.tvLastBackupTime = tvLastBackupTime;
    this.tvTime = tvTime;
    this.tvUserEmailId = tvUserEmailId;
    this.tvUserName = tvUserName;
  }

  /**
   * Meets the ViewBinding contract while returning the narrower RelativeLayout type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, delegating to the three-argument form.
   */
  @NonNull
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // the parent, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_backup, parent, false);
    if (attachToParent) {
      // This needs a non-null parent; a null one throws a NullPointerException when attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, fails with its resource name.
    int id;
    // Each lookup sets id before it searches, so after a break id still names the view that was
    // not found.
    missingId: {
      id = R.id.av_native_medium_rectangle2;
      // findViewById searches rootView and its descendants and returns the first match, so a
      // repeated id elsewhere in the tree could be picked instead.
      FrameLayout avNativeMediumRectangle2 = rootView.findViewById(id);
      if (avNativeMediumRectangle2 == null) {
        break missingId;
      }

      id = R.id.hed;
      MaterialTextView hed = rootView.findViewById(id);
      if (hed == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_intro;
      AppCompatImageView imgIntro = rootView.findViewById(id);
      if (imgIntro == null) {
        break missingId;
      }

      id = R.id.img_user_profile;
      ShapeableImageView imgUserProfile = rootView.findViewById(id);
      if (imgUserProfile == null) {
        break missingId;
      }

      id = R.id.ll_drive;
      LinearLayout llDrive = rootView.findViewById(id);
      if (llDrive == null) {
        break missingId;
      }

      id = R.id.ll_set_backup_time;
      LinearLayout llSetBackupTime = rootView.findViewById(id);
      if (llSetBackupTime == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.switch_backup;
      SwitchMaterial switchBackup = rootView.findViewById(id);
      if (switchBackup == null) {
        break missingId;
      }

      id = R.id.tv_backup_status;
      MaterialTextView tvBackupStatus = rootView.findViewById(id);
      if (tvBackupStatus == null) {
        break missingId;
      }

      id = R.id.tv_backup_time;
      MaterialTextView tvBackupTime = rootView.findViewById(id);
      if (tvBackupTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      MaterialTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_last_backup_date;
      MaterialTextView tvLastBackupDate = rootView.findViewById(id);
      if (tvLastBackupDate == null) {
        break missingId;
      }

      id = R.id.tv_last_backup_time;
      MaterialTextView tvLastBackupTime = rootView.findViewById(id);
      if (tvLastBackupTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      MaterialTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_email_id;
      MaterialTextView tvUserEmailId = rootView.findViewById(id);
      if (tvUserEmailId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      MaterialTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the layout root has that type; any other root throws
      // ClassCastException.
      return new ActivityBackupBinding((RelativeLayout) rootView, avNativeMediumRectangle2, hed,
          imgBack, imgIntro, imgUserProfile, llDrive, llSetBackupTime, llUserInfo, switchBackup,
          tvBackupStatus, tvBackupTime, tvDate, tvLastBackupDate, tvLastBackupTime, tvTime,
          tvUserEmailId, tvUserName);
    }
    // Reached only through a break. getResourceName turns the integer id into a readable
    // package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
