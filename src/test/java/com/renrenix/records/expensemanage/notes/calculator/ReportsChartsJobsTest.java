/*
 * Checks the PDF history, category chart and report screens under Robolectric against transactions
 * that store writes straight into the DAO. Each test navigates from the dashboard with click and
 * open and selects pager tabs with tab. It then drives the platform date picker, the month-year
 * picker and the week list. Finally it compares list row counts, balance text and pie slices with
 * totals worked out by hand from the seeded rows. CategoryActivity.selectedFilterType is static,
 * so it is put back to "All" along with the database reset before and after every test; otherwise
 * a filter chosen in one test would carry into the next.
 */
package com.renrenix.records.expensemanage.notes.calculator;

import static com.renrenix.records.expensemanage.notes.calculator.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.tabs.TabLayout;
import com.renrenix.records.expensemanage.notes.calculator.activity.BackupHistoryActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.CategoryActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.MainActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.PdfViewActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.ReportActivity;
import com.renrenix.records.expensemanage.notes.calculator.adapter.TabAdapter;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReportsChartsJobsTest {

    /**
     * Short aliases for the app's transaction type codes, passed to store.
     */
    private static final int IN = AllConstants.INCOME_TRANSACTION;
    private static final int OUT = AllConstants.EXPENSE_TRANSACTION;

    @Before
    @After
    public void reset() {
        TestSupport.resetDatabase();
        CategoryActivity.selectedFilterType = "All";
    }

    @Test
    public void pdfHistoryOpensSharesAndDeletesAfterConfirming() throws Exception {
        // On a device Downloads lies under the external storage root that the provider paths name.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // Only the ExpenseRecord_ file is expected in the history list; other.pdf checks that
        // other PDFs in Downloads are left out.
        File pdf = new File(downloads, "ExpenseRecord_1.pdf");
        new FileOutputStream(pdf).close();
        new FileOutputStream(new File(downloads, "other.pdf")).close();

        BackupHistoryActivity history = open(click(main(), R.id.ll_pdf_history), BackupHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.rv_backup_history);
        assertEquals(1, list.getAdapter().getItemCount());

        // The card sits inside a list row, but the intent it starts is read from the history
        // activity, which is why this click takes the row and the activity separately.
        PdfViewActivity viewer = open(click(row(list), R.id.card_pdf, history), PdfViewActivity.class);
        Intent chooser = click(viewer, R.id.fab_share);
        // Share starts a chooser; its wrapped send intent carries the file as a content URI under
        // this package's ".provider" authority.
        Uri shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(viewer.getPackageName() + ".provider", shared.getAuthority());

        // Delete asks first; only the yes button in the confirm dialog removes the file and the
        // row, after which the empty text shows.
        row(list).findViewById(R.id.img_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        idle();
        assertFalse(pdf.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, history.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void categoryChartsShowSliceDetailAndFollowThePeriodFilter() {
        // Food and Salary fall today and Rent on 1 January 2000, so under the default "All" filter
        // the expense chart holds Food 30 and Rent 70.
        store(OUT, 30, "Food", today());
        store(OUT, 70, "Rent", "1-1-2000");
        store(IN, 500, "Salary", today());
        CategoryActivity charts = open(click(main(), R.id.tv_more_chart), CategoryActivity.class);
        View expense = tab(charts, 1);
        PieChart chart = expense.findViewById(R.id.pie_chart);
        // An ACTION_UP a quarter of the chart height left of centre is expected to land on the
        // Rent slice, which opens the slice detail dialog.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                chart.getWidth() / 2f - chart.getHeight() / 4f, chart.getHeight() / 2f, 0));
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("Rent", text(detail.findViewById(R.id.tv_category)));
        // Amounts are shown as floats, so 70 reads as "70.0" after a prefix.
        assertTrue(text(detail.findViewById(R.id.tv_amount)).endsWith(" 70.0"));

        // Item id 4 in the filter popup is the month filter, as the next assertion on the static
        // field confirms.
        charts.findViewById(R.id.img_menu).performClick();
        PopupMenu filter = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(filter).getOnMenuItemClickListener().onMenuItemClick(filter.getMenu().findItem(4));
        idle();
        assertEquals("Month", CategoryActivity.selectedFilterType);
        // With only this month counted, the 2000 Rent drops out, leaving Food 30 as the expense
        // total while income stays at 500.
        assertTrue(text(tab(charts, 1).findViewById(R.id.tv_total_expense)).endsWith(" 30.0"));
        assertTrue(text(tab(charts, 0).findViewById(R.id.tv_total_income)).endsWith(" 500.0"));
    }

    @Test
    public void categoryRowsKeepTheirSliceColourWhenRebound() {
        store(OUT, 30, "Food", today());
        store(OUT, 70, "Rent", today());
        store(OUT, 50, "Travel", today());
        View expense = tab(open(click(main(), R.id.tv_more_chart), CategoryActivity.class), 1);
        PieDataSet slices = ((PieChart) expense.findViewById(R.id.pie_chart)).getData().getDataSet();
        RecyclerView list = expense.findViewById(R.id.rv_expense);
        RecyclerView.Adapter adapter = list.getAdapter();
        // One holder rebound to several positions mimics recycling; each bind must take its label
        // and colour from the slice at that position, not from how many rows were bound before.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        // Rows rebind in scroll order, not list order.
        for (int position : new int[]{2, 0, 1, 0}) {
            adapter.bindViewHolder(holder, position);
            assertEquals(slices.getEntries().get(position).getLabel(), text(holder.itemView.findViewById(R.id.tv_category_name)));
            assertEquals(slices.getColor(position), ((ColorDrawable) holder.itemView.findViewById(R.id.view_indicator).getBackground()).getColor());
        }
    }

    @Test
    public void eachReportPeriodTotalsAndChartMatchItsTransactions() {
        // Worked totals for March 2024: day 15 holds Salary 500 and Food 120, and days 15 to 21
        // add Travel 80. The whole month also adds Food 30 on the 2nd. The year adds July's Bonus
        // 1000, and the 2023 Rent never counts.
        store(IN, 500, "Salary", "15-3-2024");
        store(OUT, 120, "Food", "15-3-2024");
        store(OUT, 80, "Travel", "20-3-2024");
        store(OUT, 30, "Food", "2-3-2024");
        store(IN, 1000, "Bonus", "10-7-2024");
        store(OUT, 999, "Rent", "15-3-2023");
        ReportActivity report = open(click(main(), R.id.ll_report), ReportActivity.class);

        View day = tab(report, 0);
        // The day tab on 15 March (month 2) gives two rows, 500 in and 120 out.
        pickDate(day.findViewById(R.id.img_select_time), 2024, 2, 15);
        assertReport(day, R.id.rv_day_report, 2, 500, 120);
        View week = tab(report, 1);
        pickMonth(week, 2, 2024);
        // Week block 2 of March covers days 15 to 21, giving three rows and 120 + 80 = 200 out.
        pickItem(2);
        assertReport(week, R.id.rv_week_report, 3, 500, 200);
        View month = tab(report, 2);
        pickMonth(month, 2, 2024);
        // The whole of March gives four rows and 120 + 80 + 30 = 230 out.
        assertReport(month, R.id.rv_month_report, 4, 500, 230);
        View year = tab(report, 3);
        // The year picker ignores the month, so all five 2024 rows count: 500 + 1000 = 1500 in,
        // still 230 out.
        pickMonth(year, 0, 2024);
        assertReport(year, R.id.rv_year_report, 5, 1500, 230);
        View custom = tab(report, 4);
        // Custom 1 to 15 March takes Salary, Food 120 and Food 30, giving three rows and 150 out.
        pickDate(custom.findViewById(R.id.tv_start_date), 2024, 2, 1);
        pickDate(custom.findViewById(R.id.tv_end_date), 2024, 2, 15);
        assertReport(custom, R.id.rv_custom_report, 3, 500, 150);

        // The first custom row is expected to be the 2 March Food 30, since deleting it leaves two
        // rows and 120 out.
        row(custom.findViewById(R.id.rv_custom_report)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        idle();
        assertReport(custom, R.id.rv_custom_report, 2, 500, 120);
    }

    @Test
    public void weekBlocksPickTheirOwnDays() {
        // Each expense equals its day, so a block's total shows which days it took. 7 is day 7
        // alone, 22 is 8 + 14, 36 is 15 + 21, 50 is 22 + 28 and 60 is 29 + 31. So the blocks run 1
        // to 7, 8 to 14, 15 to 21, 22 to 28 and 29 to the month end.
        for (int d : new int[]{7, 8, 14, 15, 21, 22, 28, 29, 31}) {
            store(OUT, d, "Food", d + "-1-2024");
        }
        // Rows just before and just after January must stay out of every block.
        store(OUT, 1000, "Food", "31-12-2023");
        store(OUT, 2000, "Food", "1-2-2024");
        View week = tab(open(click(main(), R.id.ll_report), ReportActivity.class), 1);
        float[] totals = {7, 22, 36, 50, 60};
        for (int i = 0; i < 5; i++) {
            // The week list appears after each month pick, so the month is picked again for each
            // block.
            pickMonth(week, 0, 2024);
            pickItem(i);
            assertTrue(text(week.findViewById(R.id.tv_expense_balance)).endsWith(" " + totals[i]));
        }
        // February 2023 has 28 days, so exactly four blocks are listed and no fifth.
        pickMonth(week, 1, 2023);
        assertEquals(4, ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
    }

    @Test
    public void customEndDateBeforeAStartDateOnlyAsksForTheStart() {
        View custom = tab(open(click(main(), R.id.ll_report), ReportActivity.class), 4);
        // The latest dialog before the tap is recorded so the test can show that the end-date tap
        // opens no new one.
        Dialog before = ShadowDialog.getLatestDialog();
        custom.findViewById(R.id.tv_end_date).performClick();
        idle();
        // With no start date chosen, the end-date tap only shows a toast.
        assertEquals("First Select Start Date", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }


    private static String text(View view) {
        // String.valueOf turns a null text into "null" instead of throwing.
        return String.valueOf(((TextView) view).getText());
    }

    private static String today() {
        // Same unpadded d-M-yyyy form that store expects; 5 March 2024 gives "5-3-2024".
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.DAY_OF_MONTH) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.YEAR);
    }

    private static void store(int type, float amount, String category, String date) {
        // The date string is split into day, month and year fields stored beside its timestamp, so
        // it must use d-M-yyyy with months counted from 1; the remaining constructor values are
        // fixed for every seeded row.
        String[] p = date.split("-");
        DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).expenseManagerDao().addTransaction(new Transaction(type, amount,
                category, Common.getTimeStampFromDate(date), Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]),
                0, "10:00 AM", 10, 0, "", "Cash"));
    }

    /** The dashboard, with whatever it starts by itself on opening already taken off the queue. */
    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains intents the dashboard started by itself, so the next click returns only its own.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        return main;
    }

    private static Intent click(Activity activity, int id) {
        // The view found by id is passed as its own parent, since findViewById on a view also
        // matches the view itself.
        return click(activity.findViewById(id), id, activity);
    }

    private static Intent click(View parent, int id, Activity activity) {
        parent.findViewById(id).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View row(RecyclerView list) {
        // idle() lets the list lay out first; before layout, findViewHolderForAdapterPosition
        // returns null.
        idle();
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Taps the tab as a user does and returns that page's view. */
    private static View tab(AppCompatActivity activity, int position) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(position).select();
        idle();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The page view is taken from the fragment the tab adapter returns for that position.
        Fragment page = ((TabAdapter) pager.getAdapter()).getItem(position);
        return page.getView();
    }

    private static void pickDate(View trigger, int year, int month, int day) {
        trigger.performClick();
        idle();
        // updateDate counts the month from 0, so 2 is March.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Month counted from 0; the year-only picker keeps its month hidden. */
    private static void pickMonth(View page, int month, int year) {
        page.findViewById(R.id.img_select_time).performClick();
        idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Child 0 of the dialog view is the month picker and child 1 the year picker; values are
        // set directly rather than by scrolling.
        ViewGroup pickers = (ViewGroup) shadowOf(picker).getView();
        ((NumberPicker) pickers.getChildAt(0)).setValue(month);
        ((NumberPicker) pickers.getChildAt(1)).setValue(year);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void pickItem(int position) {
        androidx.appcompat.app.AlertDialog weeks = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The week list dialog is an androidx AlertDialog; an item click at the position picks
        // that week block.
        weeks.getListView().performItemClick(null, position, position);
        idle();
    }

    private static void assertReport(View page, int listId, int rows, float income, float expense) {
        assertEquals(rows, ((RecyclerView) page.findViewById(listId)).getAdapter().getItemCount());
        // Totals print as floats after a prefix, so 500 must end with " 500.0", and a balance of
        // 500 - 200 ends with " 300.0".
        assertTrue(text(page.findViewById(R.id.tv_income_balance)).endsWith(" " + income));
        assertTrue(text(page.findViewById(R.id.tv_expense_balance)).endsWith(" " + expense));
        assertTrue(text(page.findViewById(R.id.tv_current_balance)).endsWith(" " + (income - expense)));
        // Slices are collected by label, so their order in the chart does not matter.
        Map<String, Float> slices = new HashMap<>();
        for (PieEntry entry : ((PieChart) page.findViewById(R.id.pie_chart)).getData().getDataSet().getEntries()) {
            slices.put(entry.getLabel(), entry.getY());
        }
        assertEquals((Float) income, slices.get("Income"));
        assertEquals((Float) expense, slices.get("Expense"));
        // The Balance slice never goes negative: with 100 in and 230 out it would be 0.
        assertEquals((Float) Math.max(0, income - expense), slices.get("Balance"));
    }
}
