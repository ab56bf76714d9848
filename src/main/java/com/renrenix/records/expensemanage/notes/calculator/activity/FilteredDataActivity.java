/*
 * Shows the rows matched by a filter query passed in the launching Intent. onCreate runs the query
 * once and publishes the rows in the static transactionList. It then replaces the TempFilter
 * table's contents with copies of those rows, and only after that builds the five tabs, so every
 * fragment finds both the list and the table ready when it first loads. The back arrow is the only
 * control this screen wires up.
 */
package com.renrenix.records.expensemanage.notes.calculator.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.adapter.TabAdapter;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.ExpenseManagerDao;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.TempFilter;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivityFilteredDataBinding;
import com.renrenix.records.expensemanage.notes.calculator.fragment.CustomFilterFragment;
import com.renrenix.records.expensemanage.notes.calculator.fragment.DayFilterFragment;
import com.renrenix.records.expensemanage.notes.calculator.fragment.MonthFilterFragment;
import com.renrenix.records.expensemanage.notes.calculator.fragment.WeekFilterFragment;
import com.renrenix.records.expensemanage.notes.calculator.fragment.YearFilterFragment;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the query built by FilterActivity, copies the rows into TempFilter for the getFilter...
 * queries and shows them in Day, Week, Month, Year and Custom tabs.
 */
public class FilteredDataActivity extends AppCompatActivity {
    ActivityFilteredDataBinding filteredDataBinding;

    /**
     * All rows matching the filter; the filter fragments read it directly.
     */
    public static List<Transaction> transactionList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locale and theme are applied before the layout is inflated, because setTheme only
        // affects views inflated after it. Each stored position indexes a fixed array and defaults
        // to the first entry; a stored position past an array's end would throw.
        Common.setLocale(this, AllConstants.languageCode[Pref.getIntValue(this, "selected_language_position", 0)]);
        setTheme(AllConstants.THEME_STYLE[Pref.getIntValue(this, "selected_color_position", 0)]);
        filteredDataBinding = ActivityFilteredDataBinding.inflate(getLayoutInflater());
        setContentView(filteredDataBinding.getRoot());

        // TempFilter is filled before the tabs are built, since each fragment queries it.
        ExpenseManagerDao dao = DatabaseClient.getInstance(this).expenseManagerDao();
        // "query" holds the SQL text and "args" its bind arguments. The result replaces whatever
        // list the static field held from an earlier filter.
        transactionList = dao.getFilteredTransaction(new SimpleSQLiteQuery(getIntent().getStringExtra("query"), getIntent().getStringArrayExtra("args")));
        // Clearing first keeps rows from a previous filter out of TempFilter; without it each
        // visit would add duplicates. Each copy carries every column but the id, which the table
        // assigns anew.
        dao.deleteAllFromTempFilter();
        for (Transaction t : transactionList) {
            dao.addFilterData(new TempFilter(t.getTransactionType(), t.getAmount(), t.getCategory(), t.getDateTimeStamp(),
                    t.getDay(), t.getMonth(), t.getYear(), t.getWeek(), t.getTime(), t.getHour(), t.getMinute(),
                    t.getDescription(), t.getPaymentMethod()));
        }

        // Linking the tabs before the adapter exists is enough, since TabLayout follows adapter
        // changes on the pager and builds one tab per page title once setAdapter runs. Pages keep
        // the add order, Day at 0 through Custom at 4.
        filteredDataBinding.tabLayout.setupWithViewPager(filteredDataBinding.viewPager);
        TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        tabAdapter.addFragment(new DayFilterFragment(), getResources().getString(R.string.day));
        tabAdapter.addFragment(new WeekFilterFragment(), getResources().getString(R.string.week));
        tabAdapter.addFragment(new MonthFilterFragment(), getResources().getString(R.string.month));
        tabAdapter.addFragment(new YearFilterFragment(), getResources().getString(R.string.year));
        tabAdapter.addFragment(new CustomFilterFragment(), getResources().getString(R.string.custom));
        filteredDataBinding.viewPager.setAdapter(tabAdapter);

        PushDownAnim.setPushDownAnimTo(filteredDataBinding.imgBack)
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
