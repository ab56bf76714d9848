/*
 * Backs up the app's SQLite database file to the last signed-in account's Drive on each broadcast,
 * but only while the device has a connected network. It first writes a backup entry to the local
 * history table. It then searches Drive for a file with the database name and MIME type. With no
 * match it uploads the file; otherwise it deletes the first match and uploads once that delete
 * completes. Every Drive call is an asynchronous Task whose outcome is only logged, and exceptions
 * thrown during setup are caught and printed.
 */
package com.renrenix.records.expensemanage.notes.calculator.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.ammarptn.gdriverest.DriveServiceHelper;
import com.ammarptn.gdriverest.GoogleDriveFileHolder;
import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.BackupRestoreHistory;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.Calendar;
import java.util.List;

public class DriveBackupReceiver extends BroadcastReceiver {

    /**
     * Log tag used for every search, delete and upload outcome below.
     */
    private static final String TAG = "DriveBackupReceiver";
    private static int NID = 0;

    /**
     * Set on every broadcast and read inside the Task callbacks, which may run after onReceive has
     * returned.
     */
    private DriveServiceHelper mDriveServiceHelper;

    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            // getLastSignedInAccount returns null when no account is signed in, and any exception
            // thrown while building the Drive service falls through to the outer catch.
            final GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
            mDriveServiceHelper = new DriveServiceHelper(
                    DriveServiceHelper.getGoogleDriveService(
                            context, account, context.getString(R.string.app_name)));

            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Without an active, connected network nothing happens: no history row is written and
            // no Drive call is made.
            if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {
                // The history row is written before any upload starts, whatever the upload's
                // outcome. MONTH gets plus one because Calendar months count from 0, so a
                // broadcast on 5 March stores day 5, month 3.
                DatabaseClient.getInstance(context).expenseManagerDao().addDatabaseHistory(new BackupRestoreHistory(AllConstants.BACKUP_OPERATION, System.currentTimeMillis(), Calendar.getInstance().get(Calendar.DAY_OF_MONTH), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE)));

                // Resolved once and captured by both upload branches below.
                final File databaseFile = context.getDatabasePath(AllConstants.DATABASE_NAME).getAbsoluteFile();
                // The search looks for the name the backup is uploaded under, with the SQLite MIME
                // type. A failed search returns without uploading.
                mDriveServiceHelper.searchFile(AllConstants.DATABASE_NAME, AllConstants.DATABASE_MIME).addOnCompleteListener(new OnCompleteListener<List<GoogleDriveFileHolder>>() {
                    @Override
                    public void onComplete(Task<List<GoogleDriveFileHolder>> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }
                        // An empty result means there is no earlier backup. When there are several
                        // matches, only the first is deleted and replaced.
                        if (task.getResult().size() == 0) {
                            // no backup uploaded yet
                            mDriveServiceHelper.uploadFile(databaseFile, AllConstants.DATABASE_MIME, null).addOnCompleteListener(new OnCompleteListener<GoogleDriveFileHolder>() {
                                @Override
                                public void onComplete(Task<GoogleDriveFileHolder> task) {

                                }
                            }).addOnSuccessListener(new OnSuccessListener<GoogleDriveFileHolder>() {
                                @Override
                                public void onSuccess(GoogleDriveFileHolder googleDriveFileHolder) {
                                    Log.e(TAG, "onSuccess upload1: ");
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                    Log.e(TAG, "onFailure upload1: " + e.getMessage());
                                }
                            });
                        } else {
                            // backup already exists: delete it, then upload again
                            mDriveServiceHelper.deleteFolderFile(task.getResult().get(0).getId()).addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    Log.e(TAG, "onSuccess delete: ");
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                    Log.e(TAG, "onFailure delete: " + e.getMessage());
                                }
                            }).addOnCompleteListener(new OnCompleteListener<Void>() {
                                // onComplete fires whether the delete succeeded or failed, so the
                                // upload is attempted in either case.
                                @Override
                                public void onComplete(Task<Void> task) {
                                    mDriveServiceHelper.uploadFile(databaseFile, AllConstants.DATABASE_MIME, null).addOnCompleteListener(new OnCompleteListener<GoogleDriveFileHolder>() {
                                        @Override
                                        public void onComplete(Task<GoogleDriveFileHolder> task) {
                                            // A failed upload is logged by the failure listener.
                                        }
                                    }).addOnSuccessListener(new OnSuccessListener<GoogleDriveFileHolder>() {
                                        @Override
                                        public void onSuccess(GoogleDriveFileHolder googleDriveFileHolder) {
                                            Log.e(TAG, "onSuccess upload2: ");
                                        }
                                    }).addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(Exception e) {
                                            Log.e(TAG, "onFailure upload2: " + e.getMessage());
                                        }
                                    });
                                }
                            });
                        }
                    }
                }).addOnSuccessListener(new OnSuccessListener<List<GoogleDriveFileHolder>>() {
                    // Search success and failure are logged here separately from the onComplete
                    // handler above, which holds the upload logic.
                    @Override
                    public void onSuccess(List<GoogleDriveFileHolder> googleDriveFileHolders) {
                        Log.e(TAG, "onSuccess: search");
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e(TAG, "onFailure search: " + e.getMessage());
                    }
                });
            }
        } catch (Exception e) {
            // Ends the receiver on setup failures such as a missing system service or a Drive
            // client error. Failures of the asynchronous Tasks reach their own listeners instead.
            e.printStackTrace();
        }
    }
}
