package com.renrenix.records.expensemanage.notes.calculator;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.karumi.dexter.Dexter;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Shared by the tests: each Robolectric test gets a new application, so the cached database goes. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs what is queued on the main thread, as the app's looper would. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void resetDatabase() {
        if (DatabaseClient.databaseClient != null) {
            DatabaseClient.databaseClient.close();
            DatabaseClient.databaseClient = null;
        }
    }

    /** The user has granted storage; a permission request left open by an earlier test in this JVM is dropped, as a new process would. */
    public static void grantStorage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
    }
}
