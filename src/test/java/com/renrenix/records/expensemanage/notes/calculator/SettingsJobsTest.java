/*
 * Drives the settings, category, payment-method, budget and theme screens under Robolectric and
 * checks what each screen shows against what lands in the database and in preferences. Each test
 * starts from a reset database, builds the activities it needs and taps views through the click,
 * opened and shown helpers imported from EverydayJobsTest, reading any popup through ShadowDialog.
 * The private step methods at the bottom chain those taps into reusable flows, such as adding a
 * payment method or a budget. The month and year fields come from the clock, so the expenses and
 * budgets the tests store fall in the current period the screens query.
 */
package com.renrenix.records.expensemanage.notes.calculator;

import static com.renrenix.records.expensemanage.notes.calculator.EverydayJobsTest.click;
import static com.renrenix.records.expensemanage.notes.calculator.EverydayJobsTest.opened;
import static com.renrenix.records.expensemanage.notes.calculator.EverydayJobsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.textfield.TextInputLayout;
import com.renrenix.records.expensemanage.notes.calculator.activity.BackupActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.BudgetActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.ChooseLanguageActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.DailyReminderActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.MainActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.ReminderActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.ReportActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.RestoreActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.SettingsActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.ThemeActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.TransactionActivity;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.ExpenseManagerDao;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Budget;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Category;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.fragment.AddCategoryBottomSheetFragment;
import com.renrenix.records.expensemanage.notes.calculator.fragment.CategoryBottomSheetFragment;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Categories, budgets, settings and theme, driven through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Application context shared by the preference reads and by dao(), so checks see the same
     * storage the screens write.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Calendar.MONTH is zero-based, so one is added to get the 1 to 12 value stored in
     * transactions and passed to getBudgetData; March gives 3.
     */
    private final int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private final int year = Calendar.getInstance().get(Calendar.YEAR);

    @Before
    public void setUp() throws Exception {
        // The database is cleared before each test and again afterwards, so rows left by one test
        // never reach another; storage is granted before any screen starts.
        TestSupport.resetDatabase();
        TestSupport.grantStorage();
    }

    @After
    public void tearDown() {
        TestSupport.resetDatabase();
    }

    @Test
    public void settingsItemsOpenTheirScreens() {
        SettingsActivity settings = settings();
        // items and screens are parallel arrays: entry i of one is the settings row whose click
        // must start entry i of the other.
        int[] items = {R.id.tv_backup, R.id.tv_set_reminder, R.id.tv_daily_reminder, R.id.tv_theme, R.id.tv_language};
        Class<?>[] screens = {BackupActivity.class, ReminderActivity.class, DailyReminderActivity.class, ThemeActivity.class, ChooseLanguageActivity.class};
        Intent last = null;
        for (int i = 0; i < items.length; i++) {
            // Only the intent from the last pair, the language screen, is kept for the extra check
            // below.
            last = opened(settings, settings.findViewById(items[i]), screens[i]);
        }
        assertEquals("main", last.getStringExtra("returnType"));

        // Restore is not opened directly: a confirmation dialog appears first, and its btn_restore
        // is what starts RestoreActivity.
        click(settings.findViewById(R.id.tv_restore));
        opened(settings, ShadowDialog.getLatestDialog().findViewById(R.id.btn_restore), RestoreActivity.class);

        click(settings.findViewById(R.id.tv_currency_change));
        // Picking ll_united in the currency dialog is expected to store both the code "GBP" and
        // the matching flag drawable id.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_united));
        assertEquals("GBP", Pref.getStringValue(app, "currency", ""));
        assertEquals(R.drawable.flag_united_kingdom, Pref.getIntValue(app, "currency_symbol", 0));
        // A fresh dashboard is built after the change so it reads the new currency at setup; with
        // no budget stored the amount shows as "£ 0.0".
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("£ 0.0", EverydayJobsTest.text(main, R.id.tv_monthly_budget_amount));

        click(settings.findViewById(R.id.tv_add_new_category));
        // Choosing tv_income in the category-type dialog must open the add-category sheet.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_income));
        shown(settings, AddCategoryBottomSheetFragment.class);
    }

    @Test
    public void emptyOrDuplicatePaymentMethodIsRefused() {
        SettingsActivity settings = settings();
        // A name of only spaces is refused with the same "Enter name" error as an empty one.
        Dialog blank = addPaymentMethod(settings, "   ");
        assertEquals("Enter name", error(blank, R.id.tl_payment_method));
        Dialog first = addPaymentMethod(settings, "Card");
        // A valid, new name closes the dialog; the later duplicate keeps its dialog open with its
        // own error.
        assertFalse(first.isShowing());
        Dialog again = addPaymentMethod(settings, "Card");
        assertEquals("This payment method was already added", error(again, R.id.tl_payment_method));
        // After the blank, the valid and the duplicate attempts exactly one payment method is
        // stored.
        assertEquals(Arrays.asList("Card"), dao().getAllPaymentMethods());
    }

    @Test
    public void categoryNeedsANameAndTakesTheIconPickedFromItsTypeFolder() throws Exception {
        SettingsActivity settings = settings();
        click(settings.findViewById(R.id.tv_add_new_category));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_expense));
        View sheet = shown(settings, AddCategoryBottomSheetFragment.class).requireView();

        // Done with no name shows the error and stores nothing in the expense categories.
        click(sheet.findViewById(R.id.fab_done));
        assertEquals("Enter category name", String.valueOf(((TextInputLayout) sheet.findViewById(R.id.tl_category_name)).getError()));
        assertTrue(dao().getCategory(AllConstants.EXPENSE_CATEGORY).isEmpty());

        ((EditText) sheet.findViewById(R.id.et_category)).setText("Fuel");
        // Adapter position 1 is the second icon; the stored image must equal entry 1 of the
        // "Expense" asset listing, so list positions follow the asset folder's order.
        click(((RecyclerView) sheet.findViewById(R.id.rv_add_category)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_category));
        click(sheet.findViewById(R.id.fab_done));
        List<Category> stored = dao().getCategory(AllConstants.EXPENSE_CATEGORY);
        assertEquals(1, stored.size());
        assertEquals("Fuel", stored.get(0).getCategoryName());
        assertEquals(app.getAssets().list("Expense")[1], stored.get(0).getCategoryImage());
    }

    @Test
    public void budgetShowsSpentAndRemainingHereAndOnTheDashboard() {
        // Two expenses this month, but only "Food" counts toward the Food budget added below: 200
        // spent of 500 leaves 300, which is 40.00 %, while the 999 of "Rent" is left out.
        addExpense("Food", 200f);
        addExpense("Rent", 999f);
        Pref.setBooleanValue(app, "showBackup", true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // With no budget yet the dashboard's progress reads 0.00 % although 1199 has been spent.
        assertEquals("0.00 %", EverydayJobsTest.text(main.get(), R.id.tv_progress));
        Intent card = opened(main.get(), main.get().findViewById(R.id.card_budget), BudgetActivity.class);
        BudgetActivity budgets = Robolectric.buildActivity(BudgetActivity.class, card).setup().get();
        Dialog dialog = budgetDialog(budgets, "500");
        // Pressing OK with no category fails on the category first, even though an amount is
        // filled in.
        click(dialog.findViewById(R.id.btn_ok));
        assertEquals("Add category", error(dialog, R.id.tl_category));
        click(dialog.findViewById(R.id.et_category));
        // The category is created from inside the budget dialog; the later OK succeeds without a
        // pick, so saving the new "Food" is expected to fill the dialog's category field.
        click(shown(budgets, CategoryBottomSheetFragment.class).requireView().findViewById(R.id.fab_add_category));
        View sheet = shown(budgets, AddCategoryBottomSheetFragment.class).requireView();
        ((EditText) sheet.findViewById(R.id.et_category)).setText("Food");
        click(sheet.findViewById(R.id.fab_done));
        ((EditText) dialog.findViewById(R.id.et_budget)).setText("");
        click(dialog.findViewById(R.id.btn_ok));
        assertEquals("Enter budget value", error(dialog, R.id.tl_budget));
        ((EditText) dialog.findViewById(R.id.et_budget)).setText("500");
        click(dialog.findViewById(R.id.btn_ok));

        // Row 0 is the only budget: 200 spent, 500 − 200 = 300 remaining, 200 / 500 = 40.00 %.
        View row = budgetRow(budgets, R.id.ll_main);
        assertEquals("₹ 200.0", text(row, R.id.tv_monthly_expense_amount));
        assertEquals("₹ 300.0", text(row, R.id.tv_remaining_amount));
        assertEquals("40.00 %", text(row, R.id.tv_progress));
        // The budget screen's balance matches the single row's remaining 300.
        assertEquals("₹ 300.0", EverydayJobsTest.text(budgets, R.id.tv_current_balance));

        // Pausing and resuming the dashboard built before the budget existed is expected to reload
        // its totals: budget 500, spent 200, left 300.
        main.pause().resume();
        assertEquals("₹ 500.0", EverydayJobsTest.text(main.get(), R.id.tv_monthly_budget_amount));
        assertEquals("₹ 200.0", EverydayJobsTest.text(main.get(), R.id.tv_monthly_expense_amount));
        assertEquals("₹ 300.0", EverydayJobsTest.text(main.get(), R.id.tv_monthly_remaining_balance));
        assertEquals("40.00 %", EverydayJobsTest.text(main.get(), R.id.tv_progress));
    }

    @Test
    public void secondBudgetForTheSameCategoryOffersToEditTheFirstAndRowsEditAndDelete() {
        // A single expense category, so position 0 in the category sheet is always "Food".
        dao().addCategory(new Category("Food", "food.png", AllConstants.EXPENSE_CATEGORY));
        BudgetActivity budgets = Robolectric.buildActivity(BudgetActivity.class).setup().get();
        addBudget(budgets, "500");
        // A second budget for the same category in the same month brings up a prompt instead of
        // adding a second row.
        addBudget(budgets, "800");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("This category is already added\nDo you want to edit", text(prompt.findViewById(R.id.tv_instruction)));
        click(prompt.findViewById(R.id.btn_yes));
        Dialog edit = ShadowDialog.getLatestDialog();
        // The edit dialog is prefilled with the stored amount formatted as a float, "500.0".
        assertEquals("500.0", text(edit.findViewById(R.id.et_budget)));
        ((EditText) edit.findViewById(R.id.et_budget)).setText("800");
        click(edit.findViewById(R.id.btn_ok));
        assertEquals(app.getString(R.string.budget_is_edited), ShadowToast.getTextOfLatestToast());
        // Still one row: the edit replaced 500 with 800 rather than adding one.
        List<Budget> stored = dao().getBudgetData(month, year);
        assertEquals(1, stored.size());
        assertEquals(800f, stored.get(0).getAmount(), 0f);

        // The row's own edit button opens the same dialog; 900 must update both the row and the
        // stored budget.
        click(budgetRow(budgets, R.id.btn_edit));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_budget)).setText("900");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertEquals("₹ 900.0", text(budgetRow(budgets, R.id.tv_budget_amount)));
        assertEquals(900f, dao().getBudgetData(month, year).get(0).getAmount(), 0f);

        // Delete asks for confirmation; yes empties both the database and the list adapter.
        click(budgetRow(budgets, R.id.btn_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        assertTrue(dao().getBudgetData(month, year).isEmpty());
        assertEquals(0, ((RecyclerView) budgets.findViewById(R.id.rv_budget)).getAdapter().getItemCount());
    }

    @Test
    public void themePickPersistsAndLaterScreensUseIt() {
        ThemeActivity theme = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        // Adapter position 7 is the eighth swatch, so the stored position 7 pairs with
        // theme_color_8 below.
        click(((RecyclerView) theme.findViewById(R.id.rv_theme_color)).findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.rl_circleview));
        assertEquals(7, Pref.getIntValue(app, "selected_color_position", 0));
        // Confirming starts the dashboard and finishes the theme screen.
        opened(theme, theme.findViewById(R.id.img_theme_confirm), MainActivity.class);
        assertTrue(theme.isFinishing());

        int picked = ContextCompat.getColor(app, R.color.theme_color_8);
        // The dashboard toolbar's background is a MaterialShapeDrawable, so its colour is read
        // from the fill colour; the other screens below paint a ColorDrawable instead.
        View toolbar = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.toolbar);
        assertEquals(picked, ((MaterialShapeDrawable) toolbar.getBackground()).getFillColor().getDefaultColor());
        SettingsActivity settings = settings();
        // The bar checked is the parent of the back button, which carries the theme colour on
        // these screens.
        assertEquals(picked, ((ColorDrawable) ((View) settings.findViewById(R.id.img_back).getParent()).getBackground()).getColor());
        assertEquals(picked, ((ColorDrawable) settings.findViewById(R.id.img_selected_theme).getBackground()).getColor());
        // The same bar check is repeated on the report and transaction screens.
        for (Class<? extends Activity> screen : Arrays.asList(ReportActivity.class, TransactionActivity.class)) {
            View bar = (View) Robolectric.buildActivity(screen).setup().get().findViewById(R.id.img_back).getParent();
            assertEquals(picked, ((ColorDrawable) bar.getBackground()).getColor());
        }
    }

    // ----- steps -----

    private SettingsActivity settings() {
        // setup() takes the activity through create to resume and makes it visible, so views and
        // click listeners exist before any tap.
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private Dialog addPaymentMethod(SettingsActivity settings, String name) {
        click(settings.findViewById(R.id.tv_add_payment_method));
        // Adding a payment method goes through two dialogs: an AlertDialog whose positive button
        // opens the one holding the name field.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_payment_method)).setText(name);
        // The dialog is returned after OK so callers can check whether it closed or which error it
        // shows.
        click(dialog.findViewById(R.id.btn_ok));
        return dialog;
    }

    /**
     * Returns the open budget dialog with only the amount typed, leaving the category and OK to
     * the caller.
     */
    private Dialog budgetDialog(BudgetActivity budgets, String amount) {
        click(budgets.findViewById(R.id.tv_add_budget));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_budget)).setText(amount);
        return dialog;
    }

    /** A budget for the first saved expense category, picked in the category sheet. */
    private void addBudget(BudgetActivity budgets, String amount) {
        Dialog dialog = budgetDialog(budgets, amount);
        click(dialog.findViewById(R.id.et_category));
        View sheet = shown(budgets, CategoryBottomSheetFragment.class).requireView();
        // Tapping ll_main of row 0 picks the first saved category into the dialog.
        click(((RecyclerView) sheet.findViewById(R.id.rv_category)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_main));
        click(dialog.findViewById(R.id.btn_ok));
    }

    private View budgetRow(BudgetActivity budgets, int id) {
        // Pending work is run first so the list has bound its rows before row 0 is read.
        TestSupport.idle();
        return ((RecyclerView) budgets.findViewById(R.id.rv_budget)).findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    private void addExpense(String category, float amount) {
        Calendar now = Calendar.getInstance();
        // The date is day-month-year without padding, such as "5-3-2024"; the same day, month and
        // year are also passed as fields, so month queries match the timestamp.
        String date = now.get(Calendar.DAY_OF_MONTH) + "-" + month + "-" + year;
        // Payment method is "Cash"; the amount is the only value the budget checks depend on.
        dao().addTransaction(new Transaction(AllConstants.EXPENSE_TRANSACTION, amount, category, Common.getTimeStampFromDate(date),
                now.get(Calendar.DAY_OF_MONTH), month, year, 1, "9:0", 9, 0, "", "Cash"));
    }

    /**
     * String.valueOf turns the CharSequence into a String for equality checks.
     */
    private static String text(View view) {
        return String.valueOf(((TextView) view).getText());
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    /**
     * getError() may be null; String.valueOf turns that into "null", so the assertion fails with a
     * message instead of throwing.
     */
    private static String error(Dialog dialog, int id) {
        return String.valueOf(((TextInputLayout) dialog.findViewById(id)).getError());
    }

    private ExpenseManagerDao dao() {
        // getInstance is given the application context, so each call reaches the database the
        // screens were built on.
        return DatabaseClient.getInstance(app).expenseManagerDao();
    }
}
