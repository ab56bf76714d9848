/*
 * Binds the dialog_edit_entry layout: a MaterialCardView root with delete and edit buttons, a
 * close image, an instruction text and a title. Callers use inflate to create the views, or bind
 * on an existing root; both end in bind, which resolves the five children by ID and builds an
 * instance only when all are found. Otherwise it throws a NullPointerException naming the first ID
 * missing in its lookup order.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DialogEditEntryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final MaterialTextView instruction;

  @NonNull
  public final MaterialTextView title;

  private DialogEditEntryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnEdit,
      @NonNull AppCompatImageView imgClose, @NonNull MaterialTextView instruction,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.imgClose = imgClose;
    this.instruction = instruction;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the card as the returned view; attaching then
    // follows only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditEntryBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block early; the statements after it run only on failure, since the
    // success path returns inside.
    missingId: {
      id = R.id.btn_delete;
      // Resolves against rootView and its descendants only; a view of another class with this ID
      // throws ClassCastException at the cast.
      MaterialButton btnDelete = (MaterialButton) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      MaterialButton btnEdit = (MaterialButton) rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = (AppCompatImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.instruction;
      MaterialTextView instruction = (MaterialTextView) rootView.findViewById(id);
      if (instruction == null) {
        break missingId;
      }

      // Shares the R.id.title name with other layouts, but the lookup is scoped to this root's
      // subtree, so only this dialog's title can match.
      id = R.id.title;
      MaterialTextView title = (MaterialTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All five views were found, so the constructor receives no nulls; the root cast requires a
      // MaterialCardView.
      return new DialogEditEntryBinding((MaterialCardView) rootView, btnDelete, btnEdit, imgClose,
          instruction, title);
    }
    // Reports only the ID that triggered the break, by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
