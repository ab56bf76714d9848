/*
 * Binds the activity_filtered_data layout to typed fields for six of its child views. inflate
 * builds the layout from an inflater and hands the new root to bind. bind looks up each child by
 * ID in a fixed order and throws on the first one it cannot find. The constructor is private and
 * only bind calls it, after every lookup has returned a view, so no instance ever holds a null
 * field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityFilteredDataBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout avNativeMediumRectangle2;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgGeneratePdf;
    @NonNull
    public final RecyclerView rvFilteredData;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private ActivityFilteredDataBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout avNativeMediumRectangle2, @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgGeneratePdf, @NonNull RecyclerView rvFilteredData, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.avNativeMediumRectangle2 = avNativeMediumRectangle2;
        this.imgBack = imgBack;
        this.imgGeneratePdf = imgGeneratePdf;
        this.rvFilteredData = rvFilteredData;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityFilteredDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFilteredDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false because with true the inflater returns the parent rather
        // than the layout's root, and bind needs that root. Attaching is then done by hand with
        // addView. Passing parent still gives the root layout params that suit that parent.
        View root = inflater.inflate(R.layout.activity_filtered_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFilteredDataBinding bind(@NonNull View rootView) {
        // Set to each ID just before its lookup, so when a lookup returns null, id still names the
        // view that was missing.
        int id;
        // The labeled block only groups the nested checks; any null result falls through to its
        // end, where the error is built.
        missingId:
        {
            id = R.id.av_native_medium_rectangle2;
            FrameLayout avNativeMediumRectangle2 = rootView.findViewById(R.id.av_native_medium_rectangle2);
            if (avNativeMediumRectangle2 != null) {
                id = R.id.img_back;
                AppCompatImageView imgBack = rootView.findViewById(R.id.img_back);
                if (imgBack != null) {
                    id = R.id.img_generate_pdf;
                    AppCompatImageView imgGeneratePdf = rootView.findViewById(R.id.img_generate_pdf);
                    if (imgGeneratePdf != null) {
                        id = R.id.rv_filtered_data;
                        RecyclerView rvFilteredData = rootView.findViewById(R.id.rv_filtered_data);
                        if (rvFilteredData != null) {
                            id = R.id.tab_layout;
                            TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
                            if (tabLayout != null) {
                                id = R.id.view_pager;
                                ViewPager viewPager = rootView.findViewById(R.id.view_pager);
                                if (viewPager != null) {
                                    // The cast requires the layout's root to be a RelativeLayout;
                                    // any other root type throws ClassCastException here.
                                    return new ActivityFilteredDataBinding((RelativeLayout) rootView, avNativeMediumRectangle2, imgBack, imgGeneratePdf, rvFilteredData, tabLayout, viewPager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tab_layout is absent, id still equals R.id.tab_layout and its resource
        // name goes into the message. view_pager is then never looked up, so only the first
        // missing view is reported.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
