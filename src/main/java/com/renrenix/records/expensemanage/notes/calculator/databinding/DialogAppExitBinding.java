/*
 * Binds the dialog_app_exit layout, a MaterialCardView holding no and yes text buttons and an
 * instruction text. inflate builds the view tree and passes its root to bind, which resolves the
 * three children by ID and returns an instance only when all are present; otherwise it throws
 * naming the first absent ID.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DialogAppExitBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final MaterialTextView tvInstruction;

  private DialogAppExitBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView btnNo, @NonNull TextView btnYes,
      @NonNull MaterialTextView tvInstruction) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tvInstruction = tvInstruction;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the card; it is added to parent only on request,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_app_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppExitBinding bind(@NonNull View rootView) {
    int id;
    // For example, if btn_no is found but btn_yes is not, the break in the second check leaves id
    // at R.id.btn_yes, which the message then names.
    missingId: {
      id = R.id.btn_no;
      // A view with this ID that is not a TextView makes the cast throw ClassCastException rather
      // than reach the null check.
      TextView btnNo = (TextView) rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      TextView btnYes = (TextView) rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.tv_instruction;
      MaterialTextView tvInstruction = (MaterialTextView) rootView.findViewById(id);
      if (tvInstruction == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView, or this cast throws after the children were
      // found.
      return new DialogAppExitBinding((MaterialCardView) rootView, btnNo, btnYes,
          tvInstruction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
