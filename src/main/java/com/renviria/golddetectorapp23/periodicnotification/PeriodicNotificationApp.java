package com.renviria.golddetectorapp23.periodicnotification;

import android.app.Application;
import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

/**
 * Holds the settings of the periodic notification, set once from the application. When and what
 * it shows come from the remote config (notif_enable, notif_days, notif_title, notif_ticker,
 * notif_content); PeriodicNotification does the work.
 */
public class PeriodicNotificationApp {

    private static PeriodicNotificationApp INSTANCE;

    private final Context context;
    private final int iconSmall;

    private PeriodicNotificationApp(Context context, int iconSmall) {
        this.context = context;
        this.iconSmall = iconSmall;
    }

    public static PeriodicNotificationApp getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public int getIconSmall() {
        return iconSmall;
    }

    public static class Builder {

        private final Application application;
        private int iconSmall;

        public Builder(@NonNull Application application) {
            this.application = application;
        }

        public Builder iconSmall(@DrawableRes int id) {
            this.iconSmall = id;
            return this;
        }

        public PeriodicNotificationApp build() {
            // 0 means unset; a notification needs a small icon.
            if (iconSmall == 0) {
                iconSmall = android.R.drawable.sym_action_chat;
            }
            INSTANCE = new PeriodicNotificationApp(application.getApplicationContext(), iconSmall);
            return INSTANCE;
        }
    }
}
