/*
 * Wraps the otp_intro_4 layout and exposes only its root LinearLayout. inflate creates the view
 * and bind casts it; no child lookup means the only failures are null or a wrong root type.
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

public final class OtpIntro4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OtpIntro4Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpIntro4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpIntro4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the inflated root rather than the parent; a true flag adds it
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.otp_intro_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpIntro4Binding bind(@NonNull View rootView) {
    // Null is rejected with the parameter name before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OtpIntro4Binding((LinearLayout) rootView);
  }
}
