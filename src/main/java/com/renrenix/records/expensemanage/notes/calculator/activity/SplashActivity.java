/*
 * Routes the app at launch to one of three screens. It first applies the saved language and colour
 * theme, then reads two stored flags to pick phone verification, the user setup screen or the main
 * screen, and finishes itself so back never returns to the splash.
 */
package com.renrenix.records.expensemanage.notes.calculator.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivitySplashBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;

public class SplashActivity extends AppCompatActivity {

    private static final String TAG = SplashActivity.class.getName();
    ActivitySplashBinding splashBinding;
    private SharedPreferences mSharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Language and theme are applied before the layout is inflated, because setTheme has no
        // effect on views that already exist. The stored positions index the constant arrays and
        // default to 0.
        Common.setLocale(SplashActivity.this, AllConstants.languageCode[Pref.getIntValue(SplashActivity.this, "selected_language_position", 0)]);
        setTheme(AllConstants.THEME_STYLE[Pref.getIntValue(this, "selected_color_position", 0)]);
        splashBinding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(splashBinding.getRoot());
        openFirstScreen();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Verification is checked first, so an unverified user goes to MobileVerificationActivity even
     * if isUserLogin is true. A verified user without the login flag gets UserActivity, and only
     * when both flags are true does MainActivity open.
     */
    private void openFirstScreen() {
        if (!Pref.getBooleanValue(SplashActivity.this, "isUserVerified", false)) {
            startActivity(new Intent(SplashActivity.this, MobileVerificationActivity.class));
        } else if (!Pref.getBooleanValue(SplashActivity.this, "isUserLogin", false)) {
            startActivity(new Intent(SplashActivity.this, UserActivity.class));
        } else {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        }
        // Runs in all three branches and removes the splash from the back stack.
        finish();
    }
}
