/*
 * Offers to restore a database backup from Google Drive once the user is signed in with Google.
 * Control runs from onResume to signIn, onActivityResult, handleSignInResult and then checkBackup,
 * or straight to checkBackup when an account is already signed in. checkBackup fills savedFile and
 * driveFileId and shows the Restore button only when a backup is found, and the restore click
 * relies on both fields. A successful download replaces the local Room database with the
 * downloaded file. Skip, or dismissing the dialog after a restore, opens MainActivity and finishes
 * the task's activities.
 */
package com.renrenix.records.expensemanage.notes.calculator.activity;

import android.app.Activity;
import android.app.Dialog;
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
import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivityImportBackupBinding;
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

import java.io.File;
import java.util.List;

public class ImportBackupActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ImportBackupActivity";

    /**
     * Request code for the sign-in activity; onActivityResult acts only on this code.
     */
    private static final int REQUEST_CODE_SIGN_IN = 1;

    /**
     * Null until an account is known; it is set either in onResume or after a successful sign-in,
     * always just before checkBackup.
     */
    private DriveServiceHelper mDriveServiceHelper;

    private GoogleSignInClient mGoogleSignInClient;

    /**
     * Cache location the backup is downloaded to and then copied from by Room; set by checkBackup.
     */
    File savedFile;

    /**
     * Drive id of the first search match; the restore click downloads this file.
     */
    String driveFileId;

    /**
     * Set when sign-in returns without a result. Without it, every resume after backing out of
     * sign-in would start sign-in again.
     */
    boolean signInCancelled;

    ActivityImportBackupBinding importBinding;

    /**
     * Posts the progress step during a restore; onDestroy removes the last posted step.
     */
    Handler progressHandler;
    Runnable progressRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.setLocale(ImportBackupActivity.this, AllConstants.languageCode[Pref.getIntValue(ImportBackupActivity.this, "selected_language_position", 0)]);
        setTheme(AllConstants.THEME_STYLE[Pref.getIntValue(this, "selected_color_position", 0)]);
        importBinding = ActivityImportBackupBinding.inflate(getLayoutInflater());
        setContentView(importBinding.getRoot());

        // The isUserLogin preference is set every time this screen is created, before sign-in and
        // whether or not it succeeds.
        Pref.setBooleanValue(ImportBackupActivity.this, "isUserLogin", true);

        importBinding.btnRestore.setOnClickListener(this);
        importBinding.btnSkip.setOnClickListener(this);
    }

    private void checkBackup() {
        try {
            // A copy left in the cache by an earlier run is removed before a new search.
            savedFile = new File(getCacheDir(), AllConstants.DATABASE_NAME);
            if (savedFile.exists()) {
                savedFile.delete();
            }
            // Searches Drive by the database file name and MIME type; the listener runs when the
            // search ends, whether it succeeded or not.
            mDriveServiceHelper.searchFile(AllConstants.DATABASE_NAME, AllConstants.DATABASE_MIME).addOnCompleteListener(new OnCompleteListener<List<GoogleDriveFileHolder>>() {
                @Override
                public void onComplete(@NonNull Task<List<GoogleDriveFileHolder>> task) {
                    // A failed task, a null result or an empty list all show the not-found texts
                    // and hide Restore.
                    if (!task.isSuccessful() || task.getResult() == null || task.getResult().size() == 0) {
                        importBinding.tvBackupStatus.setText(getString(R.string.backup_not_found));
                        importBinding.tvBackupInfo.setText(getString(R.string.backup_not_found_info));
                        importBinding.btnRestore.setVisibility(View.GONE);
                    } else {
                        // Only the first match is used when several files have that name.
                        driveFileId = task.getResult().get(0).getId();

                        long fileSize = task.getResult().get(0).getSize();
                        // Integer division rounds the size down to whole KB: 2500 bytes shows 2
                        // KB, and anything under 1024 bytes shows 0 KB.
                        importBinding.tvBackupSize.setText(getString(R.string.size) + " " + fileSize / 1024 + " KB");
                        importBinding.tvBackupStatus.setText(getString(R.string.backup_found));
                        importBinding.tvBackupInfo.setText(getString(R.string.backup_found_info));
                        importBinding.btnRestore.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // An exception while starting the search leads to the same not-found state.
            importBinding.tvBackupStatus.setText(getString(R.string.backup_not_found));
            importBinding.tvBackupInfo.setText(getString(R.string.backup_not_found_info));
            importBinding.btnRestore.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_restore:
                try {
                    // Without a connection the click does nothing and shows no message.
                    if (Common.checkInternetConnection(ImportBackupActivity.this)) {
                        importBinding.tvCurrentProgress.setVisibility(View.VISIBLE);
                        importBinding.progressbar.setVisibility(View.VISIBLE);
                        progressHandler = new Handler();

                        // i starts at 0 and the next value, 10, is past the bound 8, so the body
                        // runs once and posts one step that shows 0%.
                        for (int i = 0; i <= 8; i = i + 10) {
                            int finalI = i;
                            progressRunnable = new Runnable() {
                                @Override
                                public void run() {

                                    importBinding.progressbar.setProgress(finalI);

                                    importBinding.tvCurrentProgress.setText(String.valueOf("Restoring data(" + finalI + "%)"));

                                }
                            };

                            // The step runs one second later on the thread that created the
                            // handler, here the main thread that handles clicks.
                            progressHandler.postDelayed(progressRunnable, 1000);
                        }

                        // Downloads the file found by checkBackup into savedFile; the listener
                        // runs on either outcome.
                        mDriveServiceHelper.downloadFile(savedFile, driveFileId).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                // A pending progress step must not overwrite the final state.
                                progressHandler.removeCallbacksAndMessages(null);
                                if (task.isSuccessful()) {
                                    importBinding.progressbar.setProgress(100);
                                    importBinding.tvCurrentProgress.setText("Restoring data(100%)");
                                    // The isDatabaseRestored preference is set before the database
                                    // is swapped.
                                    Pref.setBooleanValue(ImportBackupActivity.this, "isDatabaseRestored", true);
                                    // Room copies the file given to createFromFile only when no
                                    // database file exists yet, so the current database is deleted
                                    // first, after the open instance is closed.
                                    if (DatabaseClient.databaseClient != null) {
                                        DatabaseClient.databaseClient.close();
                                    }
                                    // deleteDatabase removes the database file together with its
                                    // journal files.
                                    deleteDatabase(AllConstants.DATABASE_NAME);
                                    // The new instance allows main-thread queries and uses
                                    // TRUNCATE journal mode. It is stored in the shared static
                                    // field in place of the closed one, and it copies in the
                                    // downloaded data when first opened.
                                    DatabaseClient.databaseClient = Room.databaseBuilder(ImportBackupActivity.this,
                                                    DatabaseClient.class, AllConstants.DATABASE_NAME)
                                            .allowMainThreadQueries()
                                            .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                                            .createFromFile(savedFile)
                                            .build();
                                    // The dialog's text is set to the restored message, and its
                                    // button only dismisses it.
                                    Dialog dialog = new Dialog(ImportBackupActivity.this);
                                    Common.showDialog(R.layout.dialog_instruction, dialog, true);
                                    ((MaterialTextView) dialog.findViewById(R.id.tv_instruction)).setText(getString(R.string.your_data_successfully_restored));
                                    dialog.findViewById(R.id.btn_dismiss).setOnClickListener(view1 -> dialog.dismiss());
                                    // Whichever way the dialog is dismissed, MainActivity opens
                                    // and finishAffinity closes this activity and those below it
                                    // with the same affinity, so no earlier screen is returned to.
                                    dialog.setOnDismissListener(dialogInterface -> {
                                        startActivity(new Intent(ImportBackupActivity.this,MainActivity.class));
                                        finishAffinity();
                                    });
                                } else {
                                    // A failed download restores nothing and says so.
                                    importBinding.tvCurrentProgress.setVisibility(View.GONE);
                                    importBinding.progressbar.setVisibility(View.GONE);
                                    Toast.makeText(ImportBackupActivity.this, getString(R.string.something_went_wrong_pliase_try_again), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_skip:
                // Skip opens MainActivity without restoring and finishes the task's activities in
                // the same way.
                startActivity(new Intent(ImportBackupActivity.this,MainActivity.class));
                finishAffinity();
                break;
        }
    }

    /**
     * Runs on every resume. With no signed-in account it starts sign-in, unless the user has
     * cancelled it; otherwise it builds the Drive helper and searches again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Returns null when no Google account is signed in for the app.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(getApplicationContext());
        if (account == null) {
            if (!signInCancelled) {
                signIn();
            }
        } else {
            mDriveServiceHelper = new DriveServiceHelper(
                    DriveServiceHelper.getGoogleDriveService(getApplicationContext(), account, "appName"));
            checkBackup();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void signIn() {
        mGoogleSignInClient = buildGoogleSignInClient();
        // The result comes back through onActivityResult under REQUEST_CODE_SIGN_IN.
        startActivityForResult(mGoogleSignInClient.getSignInIntent(), REQUEST_CODE_SIGN_IN);
    }

    /**
     * Build a Google SignIn client.
     */
    private GoogleSignInClient buildGoogleSignInClient() {
        // Asks for the Drive file scope, which covers files this app creates or opens, plus email
        // and profile.
        GoogleSignInOptions signInOptions =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestScopes(Drive.SCOPE_FILE)
                        .requestEmail()
                        .requestProfile()
                        .build();
        return GoogleSignIn.getClient(getApplicationContext(), signInOptions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        switch (requestCode) {
            case REQUEST_CODE_SIGN_IN:
                // A cancelled sign-in, or a result with no data, is not started again on resume.
                if (resultCode == Activity.RESULT_OK && resultData != null) {
                    // The account is read from the result data asynchronously in
                    // handleSignInResult.
                    handleSignInResult(resultData);
                } else {
                    signInCancelled = true;
                }
                break;

        }

        // Every result, handled or not, is also passed to the superclass.
        super.onActivityResult(requestCode, resultCode, resultData);
    }

    /**
     * Handles the {@code result} of a completed sign-in activity initiated from {@link
     * #startActivityForResult(Intent, int)}.
     */
    private void handleSignInResult(Intent result) {
        GoogleSignIn.getSignedInAccountFromIntent(result)
                .addOnSuccessListener(new OnSuccessListener<GoogleSignInAccount>() {
                    @Override
                    public void onSuccess(GoogleSignInAccount googleSignInAccount) {
                        // Logs the account email, then builds the Drive helper for this account
                        // and searches for a backup.
                        Log.d(TAG, "Signed in as " + googleSignInAccount.getEmail());

                        mDriveServiceHelper = new DriveServiceHelper(
                                DriveServiceHelper.getGoogleDriveService(getApplicationContext(), googleSignInAccount, "appName"));
                        checkBackup();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Failure is only logged. signInCancelled stays false, so a later resume
                        // with no account starts sign-in again.
                        Log.e(TAG, "Unable to sign in.", e);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressHandler != null) {
            // Removes a progress step that is still pending, so it doesn't touch views after
            // destroy.
            progressHandler.removeCallbacks(progressRunnable);
        }
    }
}
