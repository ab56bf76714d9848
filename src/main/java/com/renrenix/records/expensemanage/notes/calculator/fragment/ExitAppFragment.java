/*
 * Bottom sheet asking the user to confirm leaving the app. Exit dismisses the sheet and then calls
 * finishAffinity on the host MainActivity; Cancel only dismisses it.
 */
package com.renrenix.records.expensemanage.notes.calculator.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.renrenix.records.expensemanage.notes.calculator.activity.MainActivity;
import com.renrenix.records.expensemanage.notes.calculator.databinding.DialogExitAppBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.thekhaeng.pushdownanim.PushDownAnim;

public class ExitAppFragment extends BottomSheetDialogFragment {

    DialogExitAppBinding binding;
    /**
     * Set only by the one-argument constructor; it stays null when the no-argument constructor is
     * used.
     */
    private Context context;

    /**
     * The host activity is cast to MainActivity on exit, so the sheet must be shown from a
     * MainActivity or the click throws ClassCastException.
     */
    public ExitAppFragment(Context context) {
        this.context = context;
    }

    /**
     * Used by the system to rebuild the sheet after rotation or process restore.
     */
    public ExitAppFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToParent is false because the dialog fragment attaches the returned root itself.
        binding = DialogExitAppBinding.inflate(inflater, container, false);

        // Both buttons shrink to 80% of their size while pressed.
        PushDownAnim.setPushDownAnimTo(binding.btnExit)
                .setScale(PushDownAnim.MODE_SCALE, 0.8f)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finishAffinity finishes this activity and every activity directly below
                        // it in the task that shares its affinity, so the user leaves those
                        // screens instead of stepping back through them.
                        dismiss();
                        ((MainActivity) requireActivity()).finishAffinity();
                    }
                });

        PushDownAnim.setPushDownAnimTo(binding.btnCancel)
                .setScale(PushDownAnim.MODE_SCALE, 0.8f)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

        return binding.getRoot();

    }

}
