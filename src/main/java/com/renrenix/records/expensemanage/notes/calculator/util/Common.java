/*
 * Static helpers for the screens: a centred dialog setup, conversion between "dd-MM-yyyy" strings
 * and epoch milliseconds, localized month names, currency symbols, a connectivity check, icon
 * loading from the asset folders, and switching the app locale. checkInternetConnection builds its
 * warning through showDialog, and getDrawableFromStream picks its folder from the AllConstants
 * transaction codes. The two date methods share one pattern and the device's default time zone, so
 * a value parsed by one formats back to the same string with the other.
 */
package com.renrenix.records.expensemanage.notes.calculator.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.renrenix.records.expensemanage.notes.calculator.R;

import java.io.InputStream;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Common {

    /**
     * Must run before any findViewById on the dialog, because setContentView inflates the layout
     * here. The one flag controls both outside-touch and back-button cancelling, so false leaves
     * only the layout's own buttons able to close it. The transparent window background lets the
     * layout's own background shape show at its wrap-content size.
     */
    public static void showDialog(int view, Dialog customDialog, boolean isOutSideTouchCancelable) {
        customDialog.setContentView(view);
        customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customDialog.setCanceledOnTouchOutside(isOutSideTouchCancelable);
        customDialog.setCancelable(isOutSideTouchCancelable);
        customDialog.getWindow().setLayout(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        customDialog.getWindow().setGravity(Gravity.CENTER);
        customDialog.show();
    }

    /**
     * Returns local midnight of the parsed day in epoch milliseconds, using the default time zone.
     * A string that cannot be parsed is logged and yields 0, the same value as the epoch itself.
     * SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls into the
     * next month instead of failing.
     */
    @SuppressLint("SimpleDateFormat")
    public static long getTimeStampFromDate(String transDate) {
        long time = 0;
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date date = dateFormat.parse(transDate);
            if (date != null) {
                time = date.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Inverse of getTimeStampFromDate: the time of day is dropped and the day is taken in the
     * default time zone, so a midnight value from that method formats back to its original string.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDateFromTimeStamp(long timeStamp) {
        Timestamp ts = new Timestamp(timeStamp);
        Date date = new Date(ts.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        return sdf.format(date);
    }

    /**
     * Expects a 1-based month (1 gives R.string.january), unlike Calendar.MONTH's 0-based values;
     * anything outside 1 to 12 returns an empty string.
     */
    public static String getMonthName(Context context, int month) {
        String monthName = "";
        switch (month) {
            case 1:
                monthName = context.getString(R.string.january);
                break;
            case 2:
                monthName = context.getString(R.string.february);
                break;
            case 3:
                monthName = context.getString(R.string.march);
                break;
            case 4:
                monthName = context.getString(R.string.april);
                break;
            case 5:
                monthName = context.getString(R.string.may);
                break;
            case 6:
                monthName = context.getString(R.string.june);
                break;
            case 7:
                monthName = context.getString(R.string.july);
                break;
            case 8:
                monthName = context.getString(R.string.august);
                break;
            case 9:
                monthName = context.getString(R.string.september);
                break;
            case 10:
                monthName = context.getString(R.string.october);
                break;
            case 11:
                monthName = context.getString(R.string.november);
                break;
            case 12:
                monthName = context.getString(R.string.december);
                break;
            default:
                break;
        }
        return monthName;
    }

    /**
     * Five dollar currencies share "$"; any code not listed returns an empty string. A null code
     * throws NullPointerException, as any switch on a String does.
     */
    public static String getCurrencySymbol(String currency) {
        String symbol = "";
        switch (currency) {
            case "USD":
            case "CAD":
            case "AUD":
            case "HKD":
            case "NZD":
                symbol = "$";
                break;
            case "INR":
                symbol = "₹";
                break;
            case "PKR":
                symbol = "₨";
                break;
            case "SAR":
                symbol = "﷼";
                break;
            case "CNY":
                symbol = "¥";
                break;
            case "RUB":
                symbol = "₽";
                break;
            case "GBP":
                symbol = "£";
                break;
            default:
                break;
        }
        return symbol;
    }

    /**
     * Returns false and shows a warning dialog when there is no active network or it is not
     * connected; otherwise returns true without showing anything.
     */
    public static boolean checkInternetConnection(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager.getActiveNetworkInfo() == null|| !connectivityManager.getActiveNetworkInfo().isConnected()) {
            Dialog internetConnectionDialog = new Dialog(context);
            // Passing false disables outside-touch and back-button cancel, so only btn_dismiss
            // closes the warning.
            Common.showDialog(R.layout.dialog_check_internet, internetConnectionDialog, false);
            internetConnectionDialog.findViewById(R.id.btn_dismiss).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    internetConnectionDialog.dismiss();
                }
            });
            return false;
        }
        return true;
    }

    /**
     * Income icons are read from "Income/name" and expense icons from "Expense/name" under the
     * assets. A missing file or read error is logged and the method returns null.
     */
    public static Drawable getDrawableFromStream(Context context, int type, String name){
        Drawable drawable = null;
        try {
            InputStream stream = null;
            if (type ==AllConstants.INCOME_TRANSACTION ) {
                stream = context.getAssets().open("Income/" + name);
            } else if (type == AllConstants.EXPENSE_TRANSACTION) {
                stream = context.getAssets().open("Expense/" + name);
            }
            drawable = Drawable.createFromStream(stream, null);
            if (stream != null) {
                stream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * The language is a code such as "bn" from AllConstants.languageCode. Both the JVM default
     * locale and the context's resource configuration are changed, so strings looked up afterwards
     * come from the matching values folder.
     */
    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
