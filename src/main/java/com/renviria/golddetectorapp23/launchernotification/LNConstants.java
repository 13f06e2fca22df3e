/*
 * Fixed values shared by the launcher notification: the notification id, the log tag, intent extra
 * keys, the six built-in shortcut items, and three parallel arrays of view ids for the layout's
 * six slots. Index i in each array names the same slot, so their common length of six is the slot
 * count that rendering fills and hides against.
 */
package com.renviria.golddetectorapp23.launchernotification;

import android.content.Intent;
import android.net.Uri;
import android.provider.AlarmClock;
import android.provider.CalendarContract;
import android.provider.ContactsContract;

public class LNConstants {

    /**
     * Passed to both notify and cancel, so posting again replaces the existing notification rather
     * than adding a second one.
     */
    public final static int ID = 589242;
    public final static String LAUNCHER_NOTIF_TAG = "MYM_LauncherNotif";
    /**
     * Int extra read from custom items' intents; a missing or zero value makes the renderer leave
     * that item out.
     */
    public final static String MENU_ID_KEY = "menu_id";
    public final static String LAUNCHER_ID_KEY = "launcher_id";
    /**
     * Tried in this order; an item whose intent no installed activity can handle is passed over,
     * and the next one takes its slot. Each intent carries a "tag" extra naming its shortcut.
     */
    public final static LNItem[] DEFAULT_LAUNCH_ITEMS = new LNItem[]{
            new LNItem(
                    R.string.ln_phone,
                    R.drawable.ln_ic_call,
                    new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"))
                            .putExtra("tag", "phone")
            ),
            new LNItem(
                    R.string.ln_alarm,
                    R.drawable.ln_ic_alarm,
                    new Intent(AlarmClock.ACTION_SHOW_ALARMS)
                            .putExtra("tag", "alarm")
            ),
            new LNItem(
                    R.string.ln_calendar,
                    R.drawable.ln_ic_calendar,
                    new Intent(Intent.ACTION_VIEW)
                            .setData(
                                    CalendarContract.CONTENT_URI.buildUpon()
                                            .appendPath("time")
                                            .build()
                            )
                            .putExtra("tag", "calendar")
            ),
            new LNItem(
                    R.string.ln_gallery,
                    R.drawable.ln_ic_gallery,
                    new Intent(Intent.ACTION_VIEW)
                            .setType("image/*")
                            .putExtra("tag", "gallery")
            ),
            new LNItem(
                    R.string.ln_messages,
                    R.drawable.ln_ic_messages,
                    new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("sms:"))
                            .putExtra("tag", "messages")
            ),
            new LNItem(
                    R.string.ln_contacts,
                    R.drawable.ln_ic_contacts,
                    new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI)
                            .putExtra("tag", "contacts")
            )
    };
    /**
     * Slot i's title TextView, paired by index with the clickable view in
     * NOTIFICATION_LAUNCHER_ITEMS (hidden when the slot is unused) and the icon in
     * NOTIFICATION_LAUNCHER_IMAGES.
     */
    public final static int[] NOTIFICATION_LAUNCHER_TITLES = new int[]{
            R.id.mym_ln_title1,
            R.id.mym_ln_title2,
            R.id.mym_ln_title3,
            R.id.mym_ln_title4,
            R.id.mym_ln_title5,
            R.id.mym_ln_title6
    };
    public final static int[] NOTIFICATION_LAUNCHER_ITEMS = new int[]{
            R.id.mym_ln_item1,
            R.id.mym_ln_item2,
            R.id.mym_ln_item3,
            R.id.mym_ln_item4,
            R.id.mym_ln_item5,
            R.id.mym_ln_item6
    };
    public final static int[] NOTIFICATION_LAUNCHER_IMAGES = new int[]{
            R.id.mym_ln_image1,
            R.id.mym_ln_image2,
            R.id.mym_ln_image3,
            R.id.mym_ln_image4,
            R.id.mym_ln_image5,
            R.id.mym_ln_image6
    };

}
