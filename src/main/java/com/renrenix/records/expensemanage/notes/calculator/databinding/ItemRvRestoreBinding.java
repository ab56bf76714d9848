/*
 * Wraps one restore list item, a CardView with date, file name, last-backup text and time text
 * views, in fields ready for a holder to fill. The inflate methods read item_rv_restore and pass
 * the new view to bind. bind casts the root and looks up the four text views by ID in a fixed
 * order, throwing with the name of the first ID it cannot find.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemRvRestoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, so changes to cardMain change the root card.
   */
  @NonNull
  public final CardView cardMain;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvFileName;

  @NonNull
  public final MaterialTextView tvLastBackupTxt;

  @NonNull
  public final MaterialTextView tvTime;

  private ItemRvRestoreBinding(@NonNull CardView rootView, @NonNull CardView cardMain,
      @NonNull MaterialTextView tvDate, @NonNull MaterialTextView tvFileName,
      @NonNull MaterialTextView tvLastBackupTxt, @NonNull MaterialTextView tvTime) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.tvDate = tvDate;
    this.tvFileName = tvFileName;
    this.tvLastBackupTxt = tvLastBackupTxt;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; false keeps the return value the inflated card
    // rather than the parent, which bind needs to cast.
    View root = inflater.inflate(R.layout.item_rv_restore, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvRestoreBinding bind(@NonNull View rootView) {
    // The root card doubles as cardMain; the block is left with the ID of the first missing view.
    CardView cardMain = (CardView) rootView;

    int id;
    // The text views are checked in order: date, file name, last-backup text, then time.
    missingId: {
      id = R.id.tv_date;
      MaterialTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      MaterialTextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_last_backup_txt;
      MaterialTextView tvLastBackupTxt = rootView.findViewById(id);
      if (tvLastBackupTxt == null) {
        break missingId;
      }

      id = R.id.tv_time;
      MaterialTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so both CardView fields hold one card;
      // a non-CardView root has already failed with ClassCastException at the cardMain cast.
      return new ItemRvRestoreBinding((CardView) rootView, cardMain, tvDate, tvFileName,
          tvLastBackupTxt, tvTime);
    }
    // For example, if only tv_last_backup_txt is absent, the lookups stop there. id keeps that
    // value, so the message names that resource and not tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
