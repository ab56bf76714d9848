/*
 * Lets a verified user start fresh, restore from a backup or skip setup. Every tap first needs an
 * internet connection and the value returned by checkStoragePermission. The first two buttons open
 * ChooseAccountActivity with an integer type extra. Skip marks the user as logged in and makes
 * MainActivity the only activity. After any accepted tap, a task posted to the main thread obtains
 * the DatabaseClient instance for this context.
 */
package com.renrenix.records.expensemanage.notes.calculator.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivityUserBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.List;

public class UserActivity extends AppCompatActivity {

    ActivityUserBinding userBinding;
    /**
     * Set to true by the Dexter listener once all storage permissions are granted. The shown code
     * never resets it to false.
     */
    boolean isPermissionGranted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Common.setLocale(this, AllConstants.languageCode[Pref.getIntValue(UserActivity.this, "selected_language_position", 0)]);
        setTheme(AllConstants.THEME_STYLE[Pref.getIntValue(this, "selected_color_position", 0)]);
        userBinding = ActivityUserBinding.inflate(getLayoutInflater());
        setContentView(userBinding.getRoot());
        setClickListener();
    }

    private void setClickListener() {
        PushDownAnim.setPushDownAnimTo(userBinding.tvNewUser, userBinding.tvExistUser, userBinding.btnSkip)
                .setScale(PushDownAnim.MODE_SCALE, 0.9f).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The && short-circuits, so the permission request is only made when a
                        // connection is present. If either check fails the tap starts nothing
                        // here.
                        if (Common.checkInternetConnection(UserActivity.this) && checkStoragePermission()) {

                            int id = view.getId();
                            if (id == R.id.tv_new_user) {
                                Intent freshInstall = new Intent(UserActivity.this, ChooseAccountActivity.class);
                                // The extra tells the two paths into the same activity apart: 0
                                // here for a new user, 1 below for importing a backup.
                                freshInstall.putExtra("type", 0);
                                startActivity(freshInstall);
                            } else if (id == R.id.tv_exist_user) {
                                Intent importBackup = new Intent(UserActivity.this, ChooseAccountActivity.class);
                                importBackup.putExtra("type", 1);
                                startActivity(importBackup);
                            } else if (id == R.id.btn_skip) {
                                startActivity(new Intent(UserActivity.this, MainActivity.class));
                                // With isUserLogin true, SplashActivity goes straight to
                                // MainActivity on later launches.
                                Pref.setBooleanValue(UserActivity.this, "isUserLogin", true);
                                finishAffinity();
                            }

                            // Handler() with no argument binds to the calling thread's looper,
                            // here the main thread. The database instance is therefore obtained
                            // after this click handler returns. Any exception is caught and only
                            // printed.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        DatabaseClient.getInstance(UserActivity.this);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Requests read and write external storage from Dexter together. The listener sets
     * isPermissionGranted only when all are granted. If any is permanently denied it shows a toast
     * pointing to settings, and a rationale prompt just continues the request. The method returns
     * the field's current value.
     */
    private boolean checkStoragePermission() {
        Dexter.withContext(this).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            isPermissionGranted = true;
                        } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            Toast.makeText(UserActivity.this, "Grant storage permission in setting", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).check();

        return isPermissionGranted;
    }
}
