/*
 * Drives the transaction screens end to end in Robolectric against a fresh database. It stores
 * rows spread over today, another week, another month and last year, then opens the transaction
 * list from the dashboard. It checks row counts and totals on each period tab and on a custom date
 * range. Other tests follow the PDF button to the viewer and the backup history, and the filter
 * screen to its filtered result. One checks that a filter box keeps its tick when its view is
 * rebound. Helpers chain screens by launching each started intent, so extras carry over.
 */
package com.renrenix.records.expensemanage.notes.calculator;

import static com.renrenix.records.expensemanage.notes.calculator.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renrenix.records.expensemanage.notes.calculator.activity.AddTransactionActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.BackupHistoryActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.FilterActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.FilteredDataActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.MainActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.PdfViewActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.TransactionActivity;
import com.renrenix.records.expensemanage.notes.calculator.adapter.TabAdapter;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.fragment.MonthTransactionFragment;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfDocument.class)
public class TransactionScreensTest {

    /**
     * Read once when the test object is built, and every stored row and expected total is placed
     * relative to this date. Calendar.MONTH is zero-based, hence the plus one on m.
     */
    private final Calendar now = Calendar.getInstance();
    private final int d = now.get(Calendar.DAY_OF_MONTH), m = now.get(Calendar.MONTH) + 1, y = now.get(Calendar.YEAR);

    @Before
    public void setUp() {
        // Each test gets a new application, so the database singleton cached by an earlier test is
        // closed and cleared before and after every test.
        TestSupport.resetDatabase();
    }

    @After
    public void tearDown() {
        TestSupport.resetDatabase();
    }

    /** Today: income 500, expenses 120 (Food) and 60 (Travel); this month in another week: Food 30;
     *  this year in another month: income 1000; last year: Food 7. */
    private void storeTransactions() {
        add(AllConstants.INCOME_TRANSACTION, 500, "Salary", d, m, y);
        add(AllConstants.EXPENSE_TRANSACTION, 120, "Food", d, m, y);
        add(AllConstants.EXPENSE_TRANSACTION, 60, "Travel", d, m, y);
        // Picks a day in another week of this month. If today is in days 1 to 7, day 15 (week 3)
        // is used; otherwise day 1 (week 1), which then can never be today.
        add(AllConstants.EXPENSE_TRANSACTION, 30, "Food", d <= 7 ? 15 : 1, m, y);
        // Another month of this year: January moves the row to February, and any other month moves
        // it to January.
        add(AllConstants.INCOME_TRANSACTION, 1000, "Salary", 10, m == 1 ? 2 : 1, y);
        add(AllConstants.EXPENSE_TRANSACTION, 7, "Food", 10, 1, y - 1);
    }

    /** As AddTransactionActivity stores a saved form. */
    private void add(int type, float amount, String category, int day, int month, int year) {
        // Fixed seven-day buckets with everything after day 21 in week 4: day 7 gives 1, day 15
        // gives 3, day 30 gives 4.
        int week = day <= 7 ? 1 : day <= 14 ? 2 : day <= 21 ? 3 : 4;
        // The timestamp is parsed from an unpadded day-month-year string. Time is fixed at 9:30,
        // so only the date decides which tabs a row falls in.
        DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).expenseManagerDao().addTransaction(new Transaction(type, amount,
                category, Common.getTimeStampFromDate(day + "-" + month + "-" + year), day, month, year, week, "9:30", 9, 30, "", "Cash"));
    }


    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the latest start not
     * yet read. The target is launched with that same intent so its extras arrive. If nothing was
     * started, the call fails with a NullPointerException.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static TransactionActivity openFromDashboard() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.card_transaction).performClick();
        return follow(main, TransactionActivity.class);
    }

    /** Selects a tab and returns its page. */
    private static View tab(Activity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(index).select();
        // Lets the work queued by the tab selection run before the page's view is read through the
        // adapter.
        idle();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        return ((TabAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static void assertPage(View page, int listId, int rows, String income, String expense) {
        assertEquals(rows, ((RecyclerView) page.findViewById(listId)).getAdapter().getItemCount());
        // Totals read as the rupee sign, a space and the float's default text, so 500 is shown as
        // "₹ 500.0".
        assertEquals("₹ " + income, ((TextView) page.findViewById(R.id.tv_income_balance)).getText().toString());
        assertEquals("₹ " + expense, ((TextView) page.findViewById(R.id.tv_expense_balance)).getText().toString());
    }

    private static void pickDate(View field, int day, int month, int year) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog takes a zero-based month, so month 12 is passed as 11. Confirming and
        // idling lets the page reload for the new bound.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void transactionTabsShowEachPeriodAndButtonsOpenTheirScreens() {
        storeTransactions();
        TransactionActivity screen = openFromDashboard();
        // Today's three rows give income 500 and expenses 120 + 60 = 180.
        assertPage(tab(screen, 0), R.id.rv_day_transaction, 3, "500.0", "180.0");
        // The week tab equals the day tab because the Food 30 row sits in another week.
        assertPage(tab(screen, 1), R.id.rv_week_transaction, 3, "500.0", "180.0");
        // The month tab adds the Food 30 row: four rows and expenses 210.
        assertPage(tab(screen, 2), R.id.rv_month_transaction, 4, "500.0", "210.0");
        // The year tab adds the income 1000 from another month: five rows, with income 1500.
        assertPage(tab(screen, 3), R.id.rv_year_transaction, 5, "1500.0", "210.0");
        View custom = tab(screen, 4);
        pickDate(custom.findViewById(R.id.tv_start_date), 10, 1, y - 1);
        // Day 10 of month 1 last year through the end of this year covers all six rows. Last
        // year's Food 7 lifts expenses to 217.
        pickDate(custom.findViewById(R.id.tv_end_date), 31, 12, y);
        assertPage(custom, R.id.rv_custom_transaction, 6, "1500.0", "217.0");

        screen.findViewById(R.id.btn_add_expense).performClick();
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddTransactionActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("Expense", add.getStringExtra("transaction_type"));
        screen.findViewById(R.id.btn_add_income).performClick();
        // This is the income button's intent, because the expense intent was already removed by
        // the earlier read.
        assertEquals("Income", shadowOf(screen).getNextStartedActivity().getStringExtra("transaction_type"));
        screen.findViewById(R.id.img_filter).performClick();
        follow(screen, FilterActivity.class);
    }

    @Test
    public void pdfOfShownMonthIsOpenedAndListedInPdfHistory() {
        storeTransactions();
        TransactionActivity screen = openFromDashboard();
        tab(screen, 2);
        screen.findViewById(R.id.img_generate_pdf).performClick();
        PdfViewActivity viewer = follow(screen, PdfViewActivity.class);
        File pdf = new File(viewer.getIntent().getStringExtra("file_path"));
        assertEquals("ExpenseRecord_" + MonthTransactionFragment.pdfDate + ".pdf", pdf.getName());
        assertTrue(pdf.length() > 0);

        BackupHistoryActivity history = Robolectric.buildActivity(BackupHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_backup_history);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void pdfOfAnEmptyPeriodIsRefused() {
        TransactionActivity screen = openFromDashboard();
        screen.findViewById(R.id.img_generate_pdf).performClick();
        assertEquals("No transactions to export", ShadowToast.getTextOfLatestToast());
        // With no rows stored there is nothing to export, so only a toast appears and no activity
        // start is recorded.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void filterForFoodExpensesShowsOnlyThoseInEachTab() {
        storeTransactions();
        TransactionActivity screen = openFromDashboard();
        screen.findViewById(R.id.img_filter).performClick();
        FilterActivity filter = follow(screen, FilterActivity.class);
        // The filter lists fill through queued work, and tick searches only laid-out children, so
        // this idle must come first.
        idle();
        tick(filter, R.id.rv_transaction_type, "Expense");
        tick(filter, R.id.rv_categories, "Food");
        filter.findViewById(R.id.btn_apply).performClick();
        FilteredDataActivity shown = follow(filter, FilteredDataActivity.class);
        // With only Expense and Food ticked, income is 0.0 on every tab, and today holds just the
        // Food 120 row.
        assertPage(tab(shown, 0), R.id.rv_day_transaction, 1, "0.0", "120.0");
        // Month and year both hold Food 120 plus the Food 30 from another week, 150 in all. Last
        // year's Food 7 stays out of the year tab.
        assertPage(tab(shown, 2), R.id.rv_month_transaction, 2, "0.0", "150.0");
        assertPage(tab(shown, 3), R.id.rv_year_transaction, 2, "0.0", "150.0");
        View custom = tab(shown, 4);
        pickDate(custom.findViewById(R.id.tv_start_date), 1, 1, y - 1);
        pickDate(custom.findViewById(R.id.tv_end_date), 31, 12, y - 1);
        assertPage(custom, R.id.rv_custom_transaction, 1, "0.0", "7.0");
    }

    @Test
    public void filterBoxShowsItsOwnOptionWhenReboundAndNoonRowsArePm() {
        // Inserted directly instead of through add, so the row carries 12:30 and hour 12; its week
        // argument is simply 1.
        DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).expenseManagerDao().addTransaction(new Transaction(
                AllConstants.EXPENSE_TRANSACTION, 40, "Food", Common.getTimeStampFromDate(d + "-" + m + "-" + y), d, m, y, 1, "12:30", 12, 30, "", "Cash"));
        add(AllConstants.EXPENSE_TRANSACTION, 60, "Travel", d, m, y);
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class).setup().get();
        RecyclerView categories = filter.findViewById(R.id.rv_categories);
        RecyclerView.Adapter adapter = categories.getAdapter();
        // The holder is created and bound by hand, so the same view can be rebound to another
        // position as recycling would do.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(categories, 0);
        CheckBox box = (CheckBox) holder.itemView;
        adapter.bindViewHolder(holder, 0);
        assertEquals("Food", box.getText().toString());
        box.performClick();
        // The same view, scrolled on to Travel and back.
        adapter.bindViewHolder(holder, 1);
        // The tick follows the Food position, not the reused CheckBox: bound to Travel it shows
        // unchecked, and back on Food it is checked again.
        assertFalse(box.isChecked());
        adapter.bindViewHolder(holder, 0);
        assertTrue(box.isChecked());

        filter.findViewById(R.id.btn_apply).performClick();
        View day = tab(follow(filter, FilteredDataActivity.class), 0);
        assertPage(day, R.id.rv_day_transaction, 1, "0.0", "40.0");
        idle();
        View row = ((RecyclerView) day.findViewById(R.id.rv_day_transaction)).findViewHolderForAdapterPosition(0).itemView;
        // Hour 12 is shown as PM.
        assertEquals("12:30 PM", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
    }

    private static void tick(Activity activity, int listId, String label) {
        RecyclerView list = activity.findViewById(listId);
        // Only children currently laid out are searched, so a label scrolled off screen is
        // reported as not offered.
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = (CheckBox) list.getChildAt(i);
            if (label.contentEquals(box.getText())) {
                box.performClick();
                return;
            }
        }
        throw new AssertionError(label + " not offered");
    }
}
