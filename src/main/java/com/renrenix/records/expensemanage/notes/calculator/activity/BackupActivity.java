/*
 * Lets the user link a Google account, upload the app's database file to Google Drive on demand,
 * and schedule a daily alarm that fires DriveBackupReceiver. onCreate restores the account card,
 * the switch and the time labels from Pref values, and the last backup row from the database, then
 * wires the listeners. A tap on the drive row either starts sign-in, whose result reaches
 * handleSignInResult through onActivityResult, or runs createDriveBackup, which searches, deletes
 * the first match, uploads and ends in uploadConfirmation or uploadFailed. The switch and the
 * backup-time row both lead to materialTimePickerDialog, whose confirm button enables the
 * receiver, sets the alarm and saves the formatted time. isLoading and the not-touchable window
 * flag are set together when an upload starts and cleared together when it ends.
 */
package com.renrenix.records.expensemanage.notes.calculator.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ammarptn.gdriverest.DriveServiceHelper;
import com.ammarptn.gdriverest.GoogleDriveFileHolder;
import com.bumptech.glide.Glide;
import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.alarm.DriveBackupReceiver;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.BackupRestoreHistory;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivityBackupBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.io.File;
import java.util.Calendar;
import java.util.List;

public class BackupActivity extends AppCompatActivity {

    private static final String TAG = "BackupActivity";
    /**
     * Request code given to startActivityForResult in signIn; onActivityResult acts only on
     * results that carry this code.
     */
    private static final int REQUEST_CODE_SIGN_IN = 1;
    /**
     * Package manager and receiver component used to enable or disable DriveBackupReceiver; both
     * are assigned in onCreate before any listener can reach them.
     */
    PackageManager pm;
    ComponentName receiver;
    ActivityBackupBinding backupBinding;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Null until an account is known; each path that uses it (the drive row, the time picker,
     * sign-in success) first rebuilds it from the current account.
     */
    private DriveServiceHelper mDriveServiceHelper;
    /**
     * Last account read from GoogleSignIn; the switch listener refuses to turn backup on while it
     * is null.
     */
    GoogleSignInAccount account;
    /**
     * True from the start of an upload until uploadConfirmation or uploadFailed; onBackPressed
     * checks it.
     */
    boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locale and theme are applied before the layout is inflated so the inflated views use
        // both; each pref position indexes a constant array and defaults to entry 0.
        Common.setLocale(this, AllConstants.languageCode[Pref.getIntValue(this, "selected_language_position", 0)]);
        setTheme(AllConstants.THEME_STYLE[Pref.getIntValue(this, "selected_color_position", 0)]);

        backupBinding = ActivityBackupBinding.inflate(getLayoutInflater());
        setContentView(backupBinding.getRoot());
        // The intro image shows only on the first visit: the flag is cleared at once, and a tap on
        // the image hides it.
        if (Pref.getBooleanValue(this, "isFirstBackupOpen", true)) {
            backupBinding.imgIntro.setVisibility(View.VISIBLE);
            backupBinding.imgIntro.setOnClickListener(view -> {
                backupBinding.imgIntro.setVisibility(View.GONE);
            });
            Pref.setBooleanValue(this, "isFirstBackupOpen", false);
        }
        pm = getPackageManager();
        receiver = new ComponentName(this, DriveBackupReceiver.class);

        // A previously signed-in account fills the user card and builds the Drive helper without a
        // new sign-in; with none, llUserInfo is not made visible here.
        account = GoogleSignIn.getLastSignedInAccount(getApplicationContext());

        if (account != null) {
            mDriveServiceHelper = new DriveServiceHelper(DriveServiceHelper.getGoogleDriveService(getApplicationContext(),
                    account,
                    getString(R.string.app_name)));
            backupBinding.tvUserName.setText(String.valueOf(account.getDisplayName()));
            backupBinding.tvUserEmailId.setText(String.valueOf(account.getEmail()));
            // If the photo cannot be loaded, Glide shows the placeholder drawable instead.
            Glide.with(this)
                    .load(account.getPhotoUrl())
                    .error(R.drawable.ic_profile_placeholder_choose_account_screen)
                    .into(backupBinding.imgUserProfile);
            backupBinding.llUserInfo.setVisibility(View.VISIBLE);
        }
        setClickListener();
        // The switch and labels are restored before the change listener is attached below, so
        // setting the saved state neither opens the time picker nor resets the prefs.
        if (Pref.getBooleanValue(this, "isBackupOn", false)) {
            backupBinding.tvBackupStatus.setText(getString(R.string.backup_on));
            backupBinding.switchBackup.setChecked(true);
            // The label shows the text saved by formatTime when a time was last confirmed, or an
            // empty string if none is stored.
            backupBinding.tvBackupTime.setText(Pref.getStringValue(this, "autoBackuptime", ""));
        } else {
            backupBinding.tvBackupStatus.setText(getString(R.string.backup_off));
            backupBinding.switchBackup.setChecked(false);
            backupBinding.tvBackupTime.setText("");
        }

        // Turning the switch on only opens the time picker; the prefs are written once a time is
        // confirmed there. Turning it off disables the receiver component and clears both the on
        // flag and the saved time. Without an account the switch is set back to off and a toast
        // asks for one.
        backupBinding.switchBackup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    if (account != null) {
                        receiver = new ComponentName(BackupActivity.this, DriveBackupReceiver.class);
                        pm = getPackageManager();
                        if (isChecked) {
                            materialTimePickerDialog();
                        } else {
                            pm.setComponentEnabledSetting(receiver,
                                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                    PackageManager.DONT_KILL_APP);
                            Pref.setBooleanValue(BackupActivity.this, "isBackupOn", false);
                            backupBinding.tvBackupStatus.setText(getString(R.string.backup_off));
                            Pref.setStringValue(BackupActivity.this, "autoBackuptime", "");
                            backupBinding.tvBackupTime.setText("");
                        }
                    } else {
                        backupBinding.switchBackup.setChecked(false);
                        Toast.makeText(BackupActivity.this, "Add google drive account", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        getLastBackup();
    }

    /**
     * Reads the most recent history row of the backup type and shows its date and time; with no
     * such row both labels show the no-backup text. It runs once from onCreate and again whenever
     * the success dialog closes.
     */
    private void getLastBackup() {
        BackupRestoreHistory backupRestoreHistory = DatabaseClient.getInstance(this)
                .expenseManagerDao()
                .getLastBackupDetail(AllConstants.BACKUP_OPERATION);
        if (backupRestoreHistory != null) {
            // The time comes from the stored hour and minute rather than the timestamp, so hour 14
            // and minute 5 show as 2:05 PM.
            backupBinding.tvLastBackupDate.setText(String.valueOf(Common.getDateFromTimeStamp(backupRestoreHistory.getDateTimeStamp())));
            backupBinding.tvLastBackupTime.setText(String.valueOf(formatTime(backupRestoreHistory.getHour(), backupRestoreHistory.getMinute())));
        } else {
            backupBinding.tvLastBackupDate.setText(getString(R.string.no_backup_found));
            backupBinding.tvLastBackupTime.setText(getString(R.string.no_backup_found));
        }
    }

    /**
     * Schedules DriveBackupReceiver to fire every day at the chosen local time. The PendingIntent
     * always uses request code 0 and the same explicit intent, so AlarmManager replaces the
     * earlier alarm instead of adding a second one.
     */
    private void setBackupReceiver(int selectedHour, int selectedMinute) {
        try {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(BackupActivity.this,
                    DriveBackupReceiver.class);
            PendingIntent pintent = PendingIntent.getBroadcast(BackupActivity.this, 0, intent, 0);
            Calendar calendar = Calendar.getInstance();

            calendar.setTimeInMillis(System.currentTimeMillis());
            // Only hour, minute and second change. A time that has already passed today, such as
            // 08:30 picked at 10:00, first triggers tomorrow.
            calendar.set(Calendar.HOUR_OF_DAY, selectedHour);
            calendar.set(Calendar.MINUTE, selectedMinute);
            calendar.set(Calendar.SECOND, 0);
            if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                calendar.add(Calendar.DATE, 1);
            }

            // RTC_WAKEUP reads the trigger as wall-clock time and wakes the device, and
            // INTERVAL_DAY repeats it every 24 hours after the first trigger computed above.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pintent);
            Log.e(TAG, "onClick: drive backup set_____++++++++________++++++++_______++++++++_____");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One listener with push-down scaling to 0.9 serves the back arrow, the drive row and the
     * backup-time row, told apart by view id.
     */
    private void setClickListener() {
        PushDownAnim.setPushDownAnimTo(backupBinding.imgBack, backupBinding.llDrive,
                backupBinding.llSetBackupTime)
                .setScale(PushDownAnim.MODE_SCALE, 0.9F)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.img_back:
                                onBackPressed();
                                break;
                            case R.id.ll_drive:
                                // The account is read again on every tap, so a sign-in finished
                                // since onCreate is picked up. With none, sign-in starts and no
                                // backup runs; handleSignInResult does not start one, so the user
                                // taps again once signed in.
                                account = GoogleSignIn.getLastSignedInAccount(getApplicationContext());
                                if (account == null) {
                                    signIn();
                                } else {
                                    mDriveServiceHelper = new DriveServiceHelper(DriveServiceHelper.getGoogleDriveService(getApplicationContext(),
                                            account,
                                            getString(R.string.app_name)));
                                    backupBinding.tvUserName.setText(String.valueOf(account.getDisplayName()));
                                    backupBinding.tvUserEmailId.setText(String.valueOf(account.getEmail()));
                                    Glide.with(BackupActivity.this)
                                            .load(account.getPhotoUrl())
                                            .into(backupBinding.imgUserProfile);
                                    backupBinding.llUserInfo.setVisibility(View.VISIBLE);
                                    createDriveBackup();
                                }
                                break;
                            // The time can be changed only while automatic backup is on; otherwise
                            // a toast asks to switch it on first.
                            case R.id.ll_set_backup_time:
                                if (Pref.getBooleanValue(BackupActivity.this, "isBackupOn", false)) {
                                    materialTimePickerDialog();
                                } else {
                                    Toast.makeText(BackupActivity.this, getString(R.string.first_switch_on_automatic_backup), Toast.LENGTH_SHORT).show();
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Uploads the local database file to Drive, replacing an earlier copy found by the search.
     * With no internet connection it returns with no change and no message, and isLoading stays
     * false.
     */
    public void createDriveBackup() {
        if (Common.checkInternetConnection(BackupActivity.this)) {
            isLoading = true;
            // Touches on the whole window are blocked while the upload runs, and isLoading also
            // blocks back. Both are reset in uploadConfirmation, or in uploadFailed when the
            // search or the upload fails.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // The same dialog instance is handed to every end path, which dismisses it.
            Dialog loadingDialog = new Dialog(this);
            Common.showDialog(R.layout.dialog_loading, loadingDialog, false);
            // The upload sends the file itself, at the path getDatabasePath returns for the
            // database name.
            File databaseFile = getDatabasePath(AllConstants.DATABASE_NAME).getAbsoluteFile();
            // The search matches on name and MIME type; its complete listener chooses between a
            // plain upload and a delete followed by an upload.
            mDriveServiceHelper.searchFile(AllConstants.DATABASE_NAME, AllConstants.DATABASE_MIME)
                    .addOnCompleteListener(new OnCompleteListener<List<GoogleDriveFileHolder>>() {
                        @Override
                        public void onComplete(Task<List<GoogleDriveFileHolder>> task) {
                            // A failed search is handled by the failure listener below.
                            if (!task.isSuccessful()) {
                                return;
                            }
                            // An empty result means no earlier backup was found, so the file is
                            // uploaded straight away.
                            if (task.getResult().size() == 0) {
                                mDriveServiceHelper.uploadFile(databaseFile, AllConstants.DATABASE_MIME, null)
                                        .addOnCompleteListener(new OnCompleteListener<GoogleDriveFileHolder>() {
                                            @Override
                                            public void onComplete(Task<GoogleDriveFileHolder> task) {
                                                try {
                                                    // getResult throws when the upload failed, so
                                                    // uploadConfirmation runs only on success and the
                                                    // failure listener handles the other case.
                                                    GoogleDriveFileHolder googleDriveFileHolder = task.getResult();
                                                    uploadConfirmation(loadingDialog);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        })
                                        .addOnSuccessListener(new OnSuccessListener<GoogleDriveFileHolder>() {
                                            @Override
                                            public void onSuccess(GoogleDriveFileHolder googleDriveFileHolder) {

                                            }
                                        })
                                        .addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {
                                                uploadFailed(loadingDialog);
                                            }
                                        });
                            } else {
                                // Only the first match is deleted before the new upload; any
                                // further matches are left as they are.
                                mDriveServiceHelper.deleteFolderFile(task.getResult().get(0).getId())
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {

                                            }
                                        })
                                        .addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {

                                            }
                                        })
                                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                            // The upload starts from the complete listener, so it
                                            // runs whether the delete succeeded or failed.
                                            @Override
                                            public void onComplete(@NonNull Task<Void> task) {
                                                mDriveServiceHelper.uploadFile(databaseFile, AllConstants.DATABASE_MIME, null)
                                                        .addOnCompleteListener(new OnCompleteListener<GoogleDriveFileHolder>() {
                                                            @Override
                                                            public void onComplete(Task<GoogleDriveFileHolder> task) {
                                                            }
                                                        })
                                                        .addOnSuccessListener(new OnSuccessListener<GoogleDriveFileHolder>() {
                                                            // In this branch success and failure each have their
                                                            // own listener, while the first branch confirms from
                                                            // its complete listener.
                                                            @Override
                                                            public void onSuccess(GoogleDriveFileHolder googleDriveFileHolder) {
                                                                uploadConfirmation(loadingDialog);
                                                            }
                                                        })
                                                        .addOnFailureListener(new OnFailureListener() {
                                                            @Override
                                                            public void onFailure(@NonNull Exception e) {
                                                                uploadFailed(loadingDialog);
                                                            }
                                                        });
                                            }
                                        });
                            }
                        }
                    })
                    .addOnSuccessListener(new OnSuccessListener<List<GoogleDriveFileHolder>>() {
                        @Override
                        public void onSuccess(List<GoogleDriveFileHolder> googleDriveFileHolders) {

                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            uploadFailed(loadingDialog);
                        }
                    });
        }
    }

    /**
     * Ends the loading state like uploadConfirmation, but records no backup and says that the
     * upload failed.
     */
    private void uploadFailed(Dialog loadingDialog) {
        isLoading = false;
        loadingDialog.dismiss();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Toast.makeText(BackupActivity.this, getString(R.string.failed_to_upload), Toast.LENGTH_SHORT).show();
    }

    /**
     * Ends the loading state started in createDriveBackup: it records the backup in the history,
     * clears isLoading, dismisses the loading dialog and restores touches. Closing the success
     * dialog refreshes the last-backup labels.
     */
    private void uploadConfirmation(Dialog loadingDialog) {
        // Calendar.MONTH is zero-based, so the +1 stores January as 1 and December as 12.
        BackupRestoreHistory backupRestoreHistory = new BackupRestoreHistory(AllConstants.BACKUP_OPERATION,
                System.currentTimeMillis(),
                Calendar.getInstance().get(Calendar.DATE),
                Calendar.getInstance().get(Calendar.MONTH) + 1,
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                Calendar.getInstance().get(Calendar.MINUTE));
        // The row is written before the dialog opens, so the refresh in the dismiss listener finds
        // it.
        DatabaseClient.getInstance(BackupActivity.this).expenseManagerDao()
                .addDatabaseHistory(backupRestoreHistory);
        isLoading = false;
        loadingDialog.dismiss();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // The button only dismisses the dialog; that and any other dismissal reach getLastBackup
        // through the dismiss listener set at the end.
        Dialog instructionDialog = new Dialog(BackupActivity.this);
        Common.showDialog(R.layout.dialog_instruction, instructionDialog, true);
        MaterialTextView tvInstruction = instructionDialog.findViewById(R.id.tv_instruction);
        tvInstruction.setText(getString(R.string.add_backup_successfully));
        instructionDialog.findViewById(R.id.btn_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                instructionDialog.dismiss();
            }
        });
        instructionDialog.setOnDismissListener(dialogInterface -> getLastBackup());
    }

    /**
     * Starts the Google sign-in screen and keeps the client in mGoogleSignInClient; the result
     * comes back to onActivityResult with REQUEST_CODE_SIGN_IN.
     */
    private void signIn() {
        startActivityForResult((mGoogleSignInClient = buildGoogleSignInClient()).getSignInIntent(), REQUEST_CODE_SIGN_IN);
    }

    /**
     * Asks for the Drive file scope and the email address on top of the default sign-in; the file
     * scope limits Drive access to files the app creates or opens.
     */
    private GoogleSignInClient buildGoogleSignInClient() {
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(Drive.SCOPE_FILE)
                .requestEmail()
                .build();

        return GoogleSignIn.getClient(getApplicationContext(), signInOptions);
    }

    /**
     * Only a successful sign-in result with data is handled; a cancelled sign-in changes nothing,
     * and every result is still passed to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent resultData) {
        switch (requestCode) {
            case REQUEST_CODE_SIGN_IN:
                if (requestCode == REQUEST_CODE_SIGN_IN) {
                    if (resultCode == RESULT_OK && resultData != null) {
                        handleSignInResult(resultData);
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, resultData);
    }

    /**
     * On success the account, the Drive helper and the user card are updated, but no backup
     * starts; on failure the error is only logged.
     */
    private void handleSignInResult(Intent result) {
        GoogleSignIn.getSignedInAccountFromIntent(result)
                .addOnSuccessListener(new OnSuccessListener<GoogleSignInAccount>() {
                    @Override
                    public void onSuccess(GoogleSignInAccount googleSignInAccount) {
                        Log.d(TAG, "Signed in as " + googleSignInAccount.getEmail());

                        account = googleSignInAccount;
                        mDriveServiceHelper = new DriveServiceHelper(DriveServiceHelper.getGoogleDriveService(getApplicationContext(),
                                googleSignInAccount,
                                "appName"));
                        Log.d(TAG, "handleSignInResult: " + String.valueOf(mDriveServiceHelper));
                        backupBinding.tvUserName.setText(String.valueOf(googleSignInAccount.getDisplayName()));
                        backupBinding.tvUserEmailId.setText(String.valueOf(googleSignInAccount.getEmail()));
                        Glide.with(BackupActivity.this)
                                .load(googleSignInAccount.getPhotoUrl())
                                .into(backupBinding.imgUserProfile);
                        backupBinding.llUserInfo.setVisibility(View.VISIBLE);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.e(TAG, "Unable to sign in.", e);
                    }
                });
    }

    /**
     * While an upload runs, back is refused with a toast, so the activity stays open until
     * uploadConfirmation or uploadFailed clears isLoading.
     */
    @Override
    public void onBackPressed() {
        if (isLoading) {
            Toast.makeText(this, getString(R.string.please_wait_for_a_moment_while_loading), Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Opens a time picker preset to the current time. If no account is signed in, sign-in starts
     * instead and no picker is shown.
     */
    private void materialTimePickerDialog() {
        account = GoogleSignIn.getLastSignedInAccount(getApplicationContext());
        if (account == null) {
            signIn();
        } else {
            mDriveServiceHelper = new DriveServiceHelper(DriveServiceHelper.getGoogleDriveService(getApplicationContext(),
                    account,
                    getString(R.string.app_name)));
            // The picker shows 12-hour format but getHour returns 0–23, which is what
            // setBackupReceiver and formatTime expect.
            MaterialTimePicker materialTimePicker = new MaterialTimePicker.Builder()
                    .setHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
                    .setMinute(Calendar.getInstance().get(Calendar.MINUTE))
                    .setTimeFormat(TimeFormat.CLOCK_12H)
                    .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
                    .build();
            materialTimePicker.show(getSupportFragmentManager(), "");

            materialTimePicker.addOnPositiveButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A time of 00:00 is refused with a toast and nothing is saved or scheduled.
                    if (materialTimePicker.getMinute() == 0 && materialTimePicker.getHour() == 0) {
                        Toast.makeText(BackupActivity.this, "minimum time period is 1 minute ", Toast.LENGTH_SHORT).show();

                    } else {
                        try {
                            // Confirming enables the receiver, schedules the alarm, stores the
                            // formatted time that onCreate shows on the next visit, and sets the
                            // on flag and the status label.
                            int selectedMinute = materialTimePicker.getMinute();
                            int selectedHour = materialTimePicker.getHour();
                            // The component is enabled before the alarm is set so the first
                            // broadcast can reach the receiver.
                            pm.setComponentEnabledSetting(receiver,
                                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                    PackageManager.DONT_KILL_APP);
                            setBackupReceiver(selectedHour, selectedMinute);

                            Pref.setStringValue(BackupActivity.this, "autoBackuptime", formatTime(selectedHour, selectedMinute));
                            backupBinding.tvBackupTime.setText(formatTime(selectedHour, selectedMinute));
                            Pref.setBooleanValue(BackupActivity.this, "isBackupSet", true);
                            Pref.setBooleanValue(BackupActivity.this, "isBackupOn", true);
                            backupBinding.tvBackupStatus.setText(getString(R.string.backup_on));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // Cancelling while backup is still off unchecks the switch again. If the picker was
            // opened from ll_set_backup_time with backup on, the saved time is kept.
            materialTimePicker.addOnNegativeButtonClickListener(view -> {
                if (!Pref.getBooleanValue(BackupActivity.this, "isBackupOn", false)) {
                    backupBinding.switchBackup.setChecked(false);
                }
            });
        }
    }

    /**
     * Turns a 24-hour hour (0–23) and a minute into 12-hour text with AM or PM. The minute gets a
     * leading zero below 10 and the hour never does: 0 and 7 give 12:07 AM, 9 and 30 give 9:30 AM,
     * 12 and 0 give 12:00 PM, 23 and 45 give 11:45 PM.
     */
    public String formatTime(int hour, int minute) {
        String time;
        String formattedMinute;

        // Integer division by 10 yields 0 for minutes 0 to 9, exactly the ones that need the extra
        // zero.
        if (minute / 10 == 0) {
            formattedMinute = "0" + minute;
        } else {
            formattedMinute = "" + minute;
        }

        // Hours 0 and 12 both print as 12, the first with AM and the second with PM; hours 13 to
        // 23 have 12 taken off.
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
