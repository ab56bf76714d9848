/*
 * Binds the scrolling activity_how_use layout to a back image and one text view. inflate creates
 * the layout detached and, on request, adds it to the parent; bind then finds both views by ID.
 * The first view that cannot be found aborts binding with an exception naming it.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityHowUseBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final MaterialTextView tvPoint1;

    private ActivityHowUseBinding(@NonNull ScrollView rootView, @NonNull AppCompatImageView imgBack,
                                  @NonNull MaterialTextView tvPoint1) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.tvPoint1 = tvPoint1;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityHowUseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHowUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is passed as false so that the returned view is the ScrollView root itself.
        // With true, the inflater would return parent, and the cast in bind would not receive the
        // layout's root.
        View root = inflater.inflate(R.layout.activity_how_use, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHowUseBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so the error path can name whichever view was
        // missing.
        int id;
        missingId:
        {
            id = R.id.img_back;
            AppCompatImageView imgBack = rootView.findViewById(id);
            if (imgBack != null) {
                id = R.id.tv_point1;
                MaterialTextView tvPoint1 = rootView.findViewById(id);
                if (tvPoint1 != null) {
                    // Both lookups succeeded; the root must be a ScrollView, or the cast throws
                    // ClassCastException.
                    return new ActivityHowUseBinding((ScrollView) rootView, imgBack, tvPoint1);
                }
            }
        }
        // Reached only when a lookup returned null. With img_back missing, tv_point1 is never
        // searched and the message names img_back.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
