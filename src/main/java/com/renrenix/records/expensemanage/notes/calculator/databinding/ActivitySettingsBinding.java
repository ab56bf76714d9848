/*
 * Wraps the view tree of R.layout.activity_settings in an object that holds one typed, non-null
 * reference for each required child view. A caller can use inflate, which inflates the layout and
 * passes the result to bind. A caller that already has the view tree can call bind directly. bind
 * looks up eighteen child IDs in a fixed order and builds the binding only when every one is
 * found; otherwise it throws, naming the first ID that was not found. Every field is final and is
 * set once in the private constructor, so a binding never changes which views it refers to.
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

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The layout's top view. It is private and reached only through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout avNativeMediumRectangle2;

  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final AppCompatImageView img2;

  @NonNull
  public final AppCompatImageView img3;

  @NonNull
  public final AppCompatImageView img4;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * This field is a ShapeableImageView, not an AppCompatImageView. The element with ID
   * img_selected_theme must be of this class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imgSelectedTheme;

  @NonNull
  public final MaterialCardView tvAddNewCategory;

  @NonNull
  public final MaterialCardView tvAddPaymentMethod;

  @NonNull
  public final MaterialCardView tvBackup;

  /**
   * Most tv-named fields are MaterialCardView containers. This field and tvSelectedLang are
   * MaterialTextView, so only these two give direct access to text setters.
   */
  @NonNull
  public final MaterialTextView tvCurrency;

  @NonNull
  public final MaterialCardView tvCurrencyChange;

  @NonNull
  public final MaterialCardView tvDailyReminder;

  @NonNull
  public final MaterialCardView tvLanguage;

  @NonNull
  public final MaterialCardView tvRestore;

  @NonNull
  public final MaterialTextView tvSelectedLang;

  @NonNull
  public final MaterialCardView tvSetReminder;

  @NonNull
  public final MaterialCardView tvTheme;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. Arguments are positional, so bind's constructor call must list the views in
   * this same order.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avNativeMediumRectangle2, @NonNull AppCompatImageView img1,
      @NonNull AppCompatImageView img2, @NonNull AppCompatImageView img3,
      @NonNull AppCompatImageView img4, @NonNull AppCompatImageView imgBack,
      @NonNull ShapeableImageView imgSelectedTheme, @NonNull MaterialCardView tvAddNewCategory,
      @NonNull MaterialCardView tvAddPaymentMethod, @NonNull MaterialCardView tvBackup,
      @NonNull MaterialTextView tvCurrency, @NonNull MaterialCardView tvCurrencyChange,
      @NonNull MaterialCardView tvDailyReminder, @NonNull MaterialCardView tvLanguage,
      @NonNull MaterialCardView tvRestore, @NonNull MaterialTextView tvSelectedLang,
      @NonNull MaterialCardView tvSetReminder, @NonNull MaterialCardView tvTheme) {
    this.rootView = rootView;
    this.avNativeMediumRectangle2 = avNativeMediumRectangle2;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.imgBack = imgBack;
    this.imgSelectedTheme = imgSelectedTheme;
    this.tvAddNewCategory = tvAddNewCategory;
    this.tvAddPaymentMethod = tvAddPaymentMethod;
    this.tvBackup = tvBackup;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyChange = tvCurrencyChange;
    this.tvDailyReminder = tvDailyReminder;
    this.tvLanguage = tvLanguage;
    this.tvRestore = tvRestore;
    this.tvSelectedLang = tvSelectedLang;
    this.tvSetReminder = tvSetReminder;
    this.tvTheme = tvTheme;
  }

  /**
   * Returns the view that was passed to bind, already cast to RelativeLayout. Every other field
   * lives under this view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This form has no parent, so the layout gets no parent layout params and is not attached
   * anywhere. The caller must place getRoot itself.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build LayoutParams that match the parent's type. Passing
    // false stops it from attaching the view, so the call returns the layout's own root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all eighteen IDs. rootView itself must be a RelativeLayout,
   * or the cast in the final return throws ClassCastException even after every lookup succeeds.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is assigned just before each lookup, so after a break it names the view that was not
    // found. For example, if both img_3 and tv_theme are absent, the checks stop at img_3 with id
    // = R.id.img_3, and tv_theme is never searched.
    missingId: {
      id = R.id.av_native_medium_rectangle2;
      // findViewById checks rootView itself and then its descendants, and returns the first match
      // it finds.
      FrameLayout avNativeMediumRectangle2 = rootView.findViewById(R.id.av_native_medium_rectangle2);
      if (avNativeMediumRectangle2 == null) {
        break missingId;
      }

      // img_1 through img_4 are checked one at a time, and each must resolve to an
      // AppCompatImageView.
      id = R.id.img_1;
      AppCompatImageView img1 = rootView.findViewById(R.id.img_1);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      AppCompatImageView img2 = rootView.findViewById(R.id.img_2);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      AppCompatImageView img3 = rootView.findViewById(R.id.img_3);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      AppCompatImageView img4 = rootView.findViewById(R.id.img_4);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = rootView.findViewById(R.id.img_back);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_selected_theme;
      ShapeableImageView imgSelectedTheme = rootView.findViewById(R.id.img_selected_theme);
      if (imgSelectedTheme == null) {
        break missingId;
      }

      id = R.id.tv_add_new_category;
      MaterialCardView tvAddNewCategory = rootView.findViewById(R.id.tv_add_new_category);
      if (tvAddNewCategory == null) {
        break missingId;
      }

      id = R.id.tv_add_payment_method;
      MaterialCardView tvAddPaymentMethod = rootView.findViewById(R.id.tv_add_payment_method);
      if (tvAddPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_backup;
      MaterialCardView tvBackup = rootView.findViewById(R.id.tv_backup);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      MaterialTextView tvCurrency = rootView.findViewById(R.id.tv_currency);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_currency_change;
      MaterialCardView tvCurrencyChange = rootView.findViewById(R.id.tv_currency_change);
      if (tvCurrencyChange == null) {
        break missingId;
      }

      id = R.id.tv_daily_reminder;
      MaterialCardView tvDailyReminder = rootView.findViewById(R.id.tv_daily_reminder);
      if (tvDailyReminder == null) {
        break missingId;
      }

      id = R.id.tv_language;
      MaterialCardView tvLanguage = rootView.findViewById(R.id.tv_language);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      MaterialCardView tvRestore = rootView.findViewById(R.id.tv_restore);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_selected_lang;
      MaterialTextView tvSelectedLang = rootView.findViewById(R.id.tv_selected_lang);
      if (tvSelectedLang == null) {
        break missingId;
      }

      id = R.id.tv_set_reminder;
      MaterialCardView tvSetReminder = rootView.findViewById(R.id.tv_set_reminder);
      if (tvSetReminder == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      MaterialCardView tvTheme = rootView.findViewById(R.id.tv_theme);
      if (tvTheme == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view.
      return new ActivitySettingsBinding((RelativeLayout) rootView, avNativeMediumRectangle2, img1,
          img2, img3, img4, imgBack, imgSelectedTheme, tvAddNewCategory, tvAddPaymentMethod,
          tvBackup, tvCurrency, tvCurrencyChange, tvDailyReminder, tvLanguage, tvRestore,
          tvSelectedLang, tvSetReminder, tvTheme);
    }
    // getResourceName turns the numeric ID into its package:id/name form, such as one ending in
    // id/img_3. If the ID has no matching resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of bind need no throws clause. The message ends
    // with the name found on the previous line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
