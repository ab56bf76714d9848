/*
 * Lists stored reminders and opens AddReminderFragment to create new ones. setRecyclerView reads
 * all reminders from the database and shows them in a list, or shows the empty-state text when
 * there are none. It runs once in onCreate and again from the fragment's reminderAddCallback, so
 * the list is rebuilt after each add.
 */
package com.renrenix.records.expensemanage.notes.calculator.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.adapter.ReminderAdapter;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Reminder;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivityReminderBinding;
import com.renrenix.records.expensemanage.notes.calculator.fragment.AddReminderFragment;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.List;

public class ReminderActivity extends AppCompatActivity {
    ActivityReminderBinding reminderBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.setLocale(this, AllConstants.languageCode[Pref.getIntValue(this, "selected_language_position", 0)]);
        setTheme(AllConstants.THEME_STYLE[Pref.getIntValue(this, "selected_color_position", 0)]);
        reminderBinding = ActivityReminderBinding.inflate(getLayoutInflater());
        setContentView(reminderBinding.getRoot());

        setClickListener();
        setRecyclerView();
    }

    private void setClickListener() {
        PushDownAnim.setPushDownAnimTo(reminderBinding.imgBack, reminderBinding.imgCreate)
                .setScale(PushDownAnim.MODE_SCALE, 0.9f)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.img_back:
                                onBackPressed();
                                break;

                            case R.id.img_create:
                                // The callback rebuilds the whole list rather than inserting a
                                // single row; the dialog is shown with no fragment tag.
                                new AddReminderFragment(new AddReminderFragment.ReminderAdd() {
                                    @Override
                                    public void reminderAddCallback() {
                                        setRecyclerView();
                                    }
                                }).show(getSupportFragmentManager(), null);
                                break;
                        }
                    }
                });
    }


    private void setRecyclerView() {
        // getAllReminder returns a List directly, so this call waits until all reminders are
        // loaded.
        List<Reminder> reminderList = DatabaseClient.getInstance(this).expenseManagerDao().getAllReminder();
        // An empty result hides the list and shows tvNoData instead.
        if (reminderList.size() != 0) {
            reminderBinding.rvReminder.setVisibility(View.VISIBLE);
            reminderBinding.tvNoData.setVisibility(View.GONE);
            // A layout manager and a new adapter are installed on every call, replacing those from
            // the previous call. setHasFixedSize tells RecyclerView that changes to items won't
            // change its own size.
            reminderBinding.rvReminder.setLayoutManager(new LinearLayoutManager(this));
            reminderBinding.rvReminder.setAdapter(new ReminderAdapter(this, reminderList));
            reminderBinding.rvReminder.setHasFixedSize(true);
        } else {
            reminderBinding.rvReminder.setVisibility(View.GONE);
            reminderBinding.tvNoData.setVisibility(View.VISIBLE);
        }
    }
}
