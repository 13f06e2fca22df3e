/*
 * Keeps at most one pending alarm under request code ID: init either cancels that alarm or sets it
 * again, and show builds a notification from remote-config strings and posts it under the same ID.
 * Both init calls build an equal PendingIntent, with the same receiver and request code. Because
 * of that, setting the alarm again replaces the earlier one rather than adding a second. The small
 * icon comes from the PeriodicNotificationApp instance when one has been built, otherwise from a
 * platform drawable.
 */
package com.renviria.golddetectorapp23.periodicnotification;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.Keep;
import androidx.core.app.NotificationCompat;

import com.renviria.golddetectorapp23.config.RemoteConfigHelper;
import com.renviria.golddetectorapp23.core.MymUtils;

import java.util.concurrent.TimeUnit;

/**
 * A notification every notif_days days while notif_enable holds. init schedules the next one with
 * AlarmManager; PeriodicNotificationReceiver posts it when due and schedules the one after.
 */
public class PeriodicNotification {

    /**
     * Serves as both the PendingIntent request code and the notification id, so each new
     * notification replaces the previous one.
     */
    public static final int ID = 589243;
    public static final String CHANNEL_ID = "periodic";
    private static final String CHANNEL_NAME = "Reminders";

    /**
     * Reached by reflection from NotificationUtils.
     */
    @Keep
    public static void init(Context context) {
        // With an invalid context nothing is scheduled or cancelled.
        if (MymUtils.isContextInvalid(context)) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Built before the config check so the same PendingIntent can also be used to cancel when
        // notifications are off.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, ID, new Intent(context, PeriodicNotificationReceiver.class),
                MymUtils.getFlagUpdateCurrent());
        RemoteConfigHelper.Configs configs = RemoteConfigHelper.getConfigs();
        // Switching notif_enable off remotely cancels any alarm already set.
        if (!configs.getBoolean("notif_enable")) {
            alarmManager.cancel(pendingIntent);
            return;
        }
        // Counts from now on the elapsed-realtime clock, e.g. notif_days 3 gives now plus
        // 259,200,000 ms.
        long due = SystemClock.elapsedRealtime() + TimeUnit.DAYS.toMillis(configs.getLong("notif_days"));
        // ELAPSED_REALTIME does not wake the device, so a due alarm is delivered once it is next
        // awake; set is also inexact on newer API levels.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, due, pendingIntent);
    }

    static void show(Context context) {
        PeriodicNotificationApp app = PeriodicNotificationApp.getInstance();
        // Uses a platform icon when PeriodicNotificationApp was never built.
        int iconSmall = app != null ? app.getIconSmall() : android.R.drawable.sym_action_chat;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; creating one again with the same id does not add a
        // second channel, so this can run on every show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
        }
        RemoteConfigHelper.Configs configs = RemoteConfigHelper.getConfigs();
        // The app's launcher activity (SplashActivity).
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(iconSmall)
                .setContentTitle(configs.getString("notif_title"))
                .setTicker(configs.getString("notif_ticker"))
                .setContentText(configs.getString("notif_content"))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, ID, intent, MymUtils.getFlagUpdateCurrent()));
        manager.notify(ID, builder.build());
    }
}
