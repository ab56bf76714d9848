/*
 * Binds the reminder-entry layout to typed references for its eleven child views. The two inflate
 * overloads load the layout, and both end in bind, as does a direct call on a view that is already
 * inflated. bind looks up each id under the root and stores every view in a final field of a new
 * instance. If any id is not found, bind throws a NullPointerException that names the first
 * missing id, so no instance ever holds a null field. The root must be a LinearLayout, because
 * bind casts it to that type.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The constructor is private, so instances come only from bind, and each public field is set once
 * and never reassigned.
 */
public final class FragmentAddReminderBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, narrowed to LinearLayout and returned by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvCategory;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etTime;

  @NonNull
  public final AppCompatImageView imgDismiss;

  @NonNull
  public final TextInputLayout tlCategory;

  @NonNull
  public final TextInputLayout tlDate;

  @NonNull
  public final TextInputLayout tlDescription;

  @NonNull
  public final TextInputLayout tlTime;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * This constructor is called only after every lookup in bind has succeeded, so each argument is
   * non-null here.
   */
  private FragmentAddReminderBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atvCategory, @NonNull MaterialButton btnSave,
      @NonNull TextInputEditText etDate, @NonNull TextInputEditText etDescription,
      @NonNull TextInputEditText etTime, @NonNull AppCompatImageView imgDismiss,
      @NonNull TextInputLayout tlCategory, @NonNull TextInputLayout tlDate,
      @NonNull TextInputLayout tlDescription, @NonNull TextInputLayout tlTime,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.atvCategory = atvCategory;
    this.btnSave = btnSave;
    this.etDate = etDate;
    this.etDescription = etDescription;
    this.etTime = etTime;
    this.imgDismiss = imgDismiss;
    this.tlCategory = tlCategory;
    this.tlDate = tlDate;
    this.tlDescription = tlDescription;
    this.tlTime = tlTime;
    this.toolbar = toolbar;
  }

  /**
   * The return type is narrowed from the interface's View to LinearLayout, so callers get the
   * layout type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload gives the inflater no parent, so the root gets no parent-derived layout params
   * and stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentAddReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always declined here, so the inflater can build layout
    // params from the parent while attaching is left to the step below. If attachToParent is true,
    // parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_add_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddReminderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id before calling findViewById, and a null result breaks out of this block,
    // so afterwards id holds the first missing view. For example, if both et_date and toolbar are
    // absent, et_date is reported. A view of the wrong class under an id throws ClassCastException
    // at the assignment instead.
    missingId: {
      id = R.id.atv_category;
      AutoCompleteTextView atvCategory = rootView.findViewById(id);
      if (atvCategory == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_date;
      TextInputEditText etDate = rootView.findViewById(id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_description;
      TextInputEditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_time;
      TextInputEditText etTime = rootView.findViewById(id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.img_dismiss;
      AppCompatImageView imgDismiss = rootView.findViewById(id);
      if (imgDismiss == null) {
        break missingId;
      }

      id = R.id.tl_category;
      TextInputLayout tlCategory = rootView.findViewById(id);
      if (tlCategory == null) {
        break missingId;
      }

      id = R.id.tl_date;
      TextInputLayout tlDate = rootView.findViewById(id);
      if (tlDate == null) {
        break missingId;
      }

      id = R.id.tl_description;
      TextInputLayout tlDescription = rootView.findViewById(id);
      if (tlDescription == null) {
        break missingId;
      }

      id = R.id.tl_time;
      TextInputLayout tlTime = rootView.findViewById(id);
      if (tlTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // This point is reached only when all eleven lookups found a view, and the cast requires the
      // root itself to be a LinearLayout.
      return new FragmentAddReminderBinding((LinearLayout) rootView, atvCategory, btnSave, etDate,
          etDescription, etTime, imgDismiss, tlCategory, tlDate, tlDescription, tlTime, toolbar);
    }
    // getResourceName turns the numeric id left by the break into its full package:type/entry
    // name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
