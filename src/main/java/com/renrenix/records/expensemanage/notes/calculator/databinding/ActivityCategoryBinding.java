/*
 * Caches the five child views of the activity_category layout behind one object whose root is a
 * RelativeLayout. Both inflate overloads funnel into bind, which looks up each ID once. bind
 * either builds the instance or throws a NullPointerException naming the first missing ID.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCategoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout avNativeMediumRectangle2;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgMenu;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Only bind calls this, after confirming every argument is non-null, so callers can use the
     * public fields without null checks.
     */
    private ActivityCategoryBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout avNativeMediumRectangle2, @NonNull AppCompatImageView imgBack,
            @NonNull AppCompatImageView imgMenu, @NonNull TabLayout tabLayout,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.avNativeMediumRectangle2 = avNativeMediumRectangle2;
        this.imgBack = imgBack;
        this.imgMenu = imgMenu;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is returned unattached and without layout
        // parameters from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root correct layout parameters
        // while keeping the return value the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.activity_category, parent, false);
        // Attaching needs a non-null parent; a null one here fails on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCategoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Breaking from this block skips construction and jumps to the error path with id still
        // set to the lookup that returned null.
        missingId: {
            id = R.id.av_native_medium_rectangle2;
            FrameLayout avNativeMediumRectangle2 = rootView.findViewById(id);
            if (avNativeMediumRectangle2 == null) {
                break missingId;
            }

            id = R.id.img_back;
            AppCompatImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_menu;
            AppCompatImageView imgMenu = rootView.findViewById(id);
            if (imgMenu == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            // A view found under this ID that is not a TabLayout causes a ClassCastException at
            // this assignment rather than a null result.
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so bind only accepts trees whose top view has
            // that type.
            return new ActivityCategoryBinding((RelativeLayout) rootView, avNativeMediumRectangle2,
                    imgBack, imgMenu, tabLayout, viewPager);
        }
        // Turns the numeric ID into its readable resource name so the exception tells which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
