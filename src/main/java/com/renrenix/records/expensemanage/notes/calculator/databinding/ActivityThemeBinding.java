/*
 * Binds the layout R.layout.activity_theme, whose root is a LinearLayout, to three typed
 * references: a back image, a confirm image and the RecyclerView rvThemeColor. inflate inflates
 * the layout and passes it to bind. bind looks up the three IDs in order and either builds the
 * binding or throws, naming the first ID it could not find.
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

public final class ActivityThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgThemeConfirm;

  /**
   * Only the RecyclerView reference is held here. Its adapter and layout manager must be set by
   * the code that uses the binding.
   */
  @NonNull
  public final RecyclerView rvThemeColor;

  private ActivityThemeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgThemeConfirm, @NonNull RecyclerView rvThemeColor) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgThemeConfirm = imgThemeConfirm;
    this.rvThemeColor = rvThemeColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done on the next lines, so the returned
    // view stays the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break leaves id at the ID that was just searched. For example, if img_theme_confirm is
    // missing, id is R.id.img_theme_confirm and rv_theme_color is never looked up.
    missingId: {
      id = R.id.img_back;
      AppCompatImageView imgBack = rootView.findViewById(R.id.img_back);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_theme_confirm;
      AppCompatImageView imgThemeConfirm = rootView.findViewById(R.id.img_theme_confirm);
      if (imgThemeConfirm == null) {
        break missingId;
      }

      id = R.id.rv_theme_color;
      RecyclerView rvThemeColor = rootView.findViewById(R.id.rv_theme_color);
      if (rvThemeColor == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even though every child view was found.
      return new ActivityThemeBinding((LinearLayout) rootView, imgBack, imgThemeConfirm,
          rvThemeColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
