/*
 * Binds the category layout, whose root is a RelativeLayout, to four typed child views: a floating
 * action button, an image view, a RecyclerView and a text view. Both inflate overloads end in
 * bind. bind resolves each id in turn and either builds the instance or throws a
 * NullPointerException that names the first id not found.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddCategory;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final MaterialTextView tvTitle;

  private FragmentCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddCategory, @NonNull AppCompatImageView imgClose,
      @NonNull RecyclerView rvCategory, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.fabAddCategory = fabAddCategory;
    this.imgClose = imgClose;
    this.rvCategory = rvCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This overload inflates without attaching, so attachToParent alone decides whether the root is
   * added. parent must be non-null whenever that flag is true.
   */
  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and leaves id at the failing lookup. For
    // example, a missing rv_category stops the search there, before tv_title is checked.
    missingId: {
      id = R.id.fab_add_category;
      FloatingActionButton fabAddCategory = rootView.findViewById(id);
      if (fabAddCategory == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout, which matches the return type of
      // getRoot.
      return new FragmentCategoryBinding((RelativeLayout) rootView, fabAddCategory, imgClose,
          rvCategory, tvTitle);
    }
    // The failing id is turned into its resource name, so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
