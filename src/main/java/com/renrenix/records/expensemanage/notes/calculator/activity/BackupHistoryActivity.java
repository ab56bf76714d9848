/*
 * Lists backup files found in the public Downloads folder so the user can see earlier exports.
 * onCreate applies the saved language and color theme, inflates the view binding, then calls
 * getFromSdcard. That method scans the folder, collects each entry whose name contains
 * "ExpenseRecord_", and either shows the empty-state text or hands the list to setRecyclerView.
 * The binding must be set before getFromSdcard runs, since it toggles views through it.
 */
package com.renrenix.records.expensemanage.notes.calculator.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrenix.records.expensemanage.notes.calculator.adapter.BackupHistoryAdapter;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivityBackupHistoryBinding;
import com.renrenix.records.expensemanage.notes.calculator.model.BackupHistory;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BackupHistoryActivity extends AppCompatActivity {

    ActivityBackupHistoryBinding historyBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locale and theme are applied before the layout is inflated so the views pick up the
        // chosen language and style; the stored position indexes both lookup arrays, defaulting to
        // 0.
        Common.setLocale(BackupHistoryActivity.this, AllConstants.languageCode[Pref.getIntValue(BackupHistoryActivity.this, "selected_language_position", 0)]); //for language
        setTheme(AllConstants.THEME_STYLE[Pref.getIntValue(this, "selected_color_position", 0)]);
        historyBinding = ActivityBackupHistoryBinding.inflate(getLayoutInflater());
        setContentView(historyBinding.getRoot());
        getFromSdcard();
        PushDownAnim.setPushDownAnimTo(historyBinding.imgBack).setScale(PushDownAnim.MODE_SCALE, 0.9f).setOnClickListener(view -> onBackPressed());
    }

    public void getFromSdcard() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
        List<BackupHistory> list = new ArrayList<>();
        if (file.isDirectory()) {
            File[] listFile = file.listFiles();
            // listFiles() returns null when the directory can't be read
            if (listFile != null) {
                for (int i = 0; i < listFile.length; i++) {
                    // The match is a substring test on the trimmed name, so "old_ExpenseRecord_1"
                    // matches as well as names that start with it; listFiles gives no set order,
                    // so the list follows whatever order the file system returns.
                    if (listFile[i].getName().trim().contains("ExpenseRecord_")) {
                        list.add(new BackupHistory(listFile[i].getAbsolutePath(),listFile[i].getName()));
                    }
                }
            }
        }
        // An empty list, including when Downloads is missing, is not a directory or cannot be
        // read, shows only the no-data text.
        if (list.size()==0){
            historyBinding.tvNoData.setVisibility(View.VISIBLE);
            historyBinding.rvBackupHistory.setVisibility(View.GONE);
        } else {
            setRecyclerView(list);
            historyBinding.tvNoData.setVisibility(View.GONE);
            historyBinding.rvBackupHistory.setVisibility(View.VISIBLE);
        }
    }

    private void setRecyclerView(List<BackupHistory> historyList) {
        historyBinding.rvBackupHistory.setLayoutManager(new LinearLayoutManager(this));
        historyBinding.rvBackupHistory.setAdapter(new BackupHistoryAdapter(this,historyList,historyBinding));
        historyBinding.rvBackupHistory.setHasFixedSize(true);
    }
}
