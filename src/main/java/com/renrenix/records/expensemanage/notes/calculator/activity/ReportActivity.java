/*
 * Hosts five report tabs, Day, Week, Month, Year and Custom, in a ViewPager linked to a TabLayout,
 * plus a back button. Locale and theme are applied from stored positions before the layout is
 * inflated.
 */
package com.renrenix.records.expensemanage.notes.calculator.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.adapter.TabAdapter;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivityReportBinding;
import com.renrenix.records.expensemanage.notes.calculator.fragment.CustomReportFragment;
import com.renrenix.records.expensemanage.notes.calculator.fragment.DayReportFragment;
import com.renrenix.records.expensemanage.notes.calculator.fragment.MonthReportFragment;
import com.renrenix.records.expensemanage.notes.calculator.fragment.WeekReportFragment;
import com.renrenix.records.expensemanage.notes.calculator.fragment.YearReportFragment;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.thekhaeng.pushdownanim.PushDownAnim;

public class ReportActivity extends AppCompatActivity {
    ActivityReportBinding reportBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.setLocale(this, AllConstants.languageCode[Pref.getIntValue(this, "selected_language_position", 0)]);
        setTheme(AllConstants.THEME_STYLE[Pref.getIntValue(this, "selected_color_position", 0)]);
        reportBinding = ActivityReportBinding.inflate(getLayoutInflater());
        setContentView(reportBinding.getRoot());

        // Linking the TabLayout before the adapter exists still works, because setupWithViewPager
        // listens for adapter changes and builds the tabs when setAdapter runs below.
        reportBinding.tabLayout.setupWithViewPager(reportBinding.viewPager);
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older paging mode, in which off-screen
        // fragments are resumed too and visibility is reported through setUserVisibleHint.
        TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        // Tabs appear in the order the fragments are added, and each title comes from a string
        // resource.
        tabAdapter.addFragment(new DayReportFragment(), getResources().getString(R.string.day));
        tabAdapter.addFragment(new WeekReportFragment(), getResources().getString(R.string.week));
        tabAdapter.addFragment(new MonthReportFragment(), getResources().getString(R.string.month));
        tabAdapter.addFragment(new YearReportFragment(), getResources().getString(R.string.year));
        tabAdapter.addFragment(new CustomReportFragment(), getResources().getString(R.string.custom));
        reportBinding.viewPager.setAdapter(tabAdapter);


        // The listener is attached only to imgBack, so the id check always matches, and it acts
        // like the system back action.
        PushDownAnim.setPushDownAnimTo(reportBinding.imgBack)
                .setScale(PushDownAnim.MODE_SCALE, 0.9f)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.img_back) {
                            onBackPressed();
                        }
                    }
                });
    }
}
