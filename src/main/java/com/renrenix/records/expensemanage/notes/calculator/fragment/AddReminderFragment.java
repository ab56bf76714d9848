/*
 * Bottom sheet for creating a reminder. The user picks Income or Expense from a dropdown, a date
 * from a DatePickerDialog and a time from a MaterialTimePicker. Picker listeners write their
 * choices into fields that saveButtonClick and setAlarm read later, so both pickers must have
 * fired before Save passes validation. Save inserts a Reminder row, schedules an alarm keyed by
 * the returned row id, shows a confirmation dialog and calls the ReminderAdd callback. Time is
 * held twice: timeToNotify in 24-hour "H:m" form for scheduling, selectedTime as 12-hour display
 * text.
 */
package com.renrenix.records.expensemanage.notes.calculator.fragment;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.alarm.AlarmBroadcast;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Reminder;
import com.renrenix.records.expensemanage.notes.calculator.databinding.FragmentAddReminderBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AddReminderFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    FragmentAddReminderBinding reminderFragBinding;

    /**
     * Empty strings mean "not chosen yet" and are what saveButtonClick checks.
     */
    String selectedCategory = "";
    String selectedDate = "";
    String selectedTime = "";
    String selectedDescription = "";
    /**
     * Set only by the time picker's positive button. setAlarm appends it to the date string.
     */
    String timeToNotify;
    /**
     * selectedMonth is stored 1-based (month + 1), unlike Calendar's 0-based months.
     */
    int selectedDay, selectedMonth, selectedYear, selectedMinute, selectedHour;

    /**
     * Stays null when the no-argument constructor is used.
     */
    ReminderAdd reminderAdd;

    /**
     * Called after a reminder has been saved and its alarm set, so the host can react.
     */
    public interface ReminderAdd {
        void reminderAddCallback();
    }

    public AddReminderFragment(ReminderAdd reminderAdd) {
        this.reminderAdd = reminderAdd;
    }

    /**
     * Used by the system to rebuild the sheet after rotation or process restore.
     */
    public AddReminderFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        reminderFragBinding = FragmentAddReminderBinding.inflate(getLayoutInflater());
        //  set up Income/Expense category in dropdown
        final String[] categoryArray = {"Income", "Expense"};
        // Dropdown offers exactly the two entries of categoryArray.
        ArrayAdapter<String> spinnerCategoryAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, categoryArray);
        reminderFragBinding.atvCategory.setAdapter(spinnerCategoryAdapter);
        reminderFragBinding.atvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes categoryArray, so selectedCategory becomes exactly "Income" or
                // "Expense".
                selectedCategory = String.valueOf(categoryArray[position]);
                reminderFragBinding.atvCategory.setError(null);

            }
        });
        //-----------------SHOW DATE PICKER AND TIME PICKER DIALOG-----------------
        reminderFragBinding.etDate.setOnClickListener(this);
        reminderFragBinding.etTime.setOnClickListener(this);
        reminderFragBinding.etDescription.setOnClickListener(this);
        //-------------------CLICK LISTENER SAVE REMINDER--------------------
        reminderFragBinding.btnSave.setOnClickListener(this);

        reminderFragBinding.imgDismiss.setOnClickListener(this);
        return reminderFragBinding.getRoot();

    }

    private void materialDatePickerDialog() {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months are 0-based, so the text adds one. Day 5 with month index 2
                // gives "5-3-" followed by the year, with no zero padding, matching setAlarm's
                // "d-M-yyyy".
                selectedDate = day + "-" + (month + 1) + "-" + year;
                selectedDay = day;
                selectedMonth = (month + 1);
                selectedYear = year;
                reminderFragBinding.etDate.setText(selectedDate);
                reminderFragBinding.tlDate.setError(null);
            }
        }, year, month, date);

        // A minimum of one second before now keeps today selectable but blocks earlier days.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    private void materialTimePickerDialog() {
        // Starts at the current hour and minute. The clock shows 12-hour format, but getHour below
        // still yields 0 to 23.
        final MaterialTimePicker materialTimePicker = new MaterialTimePicker.Builder()
                .setHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
                .setMinute(Calendar.getInstance().get(Calendar.MINUTE))
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
                .build();
        // The sheet is shown before the listener is attached. The listener only runs on a later
        // positive click, so this order works.
        materialTimePicker.show(requireActivity().getSupportFragmentManager(), "");
        materialTimePicker.addOnPositiveButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly 00:00 is rejected with a toast and leaves the previous selection
                // unchanged.
                if (materialTimePicker.getMinute() == 0 && materialTimePicker.getHour() == 0) {
                    Toast.makeText(requireContext(), "minimum time period is 1 minute ", Toast.LENGTH_SHORT).show();
                } else {
                    int minute = materialTimePicker.getMinute();
                    int hour = materialTimePicker.getHour();
                    selectedMinute = minute;
                    selectedHour = hour;
                    // Not zero-padded, so 9:05 becomes "9:5". The "HH:mm" parser in setAlarm still
                    // reads one-digit parts.
                    timeToNotify = hour + ":" + minute;

                    // selectedTime is display text only. The alarm is scheduled from timeToNotify.
                    selectedTime = formatTime(hour, minute);
                    reminderFragBinding.etTime.setText(String.valueOf(selectedTime));
                    reminderFragBinding.tlTime.setError(null);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_date:
                materialDatePickerDialog();
                break;
            case R.id.et_time:
                materialTimePickerDialog();
                break;
            case R.id.btn_save:
                saveButtonClick();
                break;

            case R.id.img_dismiss:
                dismiss();
        }
    }

    private void saveButtonClick() {
        // Read here rather than from a listener. Clicks on etDescription have no case in onClick.
        selectedDescription = String.valueOf(reminderFragBinding.etDescription.getText()).trim();
        // Checks run in order and only the first missing field gets an error.
        if (selectedCategory.isEmpty()) {
            reminderFragBinding.atvCategory.setError("Select category");
        } else if (selectedDate.isEmpty()) {
            reminderFragBinding.tlDate.setError("Select date");
        } else if (selectedTime.isEmpty()) {
            reminderFragBinding.tlTime.setError("Select time");
        } else {
            try {
                if (selectedDescription.isEmpty()) {
                    // A placeholder is stored and passed to the alarm when no description was
                    // typed.
                    selectedDescription = "Description not added";
                }
                // The DAO returns the new row id as a long. It is narrowed to int for use as the
                // PendingIntent request code.
                long reminderId = DatabaseClient.getInstance(requireContext()).expenseManagerDao().addReminder(new Reminder(selectedCategory, selectedDate, selectedDay,
                        selectedMonth, selectedYear, selectedHour, selectedMinute, selectedTime, selectedDescription));

                // setAlarm also dismisses this sheet, before the confirmation dialog is built.
                setAlarm(selectedDescription, selectedCategory, selectedDate, selectedTime, (int) reminderId);

                // The confirmation is a separate Dialog filled by Common.showDialog. Its dismiss
                // button only closes that dialog.
                final Dialog reminderAddDialog = new Dialog(requireContext());
                Common.showDialog(R.layout.dialog_instruction, reminderAddDialog, true);
                MaterialTextView tvInstruction = reminderAddDialog.findViewById(R.id.tv_instruction);
                tvInstruction.setText(getString(R.string.reminder_is_added_successfully));

                reminderAddDialog.findViewById(R.id.btn_dismiss).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reminderAddDialog.dismiss();
                    }
                });
                reminderAdd.reminderAddCallback();
            } catch (Exception e) {
                // A failure in the insert, alarm or dialog steps is only logged, and the callback
                // is skipped if the failure comes before it.
                e.printStackTrace();
            }
        }
    }


    /**
     * Schedules a one-shot broadcast to AlarmBroadcast at the chosen date and time. RTC_WAKEUP
     * uses wall-clock time and wakes the device. The reminder's id keeps each alarm apart.
     */
    private void setAlarm(String description, String category, String date, String time, int reminderId) {
        AlarmManager alarmManager = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(requireContext(), AlarmBroadcast.class);
        intent.putExtra("description", description);
        intent.putExtra("category", category);
        intent.putExtra("time", time);
        intent.putExtra("date", date);
        // FLAG_ONE_SHOT lets this PendingIntent be sent once only.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(requireContext(), reminderId, intent, PendingIntent.FLAG_ONE_SHOT);
        // Gives day-month-year, a space, then hour:minute, which is the layout the pattern below
        // expects.
        String dateNTime = date + " " + timeToNotify;
        // timeToNotify holds the hour in 24-hour form
        DateFormat dateFormat = new SimpleDateFormat("d-M-yyyy HH:mm");
        try {
            Date alarmDate = dateFormat.parse(dateNTime);
            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmDate.getTime(), pendingIntent);

        } catch (ParseException e) {
            // If parsing fails no alarm is set, but the sheet is still dismissed below.
            e.printStackTrace();
        }

        dismiss();
    }

    /**
     * Builds 12-hour display text. Hour 0, minute 5 gives "12:05 AM"; hour 13, minute 30 gives
     * "1:30 PM".
     */
    public String formatTime(int hour, int minute) {
        String shour = "";
        String sminute = "";
        // minute / 10 is 0 exactly for minutes 0 to 9, the ones that need the leading zero.
        if ((minute / 10) == 0) {
            // pad single-digit minutes with a leading zero
            sminute = "0" + minute;
        } else {
            sminute = "" + minute;
        }
        // Midnight shows as 12 AM and noon as 12 PM. Other hours over 12 have 12 subtracted.
        if (hour == 0) {
            shour = "12";
            return shour + ":" + sminute + " AM";
        } else if (hour < 12) {
            shour = "" + hour;
            return shour + ":" + sminute + " AM";
        } else if (hour == 12) {
            shour = "12";
            return shour + ":" + sminute + " PM";
        } else { // for hour > 12
            int newhour = hour - 12;
            shour = "" + newhour;
            return shour + ":" + sminute + " PM";
        }
    }
}
