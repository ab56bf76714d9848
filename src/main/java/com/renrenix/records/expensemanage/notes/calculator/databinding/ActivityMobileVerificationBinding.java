/*
 * Builds a typed holder for the mobile verification layout: inflate creates the view tree from
 * R.layout.activity_mobile_verification and passes it to bind, which finds twenty child views by
 * id and gives them, with the root, to the private constructor. Callers then reach each view
 * through a public final field instead of repeated findViewById calls. Every instance has passed
 * bind's check, so each field holds a non-null view. The first id that bind cannot find stops the
 * lookup with a NullPointerException naming that id.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.iwgang.countdownview.CountdownView;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.sphe.phonecodepicker.ui.PhoneCodePicker;

public final class ActivityMobileVerificationBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and exposed through getRoot. bind casts the view it
   * receives to RelativeLayout, so binding a tree whose root is another type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout avNativeMediumRectangle2;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final AppCompatEditText etMobileNumber;

  @NonNull
  public final TextInputEditText etOtp;

  @NonNull
  public final AppCompatImageView imgOtpBack;

  @NonNull
  public final LinearLayout llOtp1;

  @NonNull
  public final LinearLayout llOtp2;

  @NonNull
  public final RelativeLayout mainRel;

  @NonNull
  public final PhoneCodePicker picker;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialTextView termCondition;

  @NonNull
  public final TextInputLayout tlMobileNumber;

  @NonNull
  public final TextInputLayout tlOtp;

  @NonNull
  public final MaterialTextView tvChooseLanguage;

  @NonNull
  public final MaterialTextView tvInfo;

  @NonNull
  public final MaterialTextView tvResendOtp;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null; the constructor just stores the references.
   */
  private ActivityMobileVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avNativeMediumRectangle2, @NonNull TextView btnNext,
      @NonNull TextView btnSubmit, @NonNull MaterialCardView cardView,
      @NonNull CountdownView countdownView, @NonNull AppCompatEditText etMobileNumber,
      @NonNull TextInputEditText etOtp, @NonNull AppCompatImageView imgOtpBack,
      @NonNull LinearLayout llOtp1, @NonNull LinearLayout llOtp2, @NonNull RelativeLayout mainRel,
      @NonNull PhoneCodePicker picker, @NonNull TabLayout tabs,
      @NonNull MaterialTextView termCondition, @NonNull TextInputLayout tlMobileNumber,
      @NonNull TextInputLayout tlOtp, @NonNull MaterialTextView tvChooseLanguage,
      @NonNull MaterialTextView tvInfo, @NonNull MaterialTextView tvResendOtp,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.avNativeMediumRectangle2 = avNativeMediumRectangle2;
    this.btnNext = btnNext;
    this.btnSubmit = btnSubmit;
    this.cardView = cardView;
    this.countdownView = countdownView;
    this.etMobileNumber = etMobileNumber;
    this.etOtp = etOtp;
    this.imgOtpBack = imgOtpBack;
    this.llOtp1 = llOtp1;
    this.llOtp2 = llOtp2;
    this.mainRel = mainRel;
    this.picker = picker;
    this.tabs = tabs;
    this.termCondition = termCondition;
    this.tlMobileNumber = tlMobileNumber;
    this.tlOtp = tlOtp;
    this.tvChooseLanguage = tvChooseLanguage;
    this.tvInfo = tvInfo;
    this.tvResendOtp = tvResendOtp;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root instance on each call, narrowed from View to RelativeLayout for callers.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root stands alone and the caller
   * must place getRoot() into the hierarchy itself, for example as an activity's content view.
   */
  @NonNull
  public static ActivityMobileVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than the
    // parent. A non-null parent is still used to build layout params for that root, and the
    // attachment is then done by hand below.
    View root = inflater.inflate(R.layout.activity_mobile_verification, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id that failed. The
    // checks run in field order, and the first missing view is the one reported even if later ones
    // are also absent. Example: with main_rel removed from the layout, the ten earlier lookups
    // pass, id is R.id.main_rel at the break, and the message names main_rel.
    missingId: {
      id = R.id.av_native_medium_rectangle2;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id. A view found under the id but of another class fails this assignment with
      // ClassCastException.
      FrameLayout avNativeMediumRectangle2 = rootView.findViewById(id);
      if (avNativeMediumRectangle2 == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.countdown_view;
      CountdownView countdownView = rootView.findViewById(id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      AppCompatEditText etMobileNumber = rootView.findViewById(id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_otp;
      TextInputEditText etOtp = rootView.findViewById(id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.img_otp_back;
      AppCompatImageView imgOtpBack = rootView.findViewById(id);
      if (imgOtpBack == null) {
        break missingId;
      }

      id = R.id.ll_otp_1;
      LinearLayout llOtp1 = rootView.findViewById(id);
      if (llOtp1 == null) {
        break missingId;
      }

      id = R.id.ll_otp_2;
      LinearLayout llOtp2 = rootView.findViewById(id);
      if (llOtp2 == null) {
        break missingId;
      }

      id = R.id.main_rel;
      RelativeLayout mainRel = rootView.findViewById(id);
      if (mainRel == null) {
        break missingId;
      }

      id = R.id.picker;
      PhoneCodePicker picker = rootView.findViewById(id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.term_condition;
      MaterialTextView termCondition = rootView.findViewById(id);
      if (termCondition == null) {
        break missingId;
      }

      id = R.id.tl_mobile_number;
      TextInputLayout tlMobileNumber = rootView.findViewById(id);
      if (tlMobileNumber == null) {
        break missingId;
      }

      id = R.id.tl_otp;
      TextInputLayout tlOtp = rootView.findViewById(id);
      if (tlOtp == null) {
        break missingId;
      }

      id = R.id.tv_choose_language;
      MaterialTextView tvChooseLanguage = rootView.findViewById(id);
      if (tvChooseLanguage == null) {
        break missingId;
      }

      id = R.id.tv_info;
      MaterialTextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      MaterialTextView tvResendOtp = rootView.findViewById(id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. Returning here skips the code after the
      // block, which therefore runs only after a break.
      return new ActivityMobileVerificationBinding((RelativeLayout) rootView,
          avNativeMediumRectangle2, btnNext, btnSubmit, cardView, countdownView, etMobileNumber,
          etOtp, imgOtpBack, llOtp1, llOtp2, mainRel, picker, tabs, termCondition, tlMobileNumber,
          tlOtp, tvChooseLanguage, tvInfo, tvResendOtp, viewPager);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for a readable
    // message. It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
