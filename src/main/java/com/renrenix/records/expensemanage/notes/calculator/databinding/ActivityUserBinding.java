/*
 * Binds R.layout.activity_user, whose root is a RelativeLayout, to a FrameLayout and three
 * MaterialTextView references. bind looks up av_native_medium_rectangle2, btn_skip, tv_exist_user
 * and tv_new_user in that order. It returns a binding only when all four exist; otherwise it
 * throws NullPointerException with the name of the first one missing. inflate is a thin front end
 * that inflates the layout first.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A FrameLayout whose children are not bound here. Any content it shows must be reached or added
   * through this reference by the caller.
   */
  @NonNull
  public final FrameLayout avNativeMediumRectangle2;

  @NonNull
  public final MaterialTextView btnSkip;

  @NonNull
  public final MaterialTextView tvExistUser;

  @NonNull
  public final MaterialTextView tvNewUser;

  private ActivityUserBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avNativeMediumRectangle2, @NonNull MaterialTextView btnSkip,
      @NonNull MaterialTextView tvExistUser, @NonNull MaterialTextView tvNewUser) {
    this.rootView = rootView;
    this.avNativeMediumRectangle2 = avNativeMediumRectangle2;
    this.btnSkip = btnSkip;
    this.tvExistUser = tvExistUser;
    this.tvNewUser = tvNewUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root correct layout params without attaching it, so bind
    // receives the RelativeLayout itself. Attaching happens on the next line only when asked for.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break leaves id at the lookup that failed. For example, if tv_exist_user is absent, id is
    // R.id.tv_exist_user and tv_new_user is never searched.
    missingId: {
      id = R.id.av_native_medium_rectangle2;
      FrameLayout avNativeMediumRectangle2 = rootView.findViewById(R.id.av_native_medium_rectangle2);
      if (avNativeMediumRectangle2 == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      MaterialTextView btnSkip = rootView.findViewById(R.id.btn_skip);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.tv_exist_user;
      MaterialTextView tvExistUser = rootView.findViewById(R.id.tv_exist_user);
      if (tvExistUser == null) {
        break missingId;
      }

      id = R.id.tv_new_user;
      MaterialTextView tvNewUser = rootView.findViewById(R.id.tv_new_user);
      if (tvNewUser == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, or this line throws ClassCastException.
      return new ActivityUserBinding((RelativeLayout) rootView, avNativeMediumRectangle2, btnSkip,
          tvExistUser, tvNewUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
