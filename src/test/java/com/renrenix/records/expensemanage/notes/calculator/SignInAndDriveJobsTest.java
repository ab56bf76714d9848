/*
 * Exercises Google sign-in, Drive backup, the scheduled automatic backup, and the restore and
 * import flows through their activities under Robolectric. Sign-in is answered by feeding a result
 * intent back to the activity that asked for it; Drive contents are then counted through
 * DriveServiceHelper using the last signed-in account. Tests check toasts, the latest dialog, the
 * next started activity, preferences and the backup and restore history in the database. Failures
 * are forced by placing a file or folder where a folder or file is expected under the app's files
 * or cache directory, or by deleting the database file. The database is reset before and after
 * each test.
 */
package com.renrenix.records.expensemanage.notes.calculator;

import static com.renrenix.records.expensemanage.notes.calculator.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ammarptn.gdriverest.DriveServiceHelper;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.renrenix.records.expensemanage.notes.calculator.activity.BackupActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.ChooseAccountActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.ImportBackupActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.MainActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.RestoreActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.SettingsActivity;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.ExpenseManagerDao;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.BackupRestoreHistory;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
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

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SignInAndDriveJobsTest {

    /**
     * Account used for every sign-in; it also names the per-account folder under files/drive that
     * the failure test tampers with.
     */
    private static final String EMAIL = "asha@example.com";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.resetDatabase();
    }

    @After
    public void tearDown() {
        TestSupport.resetDatabase();
    }


    /**
     * Each tap is followed by idle() so posted and background work finishes before the test
     * asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String startedClass(Activity activity) {
        // getNextStartedActivity consumes the recorded intent, so each call sees the next start;
        // with none recorded it returns null and this throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Answers the sign-in screen the activity started with the given email. */
    private static void answerSignIn(Activity activity, String email) {
        // Takes the pending for-result intent the activity started and replies RESULT_OK with
        // email and name extras, as a finished sign-in.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra("email", email).putExtra("name", "Asha Rao"));
        idle();
    }

    private ExpenseManagerDao dao() {
        return DatabaseClient.getInstance(context).expenseManagerDao();
    }

    private void addExpense(float amount) {
        dao().addTransaction(new Transaction(AllConstants.EXPENSE_TRANSACTION, amount, "Food",
                Common.getTimeStampFromDate("10-01-2024"), 10, 1, 2024, 2, "9:00 AM", 9, 0, "", "Cash"));
    }

    private int backupsOnDrive() {
        // A separate Drive helper for the last signed-in account counts backups without going
        // through any screen.
        DriveServiceHelper drive = new DriveServiceHelper(DriveServiceHelper.getGoogleDriveService(context,
                GoogleSignIn.getLastSignedInAccount(context), "appName"));
        // getResult() is read at once, so the search task must already be complete; files are
        // matched by the database name and MIME type.
        return drive.searchFile(AllConstants.DATABASE_NAME, AllConstants.DATABASE_MIME).getResult().size();
    }

    /** Backup screen's "back up now"; closes the success dialog, which refreshes the last backup. */
    private static void backUpNow(BackupActivity backup) {
        click(backup, R.id.ll_drive);
        Dialog done = ShadowDialog.getLatestDialog();
        // The dialog must carry the success text; dismissing it refreshes the last-backup fields
        // read later.
        assertEquals(backup.getString(R.string.add_backup_successfully), ((TextView) done.findViewById(R.id.tv_instruction)).getText().toString());
        done.findViewById(R.id.btn_dismiss).performClick();
        idle();
    }

    private BackupActivity signedInBackupScreen() {
        BackupActivity backup = Robolectric.buildActivity(BackupActivity.class).setup().get();
        // The first tap on ll_drive with no account starts sign-in, which is answered here.
        click(backup, R.id.ll_drive);
        answerSignIn(backup, EMAIL);
        return backup;
    }

    @Test
    public void chooseAccountShowsTheSignedInAccountAndNextFollowsType() {
        Activity importPath = Robolectric.buildActivity(ChooseAccountActivity.class,
                new Intent(context, ChooseAccountActivity.class).putExtra("type", 1)).setup().get();
        click(importPath, R.id.tv_add_account_drive);
        answerSignIn(importPath, EMAIL);
        assertEquals(EMAIL, text(importPath, R.id.tv_user_email_id));
        // Only the first word of the name given at sign-in is shown.
        assertEquals("Asha", text(importPath, R.id.tv_user_name));
        click(importPath, R.id.btn_next);
        assertEquals(ImportBackupActivity.class.getName(), startedClass(importPath));

        // The account is remembered: a new-user screen shows it without asking again.
        Activity newUser = Robolectric.buildActivity(ChooseAccountActivity.class,
                new Intent(context, ChooseAccountActivity.class).putExtra("type", 0)).setup().get();
        // No sign-in result is sent here; the remembered account must appear on the tap alone.
        click(newUser, R.id.tv_add_account_drive);
        assertEquals(EMAIL, text(newUser, R.id.tv_user_email_id));
        click(newUser, R.id.btn_next);
        assertEquals(MainActivity.class.getName(), startedClass(newUser));
        // The new-user path marks the user as logged in.
        assertTrue(Pref.getBooleanValue(context, "isUserLogin", false));
    }

    @Test
    public void chooseAccountRefusesNextUntilASignInSucceeds() {
        Activity activity = Robolectric.buildActivity(ChooseAccountActivity.class).setup().get();
        click(activity, R.id.btn_next);
        // Next before any account is chosen only toasts and starts nothing.
        assertEquals("First select google account", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.tv_add_account_drive);
        // An empty email counts as a failed sign-in: the add-account row stays visible and Next
        // toasts again, for two toasts in all.
        answerSignIn(activity, "");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_add_account_drive).getVisibility());
        click(activity, R.id.btn_next);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void backingUpTwiceLeavesOneBackupAndShowsTheLastBackup() {
        BackupActivity backup = signedInBackupScreen();
        // Before any backup the date field shows the "no backup found" text.
        assertEquals(backup.getString(R.string.no_backup_found), text(backup, R.id.tv_last_backup_date));
        backUpNow(backup);
        backUpNow(backup);
        // The second backup replaces the first, so Drive holds exactly one.
        assertEquals(1, backupsOnDrive());
        assertEquals(Common.getDateFromTimeStamp(System.currentTimeMillis()), text(backup, R.id.tv_last_backup_date));
        assertFalse(text(backup, R.id.tv_last_backup_time).equals(backup.getString(R.string.no_backup_found)));
    }

    /** "Back up now" whose Drive step fails: the screen is usable again, says so and records nothing. */
    private void backUpFails(BackupActivity backup, Integer lastBackupId) {
        click(backup, R.id.ll_drive);
        // After a failure the screen must show the toast, close the loading dialog and clear
        // FLAG_NOT_TOUCHABLE so the window takes touches again.
        assertEquals(backup.getString(R.string.failed_to_upload), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, backup.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        BackupRestoreHistory last = dao().getLastBackupDetail(AllConstants.BACKUP_OPERATION);
        // A null id means no backup may be recorded; otherwise the last record must still be the
        // one from before the failure.
        assertEquals(lastBackupId, last == null ? null : last.getId());
    }

    @Test
    public void failedSearchOrUploadEndsTheLoadingAndRecordsNoBackup() throws Exception {
        BackupActivity backup = signedInBackupScreen();
        File drive = new File(context.getFilesDir(), "drive/" + EMAIL);
        // The first upload fails: the Drive folder cannot be written.
        drive.getParentFile().mkdirs();
        // A plain file where the account's Drive folder should be makes the first upload fail.
        assertTrue(drive.createNewFile());
        backUpFails(backup, null);
        // The search fails: an entry on Drive cannot be read.
        drive.delete();
        // A folder named like a properties entry inside the Drive folder makes the search fail
        // while reading entries.
        new File(drive, "unreadable.properties").mkdirs();
        backUpFails(backup, null);
        // Removed so the next backup can succeed and give a record to compare against.
        new File(drive, "unreadable.properties").delete();

        // The upload that replaces an earlier backup fails: the database file is gone.
        backUpNow(backup);
        int lastBackupId = dao().getLastBackupDetail(AllConstants.BACKUP_OPERATION).getId();
        // Deleting the database file leaves the replacing upload nothing to send.
        context.getDatabasePath(AllConstants.DATABASE_NAME).delete();
        backUpFails(backup, lastBackupId);
        // After all failures, back still finishes the screen.
        backup.onBackPressed();
        assertTrue(backup.isFinishing());
    }

    @Test
    public void automaticBackupNeedsAnAccountThenItsAlarmUploadsAndRecords() {
        BackupActivity backup = Robolectric.buildActivity(BackupActivity.class).setup().get();
        // Without an account the switch only toasts and the preference stays off.
        click(backup, R.id.switch_backup);
        assertEquals("Add google drive account", ShadowToast.getTextOfLatestToast());
        assertFalse(Pref.getBooleanValue(context, "isBackupOn", false));

        click(backup, R.id.ll_drive);
        answerSignIn(backup, EMAIL);
        click(backup, R.id.switch_backup);
        // The time picker is found by the empty tag it was shown with.
        MaterialTimePicker picker = (MaterialTimePicker) backup.getSupportFragmentManager().findFragmentByTag("");
        // Its OK button turns automatic backup on and shows the chosen time as formatted by
        // formatTime.
        picker.requireView().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        idle();
        assertTrue(Pref.getBooleanValue(context, "isBackupOn", false));
        assertEquals(backup.formatTime(picker.getHour(), picker.getMinute()), text(backup, R.id.tv_backup_time));

        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The intent saved in the next scheduled alarm's PendingIntent is broadcast directly
        // instead of waiting for the alarm time.
        Intent alarm = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        context.sendBroadcast(alarm);
        idle();
        // A second alarm run replaces the first upload, leaving one backup and a recorded history
        // entry.
        context.sendBroadcast(alarm);
        idle();
        assertEquals(1, backupsOnDrive());
        assertNotNull(dao().getLastBackupDetail(AllConstants.BACKUP_OPERATION));

        // A replacing upload that fails (the database file is gone) is only logged.
        context.getDatabasePath(AllConstants.DATABASE_NAME).delete();
        context.sendBroadcast(alarm);
        idle();
        // The count drops to zero, so the earlier Drive file is gone even though the replacing
        // upload failed.
        assertEquals(0, backupsOnDrive());
    }

    @Test
    public void restoreFromSettingsBringsBackTheBackedUpTransactions() {
        // 50 is backed up and 70 added afterwards; a restore must bring the total back to 50.
        addExpense(50f);
        backUpNow(signedInBackupScreen());
        addExpense(70f);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings, R.id.tv_restore);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_restore).performClick();
        // The restore dialog's button starts RestoreActivity, which is built from that intent.
        Intent restore = shadowOf(settings).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(RestoreActivity.class, restore).setup().get();
        idle();

        // After restoring, MainActivity is started and a restore entry is recorded.
        assertEquals(MainActivity.class.getName(), startedClass(activity));
        assertEquals(50f, dao().getTotal(AllConstants.EXPENSE_TRANSACTION), 0.001f);
        assertNotNull(dao().getLastBackupDetail(AllConstants.RESTORE_OPERATION));
    }

    @Test
    public void onboardingImportBringsBackTheBackedUpTransactions() {
        addExpense(50f);
        backUpNow(signedInBackupScreen());
        addExpense(70f);

        Activity account = Robolectric.buildActivity(ChooseAccountActivity.class,
                new Intent(context, ChooseAccountActivity.class).putExtra("type", 1)).setup().get();
        // The account from the backup sign-in is remembered, so Next works without answering
        // sign-in.
        click(account, R.id.tv_add_account_drive);
        click(account, R.id.btn_next);
        Activity importer = Robolectric.buildActivity(ImportBackupActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        idle();
        assertEquals(importer.getString(R.string.backup_found), text(importer, R.id.tv_backup_status));
        // A download that cannot be written restores nothing and says so.
        File download = new File(importer.getCacheDir(), AllConstants.DATABASE_NAME);
        // A folder at the download's path makes writing the download fail: the progress bar hides,
        // a toast shows and the total stays 50 + 70 = 120.
        download.mkdirs();
        click(importer, R.id.btn_restore);
        assertEquals(View.GONE, importer.findViewById(R.id.progressbar).getVisibility());
        assertEquals(importer.getString(R.string.something_went_wrong_pliase_try_again), ShadowToast.getTextOfLatestToast());
        assertEquals(120f, dao().getTotal(AllConstants.EXPENSE_TRANSACTION), 0.001f);
        // Removed so the retry can download and restore.
        download.delete();

        click(importer, R.id.btn_restore);
        // Dismissing the success dialog is what moves on to MainActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dismiss).performClick();
        idle();

        assertEquals(MainActivity.class.getName(), startedClass(importer));
        assertEquals(50f, dao().getTotal(AllConstants.EXPENSE_TRANSACTION), 0.001f);
    }

    @Test
    public void onboardingImportDoesNotAskAgainForACancelledSignIn() {
        ActivityController<ImportBackupActivity> controller = Robolectric.buildActivity(ImportBackupActivity.class).setup();
        ImportBackupActivity importer = controller.get();
        // With no account the import screen starts sign-in during setup.
        Intent signIn = shadowOf(importer).getNextStartedActivityForResult().intent;
        // The cancelled result arrives between pause and resume, as when returning from the
        // sign-in screen; resuming must not start sign-in again.
        controller.pause();
        shadowOf(importer).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        controller.resume();
        assertNull(shadowOf(importer).getNextStartedActivityForResult());
        assertEquals(View.GONE, importer.findViewById(R.id.btn_restore).getVisibility());
    }

    @Test
    public void onboardingImportWithoutBackupHidesRestoreAndSkipsToMain() {
        Activity importer = Robolectric.buildActivity(ImportBackupActivity.class).setup().get();
        // The account signs in but has no backup on Drive, so restore stays hidden.
        answerSignIn(importer, EMAIL);
        assertEquals(importer.getString(R.string.backup_not_found), text(importer, R.id.tv_backup_status));
        assertEquals(View.GONE, importer.findViewById(R.id.btn_restore).getVisibility());
        click(importer, R.id.btn_skip);
        // Skip goes to MainActivity and still marks the user as logged in.
        assertEquals(MainActivity.class.getName(), startedClass(importer));
        assertTrue(Pref.getBooleanValue(context, "isUserLogin", false));
    }
}
