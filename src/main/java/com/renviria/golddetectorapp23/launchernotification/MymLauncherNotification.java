/*
 * Posts an ongoing notification whose six slots each open a shortcut, built from an app-supplied
 * list of custom items plus the built-in phone, alarm, calendar, gallery, messages and contacts
 * entries. Builder gathers the channel, small icon, items, group and remote-config key, and
 * build() stores the result as the single static instance. checkAndDisplay shows the notification
 * only when the saved switch (default on), the remote-config flag and the post-notification
 * permission are all true, and cancels it otherwise. setStatus saves the switch and then calls
 * checkAndDisplay. Each render rebuilds the static launcherItems list, which getLauncherItem and
 * the click wiring read in slot order.
 */
package com.renviria.golddetectorapp23.launchernotification;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;

import com.renviria.golddetectorapp23.config.RemoteConfigHelper;
import com.renviria.golddetectorapp23.core.BaseHelper;
import com.renviria.golddetectorapp23.core.MymUtils;
import com.renviria.golddetectorapp23.utils.MymPermissionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MymLauncherNotification extends BaseHelper {
    private final static String PREF_FILE_NAME = "notif_helper_prefs";
    private final static String LAUNCHER_NOTIF = "launcher_notif";

    /**
     * Replaced by every build(); it is null until then, and getInstance only logs in that case.
     */
    private static MymLauncherNotification INSTANCE;

    private final String channelId;
    private final String channelName;
    /**
     * Rebuilt on each createNotification with resolvable defaults first, then the custom items, so
     * for the shown defaults its order matches slot order.
     */
    private static List<LNItem> launcherItems;
    /**
     * The list given to the latest constructor, held by reference, so later edits to the caller's
     * list show up in the next render.
     */
    private static List<LNItem> customLauncherItems;
    private final int iconSmall;
    /**
     * Set from the size of the current custom list on each createNotification, so the defaults
     * always leave room for every custom item.
     */
    private static int appItemsCount;
    private String enableKey;
    private String groupName;

    public static class Builder {

        private final WeakReference<Context> context;
        private String channelId = "easy_access";
        private String channelName = "Easy Access";
        private int iconSmall;
        private int iconLarge;
        private String groupName;
        private List<LNItem> launcherItems = new ArrayList<>();
        private Intent intent;
        private String enableKey = "launcher_notif_enable";


        public Builder(@NonNull Application application, String channelId, String channelName) {
            context = new WeakReference<>(application.getApplicationContext());
            this.channelId = channelId;
            this.channelName = channelName;
        }

        public Builder(@NonNull Application application, @StringRes int channelId, @StringRes int channelName) {
            this(application, application.getString(channelId), application.getString(channelName));
        }

        public Builder(@NonNull Application application) {
            context = new WeakReference<>(application.getApplicationContext());
        }

        public Builder setGroupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        public Builder enableKey(String key) {
            this.enableKey = key;
            return this;
        }

        public MymLauncherNotification.Builder channelId(String channelId) {
            if (channelId == null) {
                throw new IllegalArgumentException("null channelId is not allowed!");
            }
            this.channelId = channelId;
            return this;
        }

        public MymLauncherNotification.Builder channelName(String channelName) {
            if (channelName == null) {
                throw new IllegalArgumentException("null channelName is not allowed!");
            }
            this.channelName = channelName;
            return this;
        }

        public MymLauncherNotification.Builder channelName(@StringRes int id) {
            Context context = this.context.get();
            if (context != null) {
                this.channelName = context.getString(id);
            }
            return this;
        }

        /**
         * Stored by reference, not copied. Each entry's intent needs a nonzero MENU_ID_KEY int
         * extra to be shown.
         */
        public MymLauncherNotification.Builder launcherItems(List<LNItem> list) {
            launcherItems = list;
            return this;
        }

        public MymLauncherNotification.Builder iconSmall(@DrawableRes int id) {
            this.iconSmall = id;
            return this;
        }

        /**
         * Falls back to the platform chat icon when no small icon was set, then constructs the
         * instance and installs it as the singleton, replacing any earlier one.
         */
        public void build() {
            Context context = this.context.get();

            setDefaultIcons();

            MymLauncherNotification.initialize(new MymLauncherNotification((Application) context.getApplicationContext(), channelId, channelName, iconSmall, launcherItems, enableKey, groupName));
        }

        private void setDefaultIcons() {
            if (iconSmall == 0) {
                iconSmall = android.R.drawable.sym_action_chat;
            }
        }

    }

    static MymLauncherNotification initialize(MymLauncherNotification notification) {
        return init(notification);
    }

    private static MymLauncherNotification init(MymLauncherNotification notification) {
        INSTANCE = notification;
        return INSTANCE;
    }

    public static MymLauncherNotification getInstance() {
        if (INSTANCE == null) {
            Log.d(LNConstants.LAUNCHER_NOTIF_TAG, "You should initialize MymStaticLauncherNotification!");
        }
        return INSTANCE;
    }

    /**
     * Indexes the list from the most recent render, so index 0 is the first resolvable default;
     * the list is only assigned once createNotification has run.
     */
    public static LNItem getLauncherItem(int index) {
        return launcherItems.get(index);
    }


    /**
     * Fills the six slots in passes. Example with two custom items, one lacking MENU_ID_KEY, and
     * every default resolvable: the cap is 6 - 2 = 4, so phone, alarm, calendar and gallery fill
     * slots 0-3. The custom pass fills slot 4 with the valid item, and slot 5 is hidden. A custom
     * item without a menu id still counts against the cap.
     */
    private static NotificationCompat.Builder createNotification(
            Context context,
            String channelId,
            String channelName,
            int iconSmall,
            String groupName
    ) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O. The call runs on every render, and for an existing
        // id it leaves the user's importance setting in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_launcher_notification);
        // A fresh copy each time lets setItem insert defaults ahead of the custom items without
        // touching customLauncherItems.
        launcherItems = new ArrayList<>();
        launcherItems.addAll(customLauncherItems);
        Log.d(LNConstants.LAUNCHER_NOTIF_TAG, "Launcher Notification " + launcherItems.size() + " items");
        int i = 0;
        appItemsCount = launcherItems.size();
        for (LNItem launchItem : LNConstants.DEFAULT_LAUNCH_ITEMS) {
            // Stops once the defaults would leave fewer free slots than there are custom items;
            // with six or more custom items, no default is placed.
            if (i >= LNConstants.NOTIFICATION_LAUNCHER_ITEMS.length - appItemsCount) {
                break;
            }
            // i only advances on success, so an unresolvable default leaves its slot to the next
            // default.
            if (setItem(context, remoteViews, i, launchItem)){
                i++;
            }
        }
        int defaultCount = i;
        // After the default pass, launcherItems holds the i placed defaults followed by all custom
        // items, so this sublist is exactly the custom items.
        for (LNItem launchItem : launcherItems.subList(i, launcherItems.size())) {
            // getIntExtra returns 0 when the extra is absent, so items without a menu id are
            // skipped and take no slot.
            if (launchItem.getIntent().getIntExtra(LNConstants.MENU_ID_KEY, 0) == 0) {
                continue;
            }
            // The slot arrays have six entries, so this relies on at most six shown items in
            // total; the cap ensures that as long as no more than six custom items carry a menu
            // id.
            remoteViews.setTextViewText(LNConstants.NOTIFICATION_LAUNCHER_TITLES[i], context.getString(launchItem.getTitle()));
            Log.d(LNConstants.LAUNCHER_NOTIF_TAG, "Launcher Notification Item:" + context.getString(launchItem.getTitle()));
            remoteViews.setImageViewResource(LNConstants.NOTIFICATION_LAUNCHER_IMAGES[i], launchItem.getImage());
            i++;
        }
        for (int j = i; j < LNConstants.NOTIFICATION_LAUNCHER_ITEMS.length; j++) {
            remoteViews.setViewVisibility(LNConstants.NOTIFICATION_LAUNCHER_ITEMS[j], View.GONE);
        }
        // Click handling walks launcherItems in list order, one item per slot, passing over the
        // custom items skipped above. The request code ++i differs for each slot, so the
        // PendingIntents stay distinct instead of being merged under FLAG_UPDATE_CURRENT.
        i = 0;
        for (LNItem launchItem : launcherItems) {
            // Every default passes this test, because all defaults come before the custom items
            // and i equals their position. Only custom items without a menu id are skipped,
            // matching the fill pass.
            if (i >= defaultCount && launchItem.getIntent().getIntExtra(LNConstants.MENU_ID_KEY, 0) == 0) {
                continue;
            }
            // The title becomes LNPendingActivity's event name. The item's own intent is last in
            // the array, so it is the activity on top when the PendingIntent starts.
            Intent fireIntent = new Intent(context, LNPendingActivity.class);
            fireIntent.putExtra(LNPendingActivity.FIREBASE_EVENT, context.getString(launchItem.getTitle()));
            Intent[] intents = {fireIntent, launchItem.getIntent()};
            PendingIntent pendingIntent = PendingIntent.getActivities(context, ++i, intents, MymUtils.getFlagUpdateCurrent());
            remoteViews.setOnClickPendingIntent(LNConstants.NOTIFICATION_LAUNCHER_ITEMS[i - 1], pendingIntent);
        }

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(iconSmall)
                .setCustomContentView(remoteViews)
                .setCustomBigContentView(remoteViews);
        if (!TextUtils.isEmpty(groupName)) {
            builder.setGroup(groupName);
        }
        builder.setOngoing(true);

        return builder;
    }

    /**
     * Uses queryIntentActivities to check whether any installed activity handles the intent. Only
     * then does it insert the item into launcherItems at the slot index and fill that slot's title
     * and icon. It returns whether it placed the item.
     */
    private static boolean setItem(Context context, RemoteViews remoteViews, int index, LNItem item) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(item.getIntent(), 0);
        if (!activities.isEmpty()) {
            launcherItems.add(index, item);
            remoteViews.setTextViewText(LNConstants.NOTIFICATION_LAUNCHER_TITLES[index], context.getText(item.getTitle()));
            remoteViews.setImageViewResource(LNConstants.NOTIFICATION_LAUNCHER_IMAGES[index], item.getImage());
        }
        return !activities.isEmpty();
    }

    /**
     * Returns false for an invalid context. Otherwise it combines the saved switch, which reads as
     * true when never saved, with the post-notification permission.
     */
    public static boolean getStatus(Context context) {
        if (MymUtils.isContextInvalid(context)) {
            return false;
        }
        return context.getApplicationContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getBoolean(LAUNCHER_NOTIF, true)
                && MymPermissionUtils.INSTANCE.checkPostNotificationPermission();
    }

    /**
     * The permission result arrives through a callback. A denial saves false whatever enable was.
     */
    public static void setStatus(Activity activity, boolean enable, LNSetStatusListener listener) {
        if (MymUtils.isContextInvalid(activity)) {
            return;
        }
        MymPermissionUtils.INSTANCE.checkPostNotificationPermission(
                activity,
                isGranted -> {
                    if (isGranted) {
                        saveStatus(activity, enable, listener);
                    } else {
                        saveStatus(activity, false, listener);
                    }
                });
    }

    /**
     * Does nothing when no instance has been built; otherwise it uses that instance's channel,
     * icon and group. It also runs after every saveStatus, so a changed switch takes effect at
     * once.
     */
    @Keep
    public static void checkAndDisplay(Context context) {
        if (MymUtils.isContextInvalid(context)) {
            return;
        }
        MymLauncherNotification config = getInstance();
        if (config == null) {
            return;
        }
        boolean isActive = getStatus(context);
        boolean configValue = RemoteConfigHelper.getConfigs().getBoolean(getInstance().enableKey);
        boolean hasPermission = MymPermissionUtils.INSTANCE.checkPostNotificationPermission();
        if (isActive && configValue && hasPermission) {
            show(context, config.channelId, config.channelName, config.iconSmall, config.groupName);
            Log.d(LNConstants.LAUNCHER_NOTIF_TAG, "Launcher Notification show");
        } else {
            hide(context);
        }
    }

    /**
     * apply() writes to disk in the background but updates the in-memory preferences at once, so
     * the checkAndDisplay call right after already reads the new value. The listener fires after
     * the notification is shown or hidden, and not at all for an invalid context.
     */
    private static void saveStatus(Context context, boolean enable, LNSetStatusListener listener) {
        if (MymUtils.isContextInvalid(context)) {
            return;
        }
        context.getApplicationContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(LAUNCHER_NOTIF, enable)
                .apply();

        checkAndDisplay(context);

        if (listener != null) {
            listener.done();
        }
    }

    private static void show(
            Context context,
            String channelId,
            String channelName,
            int iconSmall,
            String groupName
    ) {
        final NotificationCompat.Builder builder = createNotification(context, channelId, channelName, iconSmall, groupName);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            manager.notify(LNConstants.ID, builder.build());
        } catch (Exception e) {
            Log.e(LNConstants.LAUNCHER_NOTIF_TAG, "Launcher Notification show error: ", e);
        }
    }

    private static void hide(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(LNConstants.ID);
    }

    public MymLauncherNotification(
            Application application,
            String channelId,
            String channelName,
            int iconSmall,
            List<LNItem> launcherItems,
            String enableKey,
            String groupName
    ) {
        super(application);
        this.channelId = channelId;
        this.channelName = channelName;
        this.iconSmall = iconSmall;
        this.enableKey = enableKey;
        customLauncherItems = launcherItems;
        this.groupName = groupName;
    }
}
