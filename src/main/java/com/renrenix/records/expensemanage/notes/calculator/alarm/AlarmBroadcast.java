/*
 * Turns an alarm broadcast into a high-priority notification whose title is the "category" extra
 * and whose text is the "description" extra. A category of "Income" or "Expense", matched without
 * regard to case, makes a tap open AddTransactionActivity with that transaction_type. Any other
 * category gets an empty intent. An exception, such as missing extras making category null, is
 * caught and printed, and no notification is posted.
 */
package com.renrenix.records.expensemanage.notes.calculator.alarm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.activity.AddTransactionActivity;

public class AlarmBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            String desc = bundle.getString("description");
            String category = bundle.getString("category");

            // Starts empty so that the PendingIntent below always has an intent, even when the
            // category matches neither branch.
            Intent notificationIntent = new Intent();
            if (category.equalsIgnoreCase("Income")) {
                notificationIntent = new Intent(context, AddTransactionActivity.class);
                notificationIntent.putExtra("transaction_type", "Income");
            } else if (category.equalsIgnoreCase("Expense")) {
                notificationIntent = new Intent(context, AddTransactionActivity.class);
                notificationIntent.putExtra("transaction_type", "Expense");
            }


            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets this pending intent be sent only once. The category as request code
            // keeps an untapped notification of the other type from lending its intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, category.hashCode(), notificationIntent,
                    PendingIntent.FLAG_ONE_SHOT);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Created with "notify_001", but on Android O and later the channel id is replaced
            // below with "channel_id", which is the channel actually created.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "notify_001");
            builder.setSmallIcon(R.drawable.app_icon);
            builder.setAutoCancel(true);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.build();
            builder.setContentTitle(category);
            builder.setContentText(desc);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon));
            builder.setContentIntent(pendingIntent);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists does not reset its importance or
                // vibration, so this can safely run on every broadcast.
                NotificationChannel channel = new NotificationChannel("channel_id", "channel name", NotificationManager.IMPORTANCE_HIGH);
                channel.enableVibration(true);
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId("channel_id");
            }
            // Uses fixed id 1, so each new reminder replaces the previous one in the notification
            // shade instead of stacking.
            notificationManager.notify(1, builder.build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
