/*
 * Binds the PDF view screen's layout: inflate builds R.layout.activity_pdf_view and hands its root
 * to bind. bind looks up five views by id and builds an instance only when every one is found. The
 * public final fields then give callers typed access to those views, each non-null, with getRoot
 * returning the RelativeLayout root.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pdfview.PDFView;

public final class ActivityPdfViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout avNativeMediumRectangle2;

  @NonNull
  public final FloatingActionButton fabShare;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityPdfViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avNativeMediumRectangle2, @NonNull FloatingActionButton fabShare,
      @NonNull AppCompatImageView imgBack, @NonNull PDFView pdfView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.avNativeMediumRectangle2 = avNativeMediumRectangle2;
    this.fabShare = fabShare;
    this.imgBack = imgBack;
    this.pdfView = pdfView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so it returns the layout root, which is what
    // bind expects. A given parent still supplies layout params, and addView below attaches when
    // asked.
    View root = inflater.inflate(R.layout.activity_pdf_view, parent, false);
    // parent must not be null here, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in the order av_native_medium_rectangle2, fab_share, img_back, pdf_view, toolbar.
    // If both pdf_view and toolbar were missing, id would hold R.id.pdf_view at the break, and
    // only that id would be named.
    missingId: {
      id = R.id.av_native_medium_rectangle2;
      FrameLayout avNativeMediumRectangle2 = rootView.findViewById(id);
      if (avNativeMediumRectangle2 == null) {
        break missingId;
      }

      id = R.id.fab_share;
      FloatingActionButton fabShare = rootView.findViewById(id);
      if (fabShare == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // All five views were found. The cast requires the root to be a RelativeLayout.
      return new ActivityPdfViewBinding((RelativeLayout) rootView, avNativeMediumRectangle2,
          fabShare, imgBack, pdfView, toolbar);
    }
    // Resolves the failing id to its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
