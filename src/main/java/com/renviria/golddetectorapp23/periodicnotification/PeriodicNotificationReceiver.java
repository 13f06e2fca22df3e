package com.renviria.golddetectorapp23.periodicnotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The alarm set by PeriodicNotification.init: posts the notification and schedules the next one.
 */
public class PeriodicNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PeriodicNotification.show(context);
        PeriodicNotification.init(context);
    }
}
