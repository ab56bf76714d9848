/*
 * Backs an intro ViewPager with plain views, one per layout resource id in the given array, in
 * array order.
 */
package com.renrenix.records.expensemanage.notes.calculator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Intro pager: one page per layout id, inflated when the pager asks for it.
 */
public class IntroPageAdapter extends PagerAdapter {

    Context context;
    int[] layouts;

    public IntroPageAdapter(Context context, int[] layouts) {
        this.context = context;
        this.layouts = layouts;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated without attaching and then added by hand. The view itself is
        // returned as the page key, which is why isViewFromObject compares by identity and
        // destroyItem can cast the key back to a View.
        View view = LayoutInflater.from(context).inflate(layouts[position], container, false);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return layouts.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
