/*
 * Posts the daily reminder notification, which opens MainActivity and asks the user to add income
 * and expense details. A counter stored in shared preferences under "noti_count" gives each
 * posting its own notification id, so earlier reminders stay in the shade. On every broadcast the
 * counter is read, used, incremented and written back.
 */
package com.renrenix.records.expensemanage.notes.calculator.alarm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.activity.MainActivity;

public class DailyReceiver extends BroadcastReceiver {
    /**
     * Reloaded from preferences at the start of each broadcast, so the stored value, not this
     * static field, carries the count between broadcasts.
     */
    private static int notificationId = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences sharedpreferences = context.getSharedPreferences("draw_tree_shared_prefs", Context.MODE_PRIVATE);
        notificationId = sharedpreferences.getInt("noti_count", 0);
        long when = System.currentTimeMillis();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every reminder and
        // refreshes its contents each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The channel id is built from app_name the same way as the channel created below, so the
        // two strings must stay in step for the notification to appear on O and later.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, context.getResources().getString(R.string.app_name) + " ChannelId")
                        .setSmallIcon(R.drawable.app_icon)
                        .setContentTitle(context.getText(R.string.app_name))
                        .setContentText("Don't forget to add income and expense detail")
                        .setSound(alarmSound)
                        .setWhen(when)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later, the channel's settings rather than the builder's sound and vibration
            // decide how the notification alerts.
            NotificationChannel channel = new NotificationChannel(context.getResources().getString(R.string.app_name) + " ChannelId", context.getResources().getString(R.string.app_name) + " Channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(notificationId, builder.build());
        notificationManager.notify(notificationId, builder.build());
        // Incremented after posting, so the first reminder uses id 0, the next broadcast uses id
        // 1, and so on.
        notificationId++;
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("noti_count", notificationId);
        // commit writes synchronously, so the new count is stored before onReceive returns and the
        // receiver can be torn down.
        editor.commit();
    }
}
