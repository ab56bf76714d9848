/*
 * Static wrapper over one private SharedPreferences file named after the package plus
 * "_PREF_FILE". Each accessor calls openPref to load the file into the static field, reads or
 * edits one key, then sets the field back to null. Writes go through apply(), which updates the
 * in-memory values at once and saves to disk in the background. Only the string, float and setter
 * paths return early on a null context; the others go straight to openPref.
 */
package com.renrenix.records.expensemanage.notes.calculator.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Pref {

    private static SharedPreferences sharedPreferences = null;

    /**
     * Any exception from getSharedPreferences is swallowed, leaving the field unchanged.
     */
    private static void openPref(Context context) {
        try {
            sharedPreferences = context.getSharedPreferences(context.getPackageName()
                    + "_PREF_FILE", Context.MODE_PRIVATE);
        } catch (Exception ignored) {
        }
    }

    /**
     * Removes every key in this file.
     */
    public static void clearValue(Context context) {
        openPref(context);
        sharedPreferences.edit().clear().apply();
        sharedPreferences = null;
    }

    public static String getStringValue(Context context, String key, String defaultValue) {

        if (context == null || key == null) {
            return defaultValue;
        }

        openPref(context);
        // A key stored under a different type makes SharedPreferences throw ClassCastException
        // here instead of returning the default.
        String value = sharedPreferences.getString(key, defaultValue);
        sharedPreferences = null;
        return value;
    }

    public static void setStringValue(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        openPref(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
        sharedPreferences = null;
    }

    public static void setIntValue(Context context, String key, int value) {
        if (context == null) {
            return;
        }

        openPref(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
        sharedPreferences = null;
    }

    /**
     * Unlike getStringValue, there is no null check on context or key before the file is opened.
     */
    public static int getIntValue(Context context, String key, int defaultValue) {
        openPref(context);
        int value = sharedPreferences.getInt(key, defaultValue);
        sharedPreferences = null;
        return value;
    }

    /**
     * The Float default is unboxed for getFloat, so a null default throws NullPointerException
     * once the file is opened.
     */
    public static Float getFloatValue(Context context, String key, Float defaultValue) {

        if (context == null || key == null) {
            return defaultValue;
        }

        openPref(context);
        Float value = sharedPreferences.getFloat(key, defaultValue);
        sharedPreferences = null;
        return value;
    }

    /**
     * The Float value is unboxed by putFloat, so a null value throws NullPointerException.
     */
    public static void setFloatValue(Context context, String key, Float value) {
        if (context == null) {
            return;
        }
        openPref(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(key, value);
        editor.apply();
        sharedPreferences = null;
    }

    public static void setLongValue(Context context, String key, long value) {
        openPref(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
        sharedPreferences = null;
    }

    public static long getLongValue(Context context, String key, long defaultValue) {
        openPref(context);
        long value = sharedPreferences.getLong(key, defaultValue);
        sharedPreferences = null;
        return value;
    }

    /**
     * Like getIntValue, this reads without first checking context or key.
     */
    public static boolean getBooleanValue(Context context, String key, boolean defaultValue) {

        openPref(context);
        boolean value = sharedPreferences.getBoolean(key, defaultValue);
        sharedPreferences = null;
        return value;
    }

    public static void setBooleanValue(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        openPref(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
        sharedPreferences = null;
    }
}
