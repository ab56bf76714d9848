/*
 * Binds R.layout.custom_progressdialog, whose root is a ConstraintLayout, to one
 * LottieAnimationView held in animLodding. inflate builds the view tree, and bind checks the
 * single ID. It either wraps the root or throws with the resource name of anim_lodding.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renrenix.records.expensemanage.notes.calculator.R;

public final class CustomProgressdialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held here. Starting, stopping or changing the animation is up to the
   * caller.
   */
  @NonNull
  public final LottieAnimationView animLodding;

  private CustomProgressdialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animLodding) {
    this.rootView = rootView;
    this.animLodding = animLodding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params that match the parent without
    // attaching it. The view is added by hand below only when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.custom_progressdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressdialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // There is only one lookup, so when the block exits early, id is always R.id.anim_lodding.
    missingId: {
      id = R.id.anim_lodding;
      LottieAnimationView animLodding = rootView.findViewById(R.id.anim_lodding);
      if (animLodding == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException even though anim_lodding was found.
      return new CustomProgressdialogBinding((ConstraintLayout) rootView, animLodding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
