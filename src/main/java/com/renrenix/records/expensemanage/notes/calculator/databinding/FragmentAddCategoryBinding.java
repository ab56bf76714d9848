/*
 * Binds the fragment_add_category layout, whose root is a NestedScrollView. inflate builds the
 * views and passes the root to bind, which finds nine child views by id, among them a text field
 * with its TextInputLayout, a floating button, two images and a RecyclerView, and keeps them in
 * final fields. A holder is only returned when every id resolves; the first missing one makes bind
 * throw a NullPointerException naming it.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAddCategoryBinding implements ViewBinding {
    /**
     * Unlike the dialog bindings, the root is a scroll view, and bind casts the passed view to
     * NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The edit text and its surrounding TextInputLayout are kept as separate fields, each found by
     * its own id.
     */
    @NonNull
    public final TextInputEditText etCategory;

    @NonNull
    public final FloatingActionButton fabDone;

    @NonNull
    public final AppCompatImageView imgClose;

    @NonNull
    public final AppCompatImageView imgSelectedIcon;

    @NonNull
    public final LinearLayout llCategory;

    /**
     * bind only locates this list; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView rvAddCategory;

    @NonNull
    public final TextInputLayout tlCategoryName;

    @NonNull
    public final MaterialTextView tvCancel;

    @NonNull
    public final MaterialTextView tvTitle;

    /**
     * Private, so instances exist only after bind has found all nine views.
     */
    private FragmentAddCategoryBinding(@NonNull NestedScrollView rootView,
            @NonNull TextInputEditText etCategory, @NonNull FloatingActionButton fabDone,
            @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgSelectedIcon,
            @NonNull LinearLayout llCategory, @NonNull RecyclerView rvAddCategory,
            @NonNull TextInputLayout tlCategoryName, @NonNull MaterialTextView tvCancel,
            @NonNull MaterialTextView tvTitle) {
        this.rootView = rootView;
        this.etCategory = etCategory;
        this.fabDone = fabDone;
        this.imgClose = imgClose;
        this.imgSelectedIcon = imgSelectedIcon;
        this.llCategory = llCategory;
        this.rvAddCategory = rvAddCategory;
        this.tlCategoryName = tlCategoryName;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the caller must add getRoot() to a container, and until then
        // the root's layout_ attributes are not resolved into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the explicit addView below does, so passing true with
        // a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_add_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddCategoryBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow field order, starting with et_category; each writes id first, so a null
        // result breaks out with id naming the view that was not found.
        missingId: {
            id = R.id.et_category;
            TextInputEditText etCategory = rootView.findViewById(id);
            if (etCategory == null) {
                break missingId;
            }

            id = R.id.fab_done;
            FloatingActionButton fabDone = rootView.findViewById(id);
            if (fabDone == null) {
                break missingId;
            }

            id = R.id.img_close;
            AppCompatImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_selected_icon;
            AppCompatImageView imgSelectedIcon = rootView.findViewById(id);
            if (imgSelectedIcon == null) {
                break missingId;
            }

            id = R.id.ll_category;
            LinearLayout llCategory = rootView.findViewById(id);
            if (llCategory == null) {
                break missingId;
            }

            id = R.id.rv_add_category;
            RecyclerView rvAddCategory = rootView.findViewById(id);
            if (rvAddCategory == null) {
                break missingId;
            }

            id = R.id.tl_category_name;
            TextInputLayout tlCategoryName = rootView.findViewById(id);
            if (tlCategoryName == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            MaterialTextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MaterialTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // ClassCastException if the root given to bind is not a NestedScrollView.
            return new FragmentAddCategoryBinding((NestedScrollView) rootView, etCategory, fabDone,
                    imgClose, imgSelectedIcon, llCategory, rvAddCategory, tlCategoryName, tvCancel,
                    tvTitle);
        }
        // Example: if rv_add_category is missing while the five earlier views are found, the sixth
        // check breaks, the last three lookups are skipped, and the message ends with
        // rv_add_category's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
