/*
 * Wraps one theme list item, a LinearLayout containing an image view marked by img_selected_color,
 * in typed fields. The inflate methods read item_rv_theme and pass the new view to bind, which
 * needs only that image view to be found by ID.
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

public final class ItemRvThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgSelectedColor;

  /**
   * Refers to the same LinearLayout as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout rlCircleview;

  private ItemRvThemeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgSelectedColor, @NonNull LinearLayout rlCircleview) {
    this.rootView = rootView;
    this.imgSelectedColor = imgSelectedColor;
    this.rlCircleview = rlCircleview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent builds layout params for it, and false keeps the returned view the
    // inflated LinearLayout that bind casts; a true flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_rv_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only ID bind looks up, so it is the only one the exception can name.
      id = R.id.img_selected_color;
      AppCompatImageView imgSelectedColor = rootView.findViewById(id);
      if (imgSelectedColor == null) {
        break missingId;
      }

      // The root layout doubles as rlCircleview.
      LinearLayout rlCircleview = (LinearLayout) rootView;

      // A root that is not a LinearLayout fails with ClassCastException at the casts.
      return new ItemRvThemeBinding((LinearLayout) rootView, imgSelectedColor, rlCircleview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
