/*
 * Binds the dialog_instruction layout: a MaterialCardView root with a Lottie animation view, a
 * dismiss text button and an instruction text. inflate creates the view tree and passes its root
 * to bind, which looks up the three children by ID in a fixed order. An instance is returned only
 * when all three are found; otherwise bind throws a NullPointerException naming the first absent
 * ID.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DialogInstructionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final MaterialTextView tvInstruction;

  private DialogInstructionBinding(@NonNull MaterialCardView rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView btnDismiss,
      @NonNull MaterialTextView tvInstruction) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnDismiss = btnDismiss;
    this.tvInstruction = tvInstruction;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the card comes back detached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below so bind gets the card rather than the
    // parent; attaching with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstructionBinding bind(@NonNull View rootView) {
    int id;
    // If animationView is present but btn_dismiss is not, the second check breaks and id stays at
    // R.id.btn_dismiss, which the message reports.
    missingId: {
      id = R.id.animationView;
      // The cast needs the view with this ID to be a LottieAnimationView or a subclass, otherwise
      // ClassCastException is thrown.
      LottieAnimationView animationView = (LottieAnimationView) rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      TextView btnDismiss = (TextView) rootView.findViewById(id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.tv_instruction;
      MaterialTextView tvInstruction = (MaterialTextView) rootView.findViewById(id);
      if (tvInstruction == null) {
        break missingId;
      }

      // Built only after every lookup succeeded, and only if the root is a MaterialCardView.
      return new DialogInstructionBinding((MaterialCardView) rootView, animationView, btnDismiss,
          tvInstruction);
    }
    // Converts the failing numeric ID to its resource name before building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
