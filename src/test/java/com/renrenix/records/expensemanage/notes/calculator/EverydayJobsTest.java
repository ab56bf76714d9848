/*
 * Drives the real screens under Robolectric through onboarding, the dashboard, and adding, editing
 * and deleting entries. Each test resets the shared database and grants storage first, then clicks
 * views by id. click idles the main looper after each click so posted work and dialogs settle.
 * Robolectric only records started activities, so opened takes the next recorded intent and checks
 * its target. open then builds that target with the same intent, which keeps its extras. fill and
 * save follow the add screen's own sheets and dialogs instead of writing to the DAO, so totals and
 * lists are checked as the app computes them.
 */
package com.renrenix.records.expensemanage.notes.calculator;

import static com.renrenix.records.expensemanage.notes.calculator.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.textfield.TextInputLayout;
import com.renrenix.records.expensemanage.notes.calculator.activity.AddTransactionActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.BackupActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.BackupHistoryActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.ChooseAccountActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.HelpActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.HowUseActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.MainActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.ReportActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.SettingsActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.TransactionActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.UserActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.WebviewActivity;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.ExpenseManagerDao;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.fragment.AddCategoryBottomSheetFragment;
import com.renrenix.records.expensemanage.notes.calculator.fragment.CategoryBottomSheetFragment;
import com.renrenix.records.expensemanage.notes.calculator.fragment.ExitAppFragment;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Onboarding, dashboard, adding, editing and deleting entries, driven through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class EverydayJobsTest {

    /**
     * The application context passed to Pref and the database client, shared with the screens
     * under test.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test instance is created. Calendar.MONTH is 0-based, so month queries
     * below add 1.
     */
    private final Calendar now = Calendar.getInstance();

    @Before
    public void setUp() throws Exception {
        // The database client is a process-wide singleton, so rows from an earlier test would
        // otherwise remain.
        TestSupport.resetDatabase();
        TestSupport.grantStorage();
    }

    @After
    public void tearDown() {
        TestSupport.resetDatabase();
    }

    @Test
    public void onboardingChoicesOpenTheirScreens() {
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        // The -1 default tells a missing type extra apart from the expected 0 for a new user and 1
        // for an existing one.
        assertEquals(0, opened(user, user.findViewById(R.id.tv_new_user), ChooseAccountActivity.class).getIntExtra("type", -1));
        assertEquals(1, opened(user, user.findViewById(R.id.tv_exist_user), ChooseAccountActivity.class).getIntExtra("type", -1));
        // Skip goes straight to the dashboard, marks the user as logged in and finishes the
        // onboarding screen.
        opened(user, user.findViewById(R.id.btn_skip), MainActivity.class);
        assertTrue(Pref.getBooleanValue(app, "isUserLogin", false));
        assertTrue(user.isFinishing());
    }

    @Test
    public void firstDashboardShowsIntroThenBackupAndSetsTheDailyReminder() {
        // Built without dashboard(), so showBackup starts unset and the intro image is shown.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View intro = main.findViewById(R.id.info_image);
        click(intro);
        click(intro);
        // The first two clicks on the intro image start no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        // The third click opens the backup screen, hides the intro and sets showBackup.
        opened(main, intro, BackupActivity.class);
        assertEquals(View.GONE, intro.getVisibility());
        assertTrue(Pref.getBooleanValue(app, "showBackup", false));

        // Opening the dashboard schedules a repeating alarm at 20:00 with a one-day interval, and
        // stores its time as 8:00 PM.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals("8:00 PM", Pref.getStringValue(app, "dailyReminderTime", ""));
    }

    @Test
    public void drawerItemsOpenTheirScreensAndBackShowsTheExitSheetThatOutlivesRotation() {
        // The controller is kept so the activity can be recreated later.
        ActivityController<MainActivity> controller = dashboard();
        MainActivity main = controller.get();
        Map<Integer, Class<?>> items = new HashMap<>();
        items.put(R.id.ll_report, ReportActivity.class);
        items.put(R.id.ll_setting, SettingsActivity.class);
        items.put(R.id.ll_how_use, HowUseActivity.class);
        items.put(R.id.ll_help, HelpActivity.class);
        items.put(R.id.ll_pdf_history, BackupHistoryActivity.class);
        items.put(R.id.ll_privacy_policy, WebviewActivity.class);
        // HashMap order is arbitrary. Each item's click is checked against the one intent it
        // starts, because opened consumes that intent.
        for (Map.Entry<Integer, Class<?>> item : items.entrySet()) {
            opened(main, main.findViewById(item.getKey()), item.getValue());
        }
        click(main.findViewById(R.id.ll_share));
        // Share starts an ACTION_SEND chooser intent; rate starts an intent with a market: URI.
        assertEquals(Intent.ACTION_SEND, shadowOf(main).getNextStartedActivity().getAction());
        click(main.findViewById(R.id.ll_rate));
        assertEquals("market", shadowOf(main).getNextStartedActivity().getData().getScheme());

        // Back shows the exit sheet instead of finishing the activity.
        main.onBackPressed();
        shown(main, ExitAppFragment.class);
        // recreate simulates a configuration change, and the fragment manager restores the exit
        // sheet into the new activity.
        main = controller.recreate().get();
        ExitAppFragment exit = shown(main, ExitAppFragment.class);
        click(exit.requireView().findViewById(R.id.btn_exit));
        assertTrue(main.isFinishing());
    }

    @Test
    public void incomeAndExpenseFromTheDashboardCardsChangeThisMonthsTotalsAndChart() {
        ActivityController<MainActivity> main = dashboard();
        // The chart instruction is shown while the month has no entries.
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.tv_chart_instruction).getVisibility());

        AddTransactionActivity income = open(main.get(), R.id.card_income);
        fill(income, "1000", "Salary", "Cash");
        save(income);
        AddTransactionActivity expense = open(main.get(), R.id.card_expenses);
        fill(expense, "400", "Food", "Cash");
        save(expense);
        // Pause and resume make the dashboard reload its totals; idle lets that work finish before
        // the texts are read.
        main.pause().resume();
        idle();

        assertEquals("1000.0", text(main.get(), R.id.tv_income_balance));
        assertEquals("400.0", text(main.get(), R.id.tv_expense_balance));
        // Balance is 1000 - 400 = 600, and the pie's Balance slice holds the same value.
        assertEquals("600.0", text(main.get(), R.id.tv_current_balance));
        Map<String, Float> slices = new HashMap<>();
        for (PieEntry entry : ((PieChart) main.get().findViewById(R.id.pie_chart)).getData().getDataSet().getEntries()) {
            slices.put(entry.getLabel(), entry.getY());
        }
        assertEquals(Float.valueOf(1000f), slices.get("Income"));
        assertEquals(Float.valueOf(400f), slices.get("Expense"));
        assertEquals(Float.valueOf(600f), slices.get("Balance"));
        // The expense was saved last, so it is the newest row and comes first.
        Transaction stored = dao().getMonthReport(now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR)).get(0);
        assertEquals("Food", stored.getCategory());
        assertEquals("Cash", stored.getPaymentMethod());
        assertEquals(AllConstants.EXPENSE_TRANSACTION, stored.getTransactionType());
    }

    @Test
    public void entryDatedLastMonthShowsWhenThatMonthIsPickedOnTheDashboard() {
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        // Calendar.add rolls January back to December of the previous year; month stays 0-based
        // here, as DatePickerDialog expects.
        int month = last.get(Calendar.MONTH), year = last.get(Calendar.YEAR);
        ActivityController<MainActivity> main = dashboard();
        AddTransactionActivity add = open(main.get(), R.id.card_income);
        fill(add, "700", "Salary", "Cash");
        click(add.findViewById(R.id.et_date_time));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Day 15 falls in week 3 under the 15-to-21 rule.
        date.updateDate(year, month, 15);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        save(add);
        Transaction stored = dao().getMonthReport(month + 1, year).get(0);
        assertEquals(15, stored.getDay());
        assertEquals(3, stored.getWeek());
        // The stored timestamp is midnight of the picked day in 1-based d-M-yyyy form, not the
        // current time.
        assertEquals(Common.getTimeStampFromDate("15-" + (month + 1) + "-" + year), stored.getDateTimeStamp());
        main.pause().resume();
        // The current month has no income, so the entry dated last month is not counted.
        assertEquals("0.0", text(main.get(), R.id.tv_income_balance));

        click(main.get().findViewById(R.id.tv_dashboard_month));
        // The month picker dialog holds two NumberPickers: the first for the 0-based month, the
        // second for the year.
        android.app.AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup pickers = (ViewGroup) shadowOf(picker).getView();
        ((NumberPicker) pickers.getChildAt(0)).setValue(month);
        ((NumberPicker) pickers.getChildAt(1)).setValue(year);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The label uses the 1-based month, so month + 1 is passed to getMonthName.
        assertEquals(Common.getMonthName(add, month + 1) + " " + year, text(main.get(), R.id.tv_dashboard_month));
        assertEquals("700.0", text(main.get(), R.id.tv_income_balance));
        // There is no expense in that month, so the balance equals the 700 income.
        assertEquals("700.0", text(main.get(), R.id.tv_current_balance));
    }

    @Test
    public void entryWithoutAmountOrCategoryIsRefused() {
        MainActivity main = dashboard().get();
        AddTransactionActivity abandoned = open(main, R.id.card_expenses);
        fill(abandoned, "5", "Food", "Cash");
        // This entry is filled but finished without saving; the emptiness check at the end
        // confirms nothing was stored from it.
        abandoned.finish();

        AddTransactionActivity add = open(main, R.id.card_income);
        // The amount is checked before the category: null gives Add amount, zero gives the
        // more-than-0 message, and only a positive amount reaches the category check.
        add.onValueEntered(0, null);
        click(add.findViewById(R.id.btn_save));
        assertEquals("Add amount", error(add, R.id.tl_amount));
        add.onValueEntered(0, BigDecimal.ZERO);
        click(add.findViewById(R.id.btn_save));
        assertEquals("amount should be more than 0", error(add, R.id.tl_amount));
        add.onValueEntered(0, new BigDecimal("50"));
        click(add.findViewById(R.id.btn_save));
        assertEquals("Select Category", error(add, R.id.tl_category));
        // None of the refused saves, nor the abandoned entry, left a row.
        assertTrue(dao().getMonthReport(now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR)).isEmpty());
    }

    @Test
    public void editedTransactionKeepsItsNewValuesAndADeletedOneIsGone() {
        MainActivity main = dashboard().get();
        AddTransactionActivity add = open(main, R.id.card_expenses);
        fill(add, "250", "Food", "Cash");
        save(add);

        TransactionActivity list = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        // A click on the first day row opens a dialog whose edit button starts the add screen for
        // that entry.
        click(row(list, R.id.rv_day_transaction, R.id.rl_main));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_edit));
        Intent edit = shadowOf(list).getNextStartedActivity();
        AddTransactionActivity editor = Robolectric.buildActivity(AddTransactionActivity.class, edit).setup().get();
        // The editor opens with the stored amount already filled in.
        assertEquals("250.0", text(editor, R.id.et_amount));
        editor.onValueEntered(0, new BigDecimal("300"));
        ((EditText) editor.findViewById(R.id.et_description)).setText("dinner");
        click(editor.findViewById(R.id.btn_save));
        // Unlike save, an edit finishes the screen directly, with no confirmation dialog to
        // dismiss.
        assertTrue(editor.isFinishing());
        List<Transaction> stored = dao().getMonthReport(now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR));
        // A single row shows the edit updated the entry instead of inserting a new one. Category,
        // type and day are kept.
        assertEquals(1, stored.size());
        assertEquals(300f, stored.get(0).getAmount(), 0f);
        assertEquals("dinner", stored.get(0).getDescription());
        assertEquals("Food", stored.get(0).getCategory());
        assertEquals(AllConstants.EXPENSE_TRANSACTION, stored.get(0).getTransactionType());
        assertEquals(now.get(Calendar.DAY_OF_MONTH), stored.get(0).getDay());

        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        click(row(report, R.id.rv_day_report, R.id.ll_main));
        // Deleting from the report dialog removes the database row and also empties the list on
        // screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete));
        assertTrue(dao().getMonthReport(now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR)).isEmpty());
        assertEquals(0, ((RecyclerView) report.findViewById(R.id.rv_day_report)).getAdapter().getItemCount());
    }

    // ----- steps -----

    private ActivityController<MainActivity> dashboard() {
        // The dashboard starts with the flag that the intro's third click sets.
        Pref.setBooleanValue(app, "showBackup", true);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private AddTransactionActivity open(Activity from, int card) {
        // The card's click is only recorded, so the add screen is built from that intent to keep
        // its extras.
        Intent intent = opened(from, from.findViewById(card), AddTransactionActivity.class);
        return Robolectric.buildActivity(AddTransactionActivity.class, intent).setup().get();
    }

    /** Amount as the calculator reports it, a new category through the category sheet, a payment method picked or added. */
    private void fill(AddTransactionActivity add, String amount, String category, String method) {
        // Enters the amount through the same callback the calculator uses; the first argument is
        // passed as 0 throughout.
        add.onValueEntered(0, new BigDecimal(amount));
        click(add.findViewById(R.id.et_category));
        // The category sheet's add button opens a second sheet; its done button applies the typed
        // name.
        click(shown(add, CategoryBottomSheetFragment.class).requireView().findViewById(R.id.fab_add_category));
        AddCategoryBottomSheetFragment sheet = shown(add, AddCategoryBottomSheetFragment.class);
        ((EditText) sheet.requireView().findViewById(R.id.et_category)).setText(category);
        click(sheet.requireView().findViewById(R.id.fab_done));

        click(add.findViewById(R.id.et_payment_method));
        AlertDialog methods = (AlertDialog) ShadowDialog.getLatestDialog();
        // The method's position in the DAO's list is used as the dialog row, which relies on the
        // dialog listing methods in that order.
        int known = dao().getAllPaymentMethods().indexOf(method);
        if (known >= 0) {
            methods.getListView().performItemClick(null, known, known);
            idle();
        } else {
            // An unknown method is added through the positive button's dialog instead.
            click(methods.getButton(DialogInterface.BUTTON_POSITIVE));
            Dialog addMethod = ShadowDialog.getLatestDialog();
            ((EditText) addMethod.findViewById(R.id.et_payment_method)).setText(method);
            click(addMethod.findViewById(R.id.btn_ok));
        }
        assertEquals(category, text(add, R.id.et_category));
        assertEquals(method, text(add, R.id.et_payment_method));
    }

    private void save(AddTransactionActivity add) {
        click(add.findViewById(R.id.btn_save));
        // Saving a new entry shows a dialog, and its dismiss button finishes the screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dismiss));
        assertTrue(add.isFinishing());
    }

    /**
     * Consumes the next recorded intent; if the click started nothing, next is null and the call
     * fails.
     */
    static Intent opened(Activity from, View button, Class<?> screen) {
        click(button);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Idles first so the adapter has bound its rows; only the row at position 0 is returned.
     */
    static View row(Activity activity, int listId, int rowId) {
        idle();
        RecyclerView list = activity.findViewById(listId);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(rowId);
    }

    /**
     * Idles first so pending fragment transactions are committed, then returns the first fragment
     * of the type.
     */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /**
     * String.valueOf turns a missing error into the text null, so the equality check fails with a
     * readable value.
     */
    static String error(Activity activity, int id) {
        return String.valueOf(((TextInputLayout) activity.findViewById(id)).getError());
    }

    /**
     * Each click is followed by idling the main looper so posted tasks, dialogs and sheets have
     * run before the next check.
     */
    static void click(View view) {
        view.performClick();
        idle();
    }


    /**
     * The DAO is fetched from the singleton on each call, so it sees whatever the screens have
     * written.
     */
    private ExpenseManagerDao dao() {
        return DatabaseClient.getInstance(app).expenseManagerDao();
    }
}
