/*
 * Binds the eight child views of the activity_choose_account layout to public final fields on one
 * object rooted at a RelativeLayout. inflate builds the tree from R.layout.activity_choose_account
 * and delegates to bind. bind finds each view by ID in a fixed order. If any lookup returns null,
 * no instance is created and a NullPointerException names that ID. Otherwise the private
 * constructor stores the views, and getRoot returns the tree's top view.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityChooseAccountBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout avNativeMediumRectangle2;

    @NonNull
    public final MaterialTextView btnNext;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgChrome;

    @NonNull
    public final ShapeableImageView imgUserProfile;

    @NonNull
    public final LinearLayout tvAddAccountDrive;

    @NonNull
    public final MaterialTextView tvUserEmailId;

    @NonNull
    public final MaterialTextView tvUserName;

    /**
     * Stores the references exactly as bind found them. Being private, it cannot receive nulls
     * from outside code.
     */
    private ActivityChooseAccountBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout avNativeMediumRectangle2, @NonNull MaterialTextView btnNext,
            @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgChrome,
            @NonNull ShapeableImageView imgUserProfile, @NonNull LinearLayout tvAddAccountDrive,
            @NonNull MaterialTextView tvUserEmailId, @NonNull MaterialTextView tvUserName) {
        this.rootView = rootView;
        this.avNativeMediumRectangle2 = avNativeMediumRectangle2;
        this.btnNext = btnNext;
        this.imgBack = imgBack;
        this.imgChrome = imgChrome;
        this.imgUserProfile = imgUserProfile;
        this.tvAddAccountDrive = tvAddAccountDrive;
        this.tvUserEmailId = tvUserEmailId;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the result is detached and its root carries no
     * parent-derived layout parameters.
     */
    @NonNull
    public static ActivityChooseAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChooseAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false regardless of attachToParent, so the inflater never
        // attaches the view and always returns the layout's own root for bind to search.
        View root = inflater.inflate(R.layout.activity_choose_account, parent, false);
        // Attachment happens here only after inflation. With attachToParent true, parent must not
        // be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChooseAccountBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before every lookup, which lets the code after this block report
        // exactly the ID whose view was missing.
        missingId: {
            id = R.id.av_native_medium_rectangle2;
            FrameLayout avNativeMediumRectangle2 = rootView.findViewById(id);
            if (avNativeMediumRectangle2 == null) {
                break missingId;
            }

            id = R.id.btn_next;
            MaterialTextView btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.img_back;
            AppCompatImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_chrome;
            AppCompatImageView imgChrome = rootView.findViewById(id);
            if (imgChrome == null) {
                break missingId;
            }

            id = R.id.img_user_profile;
            // The found view must be a ShapeableImageView; another view type under this ID throws
            // ClassCastException at this assignment.
            ShapeableImageView imgUserProfile = rootView.findViewById(id);
            if (imgUserProfile == null) {
                break missingId;
            }

            id = R.id.tv_add_account_drive;
            LinearLayout tvAddAccountDrive = rootView.findViewById(id);
            if (tvAddAccountDrive == null) {
                break missingId;
            }

            id = R.id.tv_user_email_id;
            MaterialTextView tvUserEmailId = rootView.findViewById(id);
            if (tvUserEmailId == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            MaterialTextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            // Runs only if all eight lookups found a view; a root that is not a RelativeLayout
            // fails the cast with ClassCastException.
            return new ActivityChooseAccountBinding((RelativeLayout) rootView,
                    avNativeMediumRectangle2, btnNext, imgBack, imgChrome, imgUserProfile,
                    tvAddAccountDrive, tvUserEmailId, tvUserName);
        }
        // Example: if btn_next is missing, the first check passes, the second breaks with id equal
        // to R.id.btn_next, and the message names btn_next. Views after it are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
