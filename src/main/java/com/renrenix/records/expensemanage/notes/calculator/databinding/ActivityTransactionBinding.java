/*
 * Binds R.layout.activity_transaction, whose root is a RelativeLayout, to eight typed references:
 * a FrameLayout, two TextViews, three image views, a TabLayout and a ViewPager. inflate builds the
 * view tree and passes it to bind. bind looks up each ID in the order the fields are declared and
 * builds the binding only after all eight are found; otherwise it throws with the resource name of
 * the first missing ID. The binding only holds references. Linking the tabs to the pager, setting
 * pager adapters and adding click handlers are left to the code that uses it.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTransactionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout avNativeMediumRectangle2;

  /**
   * This is a plain android.widget.TextView, so only the framework TextView methods are available
   * through it.
   */
  @NonNull
  public final TextView btnAddExpense;

  @NonNull
  public final TextView btnAddIncome;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgFilter;

  @NonNull
  public final AppCompatImageView imgGeneratePdf;

  /**
   * TabLayout and ViewPager are separate views until the caller links them, for example with
   * tabLayout.setupWithViewPager(viewPager).
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * Arguments are positional and must follow the field order.
   */
  private ActivityTransactionBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avNativeMediumRectangle2, @NonNull TextView btnAddExpense,
      @NonNull TextView btnAddIncome, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgFilter, @NonNull AppCompatImageView imgGeneratePdf,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.avNativeMediumRectangle2 = avNativeMediumRectangle2;
    this.btnAddExpense = btnAddExpense;
    this.btnAddIncome = btnAddIncome;
    this.imgBack = imgBack;
    this.imgFilter = imgFilter;
    this.imgGeneratePdf = imgGeneratePdf;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Attaching happens afterwards and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup. For example, if btn_add_income is missing, the block exits
    // with id = R.id.btn_add_income, and img_back and the later views are never checked.
    missingId: {
      id = R.id.av_native_medium_rectangle2;
      FrameLayout avNativeMediumRectangle2 = rootView.findViewById(R.id.av_native_medium_rectangle2);
      if (avNativeMediumRectangle2 == null) {
        break missingId;
      }

      id = R.id.btn_add_expense;
      TextView btnAddExpense = rootView.findViewById(R.id.btn_add_expense);
      if (btnAddExpense == null) {
        break missingId;
      }

      id = R.id.btn_add_income;
      TextView btnAddIncome = rootView.findViewById(R.id.btn_add_income);
      if (btnAddIncome == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = rootView.findViewById(R.id.img_back);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_filter;
      AppCompatImageView imgFilter = rootView.findViewById(R.id.img_filter);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.img_generate_pdf;
      AppCompatImageView imgGeneratePdf = rootView.findViewById(R.id.img_generate_pdf);
      if (imgGeneratePdf == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException after all eight views were found.
      return new ActivityTransactionBinding((RelativeLayout) rootView, avNativeMediumRectangle2,
          btnAddExpense, btnAddIncome, imgBack, imgFilter, imgGeneratePdf, tabLayout, viewPager);
    }
    // The numeric ID is turned into its resource name so the exception message is readable.
    // getResourceName throws Resources.NotFoundException if the ID does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
