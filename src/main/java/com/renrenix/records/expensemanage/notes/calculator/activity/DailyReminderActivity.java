/*
 * Screen for turning a daily reminder on or off and choosing its time. Its state lives in
 * preferences: "isReminderShow" for on or off, "dailyReminderTime" for the formatted time text,
 * plus "isAlarmSet". Switching on, or tapping the time row while on, opens a time picker.
 * Confirming enables the DailyReceiver component, saves the time and schedules a repeating daily
 * alarm through setDailyNotification. Switching off disables the receiver component and clears the
 * shown time.
 */
package com.renrenix.records.expensemanage.notes.calculator.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.alarm.DailyReceiver;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivityDailyReminderBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;

import java.util.Calendar;
import java.util.TimeZone;

public class DailyReminderActivity extends AppCompatActivity {
    ActivityDailyReminderBinding dailyReminderBinding;

    /**
     * The last hour (0–23) and minute confirmed in the picker, used to build both the shown text
     * and the alarm.
     */
    private int selectedHour;
    private int selectedMinute;
    private String selectedTime;
    /**
     * The package manager and the DailyReceiver component name are kept so both switch directions
     * can flip the receiver's enabled state.
     */
    PackageManager pm;
    ComponentName receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.setLocale(this, AllConstants.languageCode[Pref.getIntValue(this, "selected_language_position", 0)]);
        setTheme(AllConstants.THEME_STYLE[Pref.getIntValue(this, "selected_color_position", 0)]);
        dailyReminderBinding = ActivityDailyReminderBinding.inflate(getLayoutInflater());
        setContentView(dailyReminderBinding.getRoot());

        receiver = new ComponentName(DailyReminderActivity.this, DailyReceiver.class);
        pm = getPackageManager();

        // This first text is overwritten by whichever branch below runs.
        dailyReminderBinding.tvReminderTime.setText(Pref.getStringValue(DailyReminderActivity.this, "dailyReminderTime", "8:00 PM"));
        // "isReminderShow" defaults to false, as in the time row below, so the switch starts off
        // when nothing has been saved.
        if (Pref.getBooleanValue(this, "isReminderShow", false)) {
            dailyReminderBinding.tvReminderStatus.setText(getString(R.string.reminder_on));
            dailyReminderBinding.cbReminder.setChecked(true);
            dailyReminderBinding.tvReminderTime.setText(Pref.getStringValue(DailyReminderActivity.this, "dailyReminderTime", null));
        } else {
            dailyReminderBinding.tvReminderStatus.setText(getString(R.string.reminder_off));
            dailyReminderBinding.cbReminder.setChecked(false);
            dailyReminderBinding.tvReminderTime.setText("");
        }

        dailyReminderBinding.cbReminder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    materialTimePickerDialog();
                } else {
                    // DONT_KILL_APP keeps the app process running when the component state
                    // changes.
                    pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    Pref.setBooleanValue(DailyReminderActivity.this, "isReminderShow", false);
                    dailyReminderBinding.tvReminderTime.setText("");
                    dailyReminderBinding.tvReminderStatus.setText(getString(R.string.reminder_off));
                }
            }
        });

        dailyReminderBinding.llSetReminderTime.setOnClickListener(view -> {
            // The row opens the picker only when the reminder is already on; otherwise the user is
            // told to turn the switch on first.
            if (Pref.getBooleanValue(DailyReminderActivity.this, "isReminderShow", false)) {
                materialTimePickerDialog();
            } else {
                Toast.makeText(DailyReminderActivity.this, getString(R.string.first_switch_on_reminder), Toast.LENGTH_SHORT).show();
            }
        });

        dailyReminderBinding.imgBack.setOnClickListener(view -> onBackPressed());
    }

    private void materialTimePickerDialog() {
        // The picker opens at the current hour and minute on a 12-hour clock.
        MaterialTimePicker materialTimePicker = new MaterialTimePicker.Builder().setHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
                .setMinute(Calendar.getInstance().get(Calendar.MINUTE))
                .setTimeFormat(TimeFormat.CLOCK_12H).setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK).build();
        // Not cancelable, so it closes only through its buttons, and both buttons have handlers
        // below.
        materialTimePicker.setCancelable(false);
        materialTimePicker.show(getSupportFragmentManager(), "");
        materialTimePicker.addOnPositiveButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A choice of 0:00 (12:00 AM) is refused with a message, and nothing is saved.
                if (materialTimePicker.getMinute() == 0 && materialTimePicker.getHour() == 0) {
                    Toast.makeText(DailyReminderActivity.this, "minimum time period is 1 minute ", Toast.LENGTH_SHORT).show();
                } else {
                    pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    Pref.setBooleanValue(DailyReminderActivity.this, "isReminderShow", true);
                    dailyReminderBinding.tvReminderStatus.setText(getString(R.string.reminder_on));
                    selectedMinute = materialTimePicker.getMinute();
                    selectedHour = materialTimePicker.getHour();

                    // For example, hour 21 and minute 5 become "9:05 PM", which is both saved and
                    // shown.
                    selectedTime = formatTime(selectedHour, selectedMinute);
                    Pref.setStringValue(DailyReminderActivity.this, "dailyReminderTime", selectedTime);
                    Pref.setBooleanValue(DailyReminderActivity.this, "isAlarmSet", true);

                    dailyReminderBinding.tvReminderTime.setText(String.valueOf(selectedTime));
                    setDailyNotification(selectedHour, selectedMinute);
                }
            }
        });

        // When the picker was opened by the switch, unchecking it runs its listener, which disables
        // the receiver and saves the off state. A reminder already on keeps its old time.
        materialTimePicker.addOnNegativeButtonClickListener(view -> {
            if (!Pref.getBooleanValue(DailyReminderActivity.this, "isReminderShow", false)) {
                dailyReminderBinding.cbReminder.setChecked(false);
            }
        });
    }

    public void setDailyNotification(int hour, int minute) {
        // Keeps today's date and the current seconds; only the hour and minute are replaced. If
        // that time has already passed today, the first alarm is set for tomorrow.
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeZone(TimeZone.getDefault());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // Picking the current minute also moves the alarm to tomorrow, because calendar was taken
        // a moment before this second getInstance and so is a few milliseconds earlier. For
        // example, at 20:00:30 picking 20:00 gives tomorrow at 20:00:30, and at 21:30 picking
        // 19:00 gives tomorrow at 19:00.
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        Intent intent = new Intent(getApplicationContext(), DailyReceiver.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier PendingIntent for the same
        // receiver intent before making a new one. An earlier schedule built from it then stops
        // firing, and only the new time stays active.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP uses wall-clock time and wakes the device. The alarm then repeats every
        // INTERVAL_DAY from the first trigger.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }


    /**
     * Builds a 12-hour "h:mm AM/PM" string from a 24-hour hour, with no leading zero on the hour.
     */
    public String formatTime(int hour, int minute) {
        String time;
        String formattedMinute;

        // True for minutes 0 to 9, which get a leading zero, so 5 becomes "05".
        if (minute / 10 == 0) {
            formattedMinute = "0" + minute;
        } else {
            formattedMinute = "" + minute;
        }

        // Hour 0 shows as 12 AM and hour 12 as 12 PM, while hours 13 to 23 drop by 12. So 13:30
        // gives "1:30 PM" and 0:15 gives "12:15 AM".
        if (hour == 0) {
            time = "12" + ":" + formattedMinute + " AM";
        } else if (hour < 12) {
            time = hour + ":" + formattedMinute + " AM";
        } else if (hour == 12) {
            time = "12" + ":" + formattedMinute + " PM";
        } else {
            int hour12 = hour - 12;
            time = hour12 + ":" + formattedMinute + " PM";
        }
        return time;
    }


}
