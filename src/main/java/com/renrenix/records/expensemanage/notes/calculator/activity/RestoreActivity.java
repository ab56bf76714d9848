/*
 * Restores the app's Room database from a backup copy kept on Google Drive. onCreate reuses the
 * last signed-in Google account or starts the sign-in flow, and a successful sign-in also leads to
 * checkBackup, which searches Drive by the database name and MIME type. When a match is found,
 * restoreDatabase downloads it into the cache file held in savedFile. It then closes and replaces
 * the shared DatabaseClient instance, records a restore history entry and starts MainActivity
 * while closing the old task. checkBackup must run before restoreDatabase because it sets
 * savedFile, and both need mDriveServiceHelper to be built from an account first.
 */
package com.renrenix.records.expensemanage.notes.calculator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ammarptn.gdriverest.DriveServiceHelper;
import com.ammarptn.gdriverest.GoogleDriveFileHolder;
import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.BackupRestoreHistory;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivityRestoreBinding;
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
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.io.File;
import java.util.Calendar;
import java.util.List;

public class RestoreActivity extends AppCompatActivity {

    /**
     * Matched in onActivityResult to pick out the result of the sign-in intent started by signIn.
     */
    private static final int REQUEST_CODE_SIGN_IN = 1;
    private static final String TAG = "RestoreActivity";
    ActivityRestoreBinding restoreBinding;
    /**
     * Created anew in each restoreDatabase call; the download's completion listener clears every
     * message queued on it, so no progress update can land after the final 100% or the failure
     * state.
     */
    Handler progressHandler;
    Runnable progressRunnable;
    /**
     * Cache file named after the database; checkBackup sets it, and restoreDatabase downloads into
     * it and then hands it to Room, so checkBackup has to run first.
     */
    File savedFile;
    /**
     * Id of the first Drive search match, set only when a backup is found.
     */
    String driveFileId;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Built from a signed-in account in onCreate or handleSignInResult, and null until one of them
     * runs.
     */
    private DriveServiceHelper mDriveServiceHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locale and theme are applied before the layout is inflated so the inflated views use
        // them; both preference indexes default to 0, the first entry of each array.
        Common.setLocale(this, AllConstants.languageCode[Pref.getIntValue(this, "selected_language_position", 0)]);
        setTheme(AllConstants.THEME_STYLE[Pref.getIntValue(this, "selected_color_position", 0)]);
        restoreBinding = ActivityRestoreBinding.inflate(getLayoutInflater());
        setContentView(restoreBinding.getRoot());

        // With no stored account the sign-in screen is launched and the backup check waits for
        // handleSignInResult; otherwise the Drive helper is built at once and the check starts
        // here.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(getApplicationContext());
        if (account == null) {
            signIn();
        } else {
            mDriveServiceHelper = new DriveServiceHelper(DriveServiceHelper.getGoogleDriveService(getApplicationContext(), account, "appName"));
            checkBackup();
        }
        // The back button listener is attached on both paths, even while sign-in is still pending.
        setClickListener();
    }

    private void setClickListener() {
        PushDownAnim.setPushDownAnimTo(restoreBinding.imgBack).setScale(PushDownAnim.MODE_SCALE, 0.9f).setOnClickListener(v -> {
            if (v.getId() == R.id.img_back) {
                onBackPressed();
            }
        });
    }

    private void checkBackup() {
        try {
            // A cache copy left from an earlier run is removed, so the later download starts with
            // no file in place.
            savedFile = new File(getCacheDir(), AllConstants.DATABASE_NAME);
            if (savedFile.exists()) {
                savedFile.delete();
            }
            // The search is asynchronous; this listener runs when Drive answers, after checkBackup
            // has already returned.
            mDriveServiceHelper.searchFile(AllConstants.DATABASE_NAME, AllConstants.DATABASE_MIME).addOnCompleteListener(new OnCompleteListener<List<GoogleDriveFileHolder>>() {
                @Override
                public void onComplete(@NonNull Task<List<GoogleDriveFileHolder>> task) {
                    // A failed task, a null result and an empty list all show the same not-found
                    // texts, and no download starts.
                    if (!task.isSuccessful() || task.getResult() == null || task.getResult().size() == 0) {
                        restoreBinding.tvBackupStatus.setText(getString(R.string.backup_not_found));
                        restoreBinding.tvBackupInfo.setText(getString(R.string.backup_not_found_info));
                    } else {
                        // Only the first match is used when several files share the name.
                        driveFileId = task.getResult().get(0).getId();
                        long fileSize = task.getResult().get(0).getSize();
                        // Integer division rounds down to whole kilobytes: 5000 bytes shows 4 KB,
                        // and any file under 1024 bytes shows 0 KB.
                        restoreBinding.tvBackupSize.setText(getString(R.string.size) + " " + fileSize / 1024 + " KB");
                        restoreBinding.tvBackupStatus.setText(getString(R.string.backup_found));
                        restoreBinding.tvBackupInfo.setText(getString(R.string.backup_found_info));
                        // The restore starts as soon as a backup is found; no confirmation is
                        // asked on this path.
                        restoreDatabase(driveFileId);
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while setting up the search land here; failures reported
            // through the task are handled in the listener above.
            e.printStackTrace();
            restoreBinding.tvBackupStatus.setText(getString(R.string.backup_not_found));
            restoreBinding.tvBackupInfo.setText(getString(R.string.backup_not_found_info));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void signIn() {
        // The client is kept in a field and built only on the sign-in path.
        mGoogleSignInClient = buildGoogleSignInClient();
        startActivityForResult(mGoogleSignInClient.getSignInIntent(), REQUEST_CODE_SIGN_IN);
    }

    private GoogleSignInClient buildGoogleSignInClient() {
        // Asks for the Drive file scope, which covers files the app itself created or opened,
        // along with the account's email and profile.
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestScopes(Drive.SCOPE_FILE).requestEmail().requestProfile().build();
        return GoogleSignIn.getClient(getApplicationContext(), signInOptions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // A cancelled sign-in or a null intent is ignored, leaving the screen with its default
        // texts and no backup check.
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            if (resultCode == RESULT_OK && resultData != null) {
                handleSignInResult(resultData);
            }
        }
        super.onActivityResult(requestCode, resultCode, resultData);
    }

    private void handleSignInResult(Intent result) {
        // Reads the account from the returned intent asynchronously; only on success is the Drive
        // helper built and the backup check run.
        GoogleSignIn.getSignedInAccountFromIntent(result).addOnSuccessListener(new OnSuccessListener<GoogleSignInAccount>() {
            @Override
            public void onSuccess(GoogleSignInAccount googleSignInAccount) {
                Log.d(TAG, "Signed in as " + googleSignInAccount.getEmail());
                mDriveServiceHelper = new DriveServiceHelper(DriveServiceHelper.getGoogleDriveService(getApplicationContext(), googleSignInAccount, "appName"));
                checkBackup();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // A sign-in failure is only logged; the user sees no message.
                Log.e(TAG, "Unable to sign in.", e);
            }
        });
    }

    /**
     * Does nothing when there is no connection, and shows no message in that case. A download
     * failure hides the progress views and says so.
     */
    private void restoreDatabase(String fileId) {
        try {
            if (Common.checkInternetConnection(this)) {
                restoreBinding.tvCurrentProgress.setVisibility(View.VISIBLE);
                restoreBinding.progressbar.setVisibility(View.VISIBLE);
                // The Handler binds to the calling thread's looper, the main thread here, so the
                // posted runnable updates the views on the UI thread.
                progressHandler = new Handler();
                // With i starting at 0 and stepping by 10 against a bound of 8, the body runs once
                // and posts a single update that shows 0%.
                for (int i = 0; i <= 8; i += 10) {
                    // finalI gives the anonymous Runnable an effectively final copy of the loop
                    // counter.
                    int finalI = i;
                    progressRunnable = new Runnable() {
                        @Override
                        public void run() {
                            restoreBinding.progressbar.setProgress(finalI);
                            restoreBinding.tvCurrentProgress.setText(String.valueOf("Restoring data" + "(" + finalI + "%)"));
                        }
                    };
                    // The progress update lands one second later unless the download has ended
                    // by then.
                    progressHandler.postDelayed(progressRunnable, 1000);
                }
                // Writes the Drive file into savedFile; the listener runs when the download ends,
                // whether it succeeded or failed.
                mDriveServiceHelper.downloadFile(savedFile, fileId).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // Passing null removes every pending callback and message on this handler,
                        // so the queued progress text cannot overwrite the state set below.
                        progressHandler.removeCallbacksAndMessages(null);
                        if (task.isSuccessful()) {
                            restoreBinding.progressbar.setProgress(100);
                            restoreBinding.tvCurrentProgress.setText("Restoring data(100%)");
                            // The restored flag is set before the database is swapped, so it stays
                            // set even if a later step throws.
                            Pref.setBooleanValue(RestoreActivity.this, "isDatabaseRestored", true);
                            // The old database is deleted first because Room's createFromFile
                            // copies the file only when no database exists under that name. If it
                            // were kept, the downloaded copy would be ignored. The open instance is
                            // closed before its file goes.
                            if (DatabaseClient.databaseClient != null) {
                                DatabaseClient.databaseClient.close();
                            }
                            RestoreActivity.this.deleteDatabase(AllConstants.DATABASE_NAME);

                            // Rebuilds the shared instance seeded from the downloaded file, with
                            // main-thread queries allowed and the TRUNCATE journal mode.
                            DatabaseClient.databaseClient = Room.databaseBuilder(RestoreActivity.this, DatabaseClient.class, AllConstants.DATABASE_NAME).allowMainThreadQueries().setJournalMode(RoomDatabase.JournalMode.TRUNCATE).createFromFile(savedFile).build();

                            // Records the restore in the rebuilt database; Calendar.MONTH counts
                            // from 0, so March reads as 2 and is stored as 3.
                            DatabaseClient.getInstance(RestoreActivity.this).expenseManagerDao().addDatabaseHistory(new BackupRestoreHistory(AllConstants.RESTORE_OPERATION, System.currentTimeMillis(), Calendar.getInstance().get(Calendar.DATE), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE)));
                            startActivity(new Intent(RestoreActivity.this, MainActivity.class));
                            // finishAffinity closes this activity and those below it in the same
                            // task, so no screen opened before the restore stays on the stack
                            // under MainActivity.
                            finishAffinity();
                        } else {
                            // On failure the progress views are hidden and a toast is shown; the
                            // database and the restored flag are left unchanged.
                            restoreBinding.tvCurrentProgress.setVisibility(View.GONE);
                            restoreBinding.progressbar.setVisibility(View.GONE);
                            Toast.makeText(RestoreActivity.this, getString(R.string.something_went_wrong_pliase_try_again), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions thrown while checking the connection or starting the download are only
            // printed, and the screen keeps its current texts.
            e.printStackTrace();
        }
    }
}
