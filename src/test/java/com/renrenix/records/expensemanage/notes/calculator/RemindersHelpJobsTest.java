/*
 * Drives the reminder, daily-reminder, help, how-to-use, privacy, share and rate screens under
 * Robolectric, reaching each one from the dashboard as a user would and following the intents each
 * click starts. click taps a view, runs idle() and pops the next started intent. open asserts that
 * intent names the expected screen and then builds that screen from it, so both navigation and
 * extras are checked. Reminder flows are then verified through the shadow alarm manager: the test
 * sends the scheduled PendingIntents and reads the notifications they produce. The database is
 * reset around every test, so stored reminders never carry over.
 */
package com.renrenix.records.expensemanage.notes.calculator;

import static com.renrenix.records.expensemanage.notes.calculator.EverydayJobsTest.shown;
import static com.renrenix.records.expensemanage.notes.calculator.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.renrenix.records.expensemanage.notes.calculator.activity.AddTransactionActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.DailyReminderActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.HelpActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.HowUseActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.MainActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.ReminderActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.SettingsActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.WebviewActivity;
import com.renrenix.records.expensemanage.notes.calculator.alarm.DailyReceiver;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Reminder;
import com.renrenix.records.expensemanage.notes.calculator.fragment.AddReminderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class RemindersHelpJobsTest {

    /**
     * Running on both sides of each test means a test neither sees rows left by an earlier one nor
     * leaves any behind.
     */
    @Before
    @After
    public void reset() {
        TestSupport.resetDatabase();
    }

    @Test
    public void eachReminderSetsItsOwnAlarmWhoseNotificationOpensAddTransactionPresetToItsType() throws Exception {
        // Reaches the reminders list through Settings; open fails here if the click started any
        // other screen.
        ReminderActivity reminders = open(click(settings(), R.id.tv_set_reminder), ReminderActivity.class);
        // Category 0 is Income and 1 is Expense, and months count from 0, so the rent reminder
        // falls on 3 March 2099 and the bill on 20 January 2099.
        addReminder(reminders, 0, 2099, 2, 3, "Collect flat rent from tenant");
        addReminder(reminders, 1, 2099, 0, 20, "Pay the water bill");

        // Both saves must show up as separate rows, not one replacing the other.
        assertEquals(2, ((RecyclerView) reminders.findViewById(R.id.rv_reminder)).getAdapter().getItemCount());
        // Each alarm is found by the description extra carried in its PendingIntent, so this also
        // checks that every reminder got its own alarm.
        ShadowAlarmManager.ScheduledAlarm rent = alarm("Collect flat rent from tenant");
        ShadowAlarmManager.ScheduledAlarm bill = alarm("Pay the water bill");
        // The pattern has no zero padding and counts months from 1, so month 2 from the picker
        // reads as 3.
        assertEquals("3-3-2099", new SimpleDateFormat("d-M-yyyy").format(new Date(rent.triggerAtTime)));
        assertEquals("20-1-2099", new SimpleDateFormat("d-M-yyyy").format(new Date(bill.triggerAtTime)));
        // The alarm's time of day must equal the hour and minute stored on the first reminder the
        // DAO returns, whatever time the picker opened on.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(rent.triggerAtTime);
        Reminder stored = DatabaseClient.getInstance(reminders).expenseManagerDao().getAllReminder().get(0);
        assertEquals(at.get(Calendar.HOUR_OF_DAY), stored.getHour());
        assertEquals(at.get(Calendar.MINUTE), stored.getMinute());
        // Sends both PendingIntents as the alarms would fire them; idle() then lets the receiver
        // post its notifications.
        rent.operation.send();
        bill.operation.send();
        idle();
        // The first listed notification is expected to be the water bill's, which is the Expense
        // reminder.
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("Pay the water bill", shadowOf(shown).getContentText());
        // Its content intent must open AddTransactionActivity with the type preset to Expense,
        // matching category 1.
        AddTransactionActivity add = open(shadowOf(shown.contentIntent).getSavedIntent(), AddTransactionActivity.class);
        assertEquals("Expense", ((TextView) add.findViewById(R.id.tv_transaction_type)).getText().toString());
    }

    @Test
    public void dailyReminderOnSetsADailyAlarmWhoseNotificationOpensTheDashboard() throws Exception {
        DailyReminderActivity daily = open(click(settings(), R.id.tv_daily_reminder), DailyReminderActivity.class);
        // The reminder starts switched on, so the first click turns it off. The second click turns
        // it back on, which is expected to show the time picker that confirmTime accepts
        // unchanged.
        click(daily, R.id.cb_reminder);
        click(daily, R.id.cb_reminder);
        MaterialTimePicker time = confirmTime(daily);
        // Turning the reminder on must enable the DailyReceiver component in the package manager.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, receiverState(daily));
        // Matching by receiver class and picked time picks out this alarm, and it must repeat once
        // a day.
        ShadowAlarmManager.ScheduledAlarm alarm = alarm(DailyReceiver.class, time);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        // Firing the alarm must post a notification whose content intent leads back to
        // MainActivity.
        alarm.operation.send();
        idle();
        Intent opened = shadowOf(shadowOf(notifications()).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void reminderSheetOutlivesRotation() {
        // setup() takes the screen to resumed, so the create button can open the sheet.
        ActivityController<ReminderActivity> reminders = Robolectric.buildActivity(ReminderActivity.class).setup();
        click(reminders.get(), R.id.img_create);
        shown(reminders.get(), AddReminderFragment.class);
        // recreate() stands for a configuration change such as rotation; the sheet must be
        // restored on the new instance without another click.
        shown(reminders.recreate().get(), AddReminderFragment.class);
    }

    @Test
    public void cancellingANewTimeKeepsTheDailyReminderOnAtItsOldTime() {
        DailyReminderActivity daily = open(click(settings(), R.id.tv_daily_reminder), DailyReminderActivity.class);
        // Opens the time picker, which the next line cancels instead of confirming.
        click(daily, R.id.ll_set_reminder_time);
        shown(daily, MaterialTimePicker.class).getDialog().findViewById(com.google.android.material.R.id.material_timepicker_cancel_button).performClick();
        idle();
        // Cancelling must leave the default state untouched: on, at 8:00 PM, with the on status
        // text.
        assertTrue(((CompoundButton) daily.findViewById(R.id.cb_reminder)).isChecked());
        assertEquals("8:00 PM", ((TextView) daily.findViewById(R.id.tv_reminder_time)).getText().toString());
        assertEquals(daily.getString(R.string.reminder_on), ((TextView) daily.findViewById(R.id.tv_reminder_status)).getText().toString());
    }

    @Test
    public void dailyReminderOffDisablesItsReceiver() {
        DailyReminderActivity daily = open(click(settings(), R.id.tv_daily_reminder), DailyReminderActivity.class);
        // One click from the default on state switches the reminder off, which must disable the
        // receiver and show the off status.
        click(daily, R.id.cb_reminder);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, receiverState(daily));
        assertEquals(daily.getString(R.string.reminder_off), ((TextView) daily.findViewById(R.id.tv_reminder_status)).getText().toString());
    }

    @Test
    public void helpMailsAndChatsOnWhatsAppOrSaysItIsMissing() {
        HelpActivity help = open(click(main(), R.id.ll_help), HelpActivity.class);
        // The mail click starts a chooser; the ACTION_SEND it wraps in EXTRA_INTENT must carry
        // exactly one recipient.
        Intent mail = click(help, R.id.img_email).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);

        // With nothing resolving the WhatsApp view intent, the click only shows the not-installed
        // toast.
        click(help, R.id.img_call);
        assertEquals(help.getString(R.string.whatsapp_is_not_installed), ShadowToast.getTextOfLatestToast());
        // Built to match the view intent HelpActivity resolves, so the ResolveInfo registered for
        // it makes WhatsApp appear installed.
        Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://api.whatsapp.com/send?phone=910000000000&text=Regarding+query+in+expense+khata")).setPackage("com.whatsapp");
        shadowOf(help.getPackageManager()).addResolveInfoForIntent(chat, installed("com.whatsapp"));
        // Once that intent resolves, the click starts an intent aimed at the WhatsApp package.
        assertEquals("com.whatsapp", click(help, R.id.img_call).getPackage());
    }

    @Test
    public void howToUseGoesBackAndPrivacyPageLoadsItsUrl() {
        HowUseActivity howUse = open(click(main(), R.id.ll_how_use), HowUseActivity.class);
        // The back button must finish the screen.
        click(howUse, R.id.img_back);
        assertTrue(howUse.isFinishing());

        // The privacy row opens the web screen, whose WebView must load the policy page.
        WebviewActivity privacy = open(click(main(), R.id.ll_privacy_policy), WebviewActivity.class);
        assertEquals("https://policy.example/2022/12/daily-expense-record.html",
                shadowOf((android.webkit.WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void shareSendsTextAndRateOpensTheStoreOrSaysThereIsNone() {
        MainActivity main = main();
        // Share starts a plain-text intent whose text ends with the store link for this package.
        Intent share = click(main, R.id.ll_share);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + main.getPackageName()));

        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves, so the rate click without a store app falls back to its toast; the
        // leading space is part of that text.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(main, R.id.ll_rate);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        // Registering a resolver for the market details URI makes a store look installed, and the
        // rate click must then start exactly that URI.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + main.getPackageName()));
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(store, installed("com.android.vending"));
        assertEquals(store.getData(), click(main, R.id.ll_rate).getData());
    }


    /** Adds a reminder through the sheet: category 0 is Income and 1 Expense, the month counted from 0, at the time the picker opens on. */
    private static void addReminder(ReminderActivity reminders, int category, int year, int month, int day, String description) {
        // Each call opens a fresh sheet through the create button, so reminders are added one
        // after another.
        click(reminders, R.id.img_create);
        // Finds the sheet the click opened; the category is then picked by calling the dropdown's
        // item listener with the position, as a tap on that entry would.
        AddReminderFragment sheet = shown(reminders, AddReminderFragment.class);
        ((AutoCompleteTextView) sheet.getView().findViewById(R.id.atv_category)).getOnItemClickListener().onItemClick(null, null, category, category);
        // The date field opens a platform DatePickerDialog, which is read back as the latest
        // dialog after idle().
        sheet.getView().findViewById(R.id.et_date).performClick();
        idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes the month counted from 0, matching the caller's argument.
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The time field opens a MaterialTimePicker, which confirmTime accepts at its opening
        // time.
        sheet.getView().findViewById(R.id.et_time).performClick();
        confirmTime(reminders);
        ((TextView) sheet.getView().findViewById(R.id.et_description)).setText(description);
        // Saving stores the reminder and sets its alarm; idle() lets that finish before the caller
        // inspects the list and the alarms.
        sheet.getView().findViewById(R.id.btn_save).performClick();
        idle();
    }

    /** The reminder alarm that carries this description. */
    private static ShadowAlarmManager.ScheduledAlarm alarm(String description) {
        // Scans every scheduled alarm and returns the first whose saved intent carries this
        // description; an alarm without the extra simply fails the equals check.
        for (ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if (description.equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("description"))) {
                return alarm;
            }
        }
        // Fails with the description named, so a reminder without an alarm is reported directly.
        throw new AssertionError("no alarm for " + description);
    }

    /** The alarm set for the receiver at the picked time of day (the dashboard sets its own 20:00 one). */
    private static ShadowAlarmManager.ScheduledAlarm alarm(Class<?> receiver, MaterialTimePicker time) {
        // Returns the first alarm that targets the receiver class and fires at the picked hour and
        // minute, read in the default time zone.
        for (ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.triggerAtTime);
            if (receiver.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())
                    && at.get(Calendar.HOUR_OF_DAY) == time.getHour() && at.get(Calendar.MINUTE) == time.getMinute()) {
                return alarm;
            }
        }
        throw new AssertionError("no alarm for " + receiver.getSimpleName());
    }

    private static NotificationManager notifications() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    private static ResolveInfo installed(String pkg) {
        // Builds the smallest ResolveInfo the shadow package manager needs to report an app: an
        // activity named inside that package, with matching package names on the activity and on
        // its application.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.name = pkg + ".Main";
        app.activityInfo.applicationInfo = new ApplicationInfo();
        app.activityInfo.packageName = app.activityInfo.applicationInfo.packageName = pkg;
        return app;
    }

    private static int receiverState(Activity activity) {
        // Returns whether DailyReceiver is enabled, disabled or left at its default, as the
        // daily-reminder switch sets it.
        return activity.getPackageManager().getComponentEnabledSetting(new ComponentName(activity, DailyReceiver.class));
    }

    /** The dashboard, with whatever it starts by itself on opening already taken off the queue. */
    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The empty loop pops every intent the dashboard started on its own, so the next click
        // returns only what that click started.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        return main;
    }

    private static SettingsActivity settings() {
        return open(click(main(), R.id.ll_setting), SettingsActivity.class);
    }

    private static Intent click(Activity activity, int id) {
        // The intent returned is null when the click started no activity.
        activity.findViewById(id).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Intent intent, Class<T> screen) {
        // Comparing class names first makes a wrong navigation fail here with both names shown;
        // the screen is then built from the same intent, so its extras reach it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }


    /** Confirms the time picker at the time it opens on. */
    private static MaterialTimePicker confirmTime(FragmentActivity activity) {
        // idle() first lets the picker fragment from the preceding click attach before it is
        // looked up. The OK tap then confirms the time the picker opened on, and the picker is
        // returned so callers can read that hour and minute.
        idle();
        MaterialTimePicker picker = shown(activity, MaterialTimePicker.class);
        picker.getDialog().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        idle();
        return picker;
    }
}
