/*
 * Hosts three tabbed pages (summary, expense and income) in a ViewPager, plus a popup menu that
 * picks a date filter. onCreate applies the saved locale and theme, inflates the layout, then
 * builds the pager, the button listeners and the menu, in that order. Choosing a menu entry stores
 * a filter name in the static selectedFilterType. It then calls setTabLayoutWithViewPager again,
 * which replaces the adapter with new fragment instances while currentItem keeps the open tab.
 */
package com.renrenix.records.expensemanage.notes.calculator.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.adapter.TabAdapter;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivityCategoryBinding;
import com.renrenix.records.expensemanage.notes.calculator.fragment.ExpenseFragment;
import com.renrenix.records.expensemanage.notes.calculator.fragment.IncomeFragment;
import com.renrenix.records.expensemanage.notes.calculator.fragment.SummaryFragment;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.thekhaeng.pushdownanim.PushDownAnim;

public class CategoryActivity extends AppCompatActivity {

    /**
     * Index of the page last selected. The page listener updates it and every rebuild reapplies
     * it, so a filter change does not jump back to the first tab.
     */
    int currentItem = 0;
    ActivityCategoryBinding categoryBinding;
    /**
     * Static, so one value is shared by every instance of this activity and outlives it. It holds
     * one of "All", "Day", "Week", "Month", "Year" or "Custom", starting at "All".
     */
    public static String selectedFilterType = "All";
    PopupMenu categoryMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locale and theme are set before inflation so the layout's strings and styles come from
        // the chosen language and color. The saved positions index AllConstants arrays and default
        // to 0 when nothing is stored.
        Common.setLocale(this, AllConstants.languageCode[Pref.getIntValue(this, "selected_language_position", 0)]);
        setTheme(AllConstants.THEME_STYLE[Pref.getIntValue(this, "selected_color_position", 0)]);
        categoryBinding = ActivityCategoryBinding.inflate(getLayoutInflater());
        setContentView(categoryBinding.getRoot());

        setTabLayoutWithViewPager();
        setClickListener();
        setCategoryPopupMenu();

    }

    private void setTabLayoutWithViewPager() {
        // The listener added by the previous build goes, so only one keeps currentItem; the tab
        // layout's own listener is added again just below.
        categoryBinding.viewPager.clearOnPageChangeListeners();
        // Linking the tabs before the adapter is set lets the tab layout fill its tabs from the
        // adapter's page titles once setAdapter runs.
        categoryBinding.tabLayout.setupWithViewPager(categoryBinding.viewPager);

        TabAdapter adapter = new TabAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);

        // The order of addFragment fixes the page positions that currentItem refers to: 0 is
        // summary, 1 is expense and 2 is income.
        adapter.addFragment(new SummaryFragment(), getResources().getString(R.string.summary));
        adapter.addFragment(new ExpenseFragment(), getResources().getString(R.string.expense));
        adapter.addFragment(new IncomeFragment(), getResources().getString(R.string.income));

        categoryBinding.viewPager.setAdapter(adapter);

        // On the first build currentItem is 0, the summary page. On later builds it is whatever
        // page was showing when the filter was chosen.
        categoryBinding.viewPager.setCurrentItem(currentItem);

        categoryBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setClickListener() {
        // One listener serves both buttons and tells them apart by view id. categoryMenu is
        // created in onCreate right after this, before any click can arrive.
        PushDownAnim.setPushDownAnimTo(categoryBinding.imgBack, categoryBinding.imgMenu).setScale(PushDownAnim.MODE_SCALE, 0.9f)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.img_back) {
                            onBackPressed();
                        } else if (v.getId() == R.id.img_menu) {
                            categoryMenu.show();
                        }
                    }
                });

    }

    private void setCategoryPopupMenu() {
        categoryMenu = new PopupMenu(this, categoryBinding.imgMenu);
        // Item ids 1 to 6 are what the click switch maps to filter names; all items share order 1.
        categoryMenu.getMenu().add(Menu.NONE, 1, 1, getString(R.string.all));
        categoryMenu.getMenu().add(Menu.NONE, 2, 1, getString(R.string.day));
        categoryMenu.getMenu().add(Menu.NONE, 3, 1, getString(R.string.week));
        categoryMenu.getMenu().add(Menu.NONE, 4, 1, getString(R.string.month));
        categoryMenu.getMenu().add(Menu.NONE, 5, 1, getString(R.string.year));
        categoryMenu.getMenu().add(Menu.NONE, 6, 1, getString(R.string.custom_date));
        categoryMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // An id outside 1 to 6 leaves selectedFilterType unchanged but still rebuilds the
                // pages.
                switch (item.getItemId()) {
                    case 1:
                        selectedFilterType = "All";
                        break;
                    case 2:
                        selectedFilterType = "Day";
                        break;
                    case 3:
                        selectedFilterType = "Week";
                        break;
                    case 4:
                        selectedFilterType = "Month";
                        break;
                    case 5:
                        selectedFilterType = "Year";
                        break;
                    case 6:
                        selectedFilterType = "Custom";
                        break;
                }

                setTabLayoutWithViewPager();
                // Returning true marks the menu click as handled.
                return true;
            }
        });
    }
}
