/*
 * Wraps the activity_choose_language layout, whose RelativeLayout root contains three required
 * child views, so callers reach them through fields. inflate builds the tree and calls bind. bind
 * looks up each view and throws a NullPointerException naming the first ID it cannot find;
 * otherwise it returns a new instance.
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

import com.renrenix.records.expensemanage.notes.calculator.R;

public final class ActivityChooseLanguageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout avNativeMediumRectangle2;

    @NonNull
    public final AppCompatImageView imgLanguageConfirm;

    @NonNull
    public final RecyclerView rvLanguage;

    /**
     * Reached only from bind, so all three arguments are known non-null.
     */
    private ActivityChooseLanguageBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout avNativeMediumRectangle2,
            @NonNull AppCompatImageView imgLanguageConfirm, @NonNull RecyclerView rvLanguage) {
        this.rootView = rootView;
        this.avNativeMediumRectangle2 = avNativeMediumRectangle2;
        this.imgLanguageConfirm = imgLanguageConfirm;
        this.rvLanguage = rvLanguage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view equal to the layout root even when a
        // parent is supplied for layout parameters.
        View root = inflater.inflate(R.layout.activity_choose_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChooseLanguageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any break leaves id set to the failing lookup, which the code after the block uses for
        // the message.
        missingId: {
            id = R.id.av_native_medium_rectangle2;
            FrameLayout avNativeMediumRectangle2 = rootView.findViewById(id);
            if (avNativeMediumRectangle2 == null) {
                break missingId;
            }

            id = R.id.img_language_confirm;
            AppCompatImageView imgLanguageConfirm = rootView.findViewById(id);
            if (imgLanguageConfirm == null) {
                break missingId;
            }

            id = R.id.rv_language;
            // Returns null if no view in the tree has this ID, and throws ClassCastException if
            // the view found is not a RecyclerView.
            RecyclerView rvLanguage = rootView.findViewById(id);
            if (rvLanguage == null) {
                break missingId;
            }

            // Built only when all three views exist; the cast requires the root to be a
            // RelativeLayout.
            return new ActivityChooseLanguageBinding((RelativeLayout) rootView,
                    avNativeMediumRectangle2, imgLanguageConfirm, rvLanguage);
        }
        // Example: if only rv_language is missing, the first two checks pass and the message names
        // rv_language.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
