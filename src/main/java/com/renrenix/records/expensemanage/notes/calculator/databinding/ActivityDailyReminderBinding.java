/*
 * Gives typed access to the five child views of the activity_daily_reminder layout, whose root is
 * a LinearLayout. inflate creates the tree and passes it to bind. bind searches it for each ID in
 * order and either constructs the binding or throws a NullPointerException naming the first ID it
 * cannot find.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityDailyReminderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCheckBox cbReminder;

    @NonNull
    public final AppCompatImageView imgBack;

    /**
     * Typed as a LinearLayout, so the view under this ID must be one for bind to succeed.
     */
    @NonNull
    public final LinearLayout llSetReminderTime;

    @NonNull
    public final MaterialTextView tvReminderStatus;

    @NonNull
    public final MaterialTextView tvReminderTime;

    /**
     * Private, so every instance comes from bind and holds non-null views.
     */
    private ActivityDailyReminderBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCheckBox cbReminder, @NonNull AppCompatImageView imgBack,
            @NonNull LinearLayout llSetReminderTime, @NonNull MaterialTextView tvReminderStatus,
            @NonNull MaterialTextView tvReminderTime) {
        this.rootView = rootView;
        this.cbReminder = cbReminder;
        this.imgBack = imgBack;
        this.llSetReminderTime = llSetReminderTime;
        this.tvReminderStatus = tvReminderStatus;
        this.tvReminderTime = tvReminderTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDailyReminderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: nothing is attached and the root gets no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDailyReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout root. Attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.activity_daily_reminder, parent, false);
        if (attachToParent) {
            // Calls addView on parent directly, so attachToParent true with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDailyReminderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block acts as a single exit for every failed lookup, with id recording which
        // one failed.
        missingId: {
            id = R.id.cb_reminder;
            // The lookup searches rootView itself and all its descendants. A view of another type
            // under this ID throws ClassCastException.
            MaterialCheckBox cbReminder = rootView.findViewById(id);
            if (cbReminder == null) {
                break missingId;
            }

            id = R.id.img_back;
            AppCompatImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.ll_set_reminder_time;
            LinearLayout llSetReminderTime = rootView.findViewById(id);
            if (llSetReminderTime == null) {
                break missingId;
            }

            id = R.id.tv_reminder_status;
            MaterialTextView tvReminderStatus = rootView.findViewById(id);
            if (tvReminderStatus == null) {
                break missingId;
            }

            id = R.id.tv_reminder_time;
            MaterialTextView tvReminderTime = rootView.findViewById(id);
            if (tvReminderTime == null) {
                break missingId;
            }

            // Reached after all five checks pass. The root must be a LinearLayout or the cast
            // throws.
            return new ActivityDailyReminderBinding((LinearLayout) rootView, cbReminder, imgBack,
                    llSetReminderTime, tvReminderStatus, tvReminderTime);
        }
        // Example: if img_back is absent, cb_reminder is found first, then id becomes
        // R.id.img_back and the message names img_back.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
