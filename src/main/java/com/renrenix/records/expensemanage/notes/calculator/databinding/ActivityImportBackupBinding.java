/*
 * Binds the activity_import_backup layout to typed fields: two text buttons, a linear progress
 * indicator and four material text views. inflate creates the layout detached and passes its root
 * to bind, adding it to a parent only on request. bind checks the seven views in declaration order
 * and returns a binding only after all are found. It throws on the first missing view, so the
 * fields that follow it in that order are never searched.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityImportBackupBinding implements ViewBinding {
    /**
     * Kept private; getRoot returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnRestore;

    @NonNull
    public final TextView btnSkip;

    @NonNull
    public final LinearProgressIndicator progressbar;

    @NonNull
    public final MaterialTextView tvBackupInfo;

    @NonNull
    public final MaterialTextView tvBackupSize;

    @NonNull
    public final MaterialTextView tvBackupStatus;

    @NonNull
    public final MaterialTextView tvCurrentProgress;

    /**
     * Private, so a binding is only made by bind once all seven views have been found.
     */
    private ActivityImportBackupBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRestore,
                                        @NonNull TextView btnSkip, @NonNull LinearProgressIndicator progressbar,
                                        @NonNull MaterialTextView tvBackupInfo, @NonNull MaterialTextView tvBackupSize,
                                        @NonNull MaterialTextView tvBackupStatus,
                                        @NonNull MaterialTextView tvCurrentProgress) {
        this.rootView = rootView;
        this.btnRestore = btnRestore;
        this.btnSkip = btnSkip;
        this.progressbar = progressbar;
        this.tvBackupInfo = tvBackupInfo;
        this.tvBackupSize = tvBackupSize;
        this.tvBackupStatus = tvBackupStatus;
        this.tvCurrentProgress = tvCurrentProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityImportBackupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no parent-supplied layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImportBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot is passed as false because bind needs the layout's own root, while the
        // inflater would return parent if this were true. Passing parent still gives the root
        // matching layout params.
        View root = inflater.inflate(R.layout.activity_import_backup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImportBackupBinding bind(@NonNull View rootView) {
        // Holds the ID of the view being searched for. After a null lookup it identifies the
        // missing view for the error message.
        int id;
        // Every failed check falls out of this block to the throw below; only full success returns
        // from inside it.
        missingId:
        {
            id = R.id.btn_restore;
            TextView btnRestore = rootView.findViewById(id);
            if (btnRestore != null) {
                id = R.id.btn_skip;
                TextView btnSkip = rootView.findViewById(id);
                if (btnSkip != null) {
                    id = R.id.progressbar;
                    LinearProgressIndicator progressbar = rootView.findViewById(id);
                    if (progressbar != null) {
                        id = R.id.tv_backup_info;
                        MaterialTextView tvBackupInfo = rootView.findViewById(id);
                        if (tvBackupInfo != null) {
                            id = R.id.tv_backup_size;
                            MaterialTextView tvBackupSize = rootView.findViewById(id);
                            if (tvBackupSize != null) {
                                id = R.id.tv_backup_status;
                                MaterialTextView tvBackupStatus = rootView.findViewById(id);
                                if (tvBackupStatus != null) {
                                    id = R.id.tv_current_progress;
                                    MaterialTextView tvCurrentProgress = rootView.findViewById(id);
                                    if (tvCurrentProgress != null) {
                                        // Reached only after all seven lookups return views. The
                                        // root is cast to LinearLayout, which throws
                                        // ClassCastException for any other root type.
                                        return new ActivityImportBackupBinding((LinearLayout) rootView, btnRestore,
                                                btnSkip, progressbar, tvBackupInfo, tvBackupSize, tvBackupStatus,
                                                tvCurrentProgress);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_backup_size is missing, btn_restore, btn_skip, progressbar and
        // tv_backup_info were found and id equals R.id.tv_backup_size. tv_backup_status and
        // tv_current_progress are not checked, and the message names only tv_backup_size.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
