/*
 * Checks where the splash screen sends the user for three combinations of the saved flags
 * isUserVerified and isUserLogin. Neither set opens mobile verification, verified only opens the
 * user screen, and both set open the main screen.
 */
package com.renrenix.records.expensemanage.notes.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.renrenix.records.expensemanage.notes.calculator.activity.MainActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.MobileVerificationActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.SplashActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.UserActivity;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    /**
     * Both flags are written on every call before the splash is built, so no call depends on what
     * an earlier one left in Pref.
     */
    private Intent routeFrom(boolean verified, boolean loggedIn) {
        Pref.setBooleanValue(RuntimeEnvironment.getApplication(), "isUserVerified", verified);
        Pref.setBooleanValue(RuntimeEnvironment.getApplication(), "isUserLogin", loggedIn);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // By the end of setup the splash has already chosen its target and is finishing, so its
        // start intent can be read straight from the shadow.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void eachSavedStateOpensItsScreen() {
        assertEquals(MobileVerificationActivity.class.getName(), routeFrom(false, false).getComponent().getClassName());
        assertEquals(UserActivity.class.getName(), routeFrom(true, false).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), routeFrom(true, true).getComponent().getClassName());
    }
}
