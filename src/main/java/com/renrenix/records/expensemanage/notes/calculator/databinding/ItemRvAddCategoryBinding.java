/*
 * Binds the item_rv_add_category layout, a MaterialCardView holding one image view. inflate
 * creates the card, optionally attaches it to a parent, and calls bind, which returns the binding
 * only if img_category is found and otherwise throws with that ID's name.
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

public final class ItemRvAddCategoryBinding implements ViewBinding {
  /**
   * The card root, exposed through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imgCategory;

  private ItemRvAddCategoryBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imgCategory) {
    this.rootView = rootView;
    this.imgCategory = imgCategory;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvAddCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvAddCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and only when the flag
    // is true and a parent exists to receive the view.
    View root = inflater.inflate(R.layout.item_rv_add_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvAddCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is required, so the labeled block can fail only on img_category.
    missingId: {
      id = R.id.img_category;
      AppCompatImageView imgCategory = rootView.findViewById(id);
      if (imgCategory == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or the cast throws ClassCastException.
      return new ItemRvAddCategoryBinding((MaterialCardView) rootView, imgCategory);
    }
    // id still holds R.id.img_category here, the only ID this binding looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
