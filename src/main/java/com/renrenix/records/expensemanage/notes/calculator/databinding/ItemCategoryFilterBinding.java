/*
 * Binds a single item_category_filter row, rooted at a MaterialCardView, to its image, three text
 * views and an indicator view. inflate creates the row, optionally attaching it to a parent, and
 * bind resolves the five children in order. The binding exists only if all five are present, and
 * otherwise bind reports the first missing ID.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemCategoryFilterBinding implements ViewBinding {
  /**
   * The card root itself, returned by getRoot. bind casts to MaterialCardView, so the layout root
   * must remain a card.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imgCategoryImage;

  @NonNull
  public final MaterialTextView tvAmount;

  @NonNull
  public final MaterialTextView tvCategoryName;

  @NonNull
  public final MaterialTextView tvCategoryPercentage;

  @NonNull
  public final View viewIndicator;

  private ItemCategoryFilterBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imgCategoryImage, @NonNull MaterialTextView tvAmount,
      @NonNull MaterialTextView tvCategoryName, @NonNull MaterialTextView tvCategoryPercentage,
      @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.imgCategoryImage = imgCategoryImage;
    this.tvAmount = tvAmount;
    this.tvCategoryName = tvCategoryName;
    this.tvCategoryPercentage = tvCategoryPercentage;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the row, while attachment is decided by the flag below and
    // never by the inflater.
    View root = inflater.inflate(R.layout.item_category_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryFilterBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup being attempted, so a null result breaks out with the exact ID that
    // failed.
    missingId: {
      id = R.id.img_category_image;
      AppCompatImageView imgCategoryImage = rootView.findViewById(id);
      if (imgCategoryImage == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      MaterialTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      MaterialTextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_category_percentage;
      MaterialTextView tvCategoryPercentage = rootView.findViewById(id);
      if (tvCategoryPercentage == null) {
        break missingId;
      }

      // The indicator is looked up as a plain View, so any view type with this ID satisfies the
      // check.
      id = R.id.view_indicator;
      View viewIndicator = rootView.findViewById(id);
      if (viewIndicator == null) {
        break missingId;
      }

      // Reached once all five lookups return non-null views.
      return new ItemCategoryFilterBinding((MaterialCardView) rootView, imgCategoryImage, tvAmount,
          tvCategoryName, tvCategoryPercentage, viewIndicator);
    }
    // Example: a row layout missing tv_amount passes the image lookup, stops at tv_amount, and
    // throws with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
