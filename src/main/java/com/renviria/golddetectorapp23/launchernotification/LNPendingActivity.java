/*
 * A screen-less hop that records which launcher slot was tapped. It reads the title passed under
 * FIREBASE_EVENT, lowercases it in the default locale, turns spaces into underscores, and sends it
 * with EVENT_PREFIX through MymFirebaseEventUtils. For the title "Photo Gallery" the event is
 * "notif_launcher_photo_gallery".
 */
package com.renviria.golddetectorapp23.launchernotification;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.renviria.golddetectorapp23.utils.MymFirebaseEventUtils;

import java.util.Locale;

public class LNPendingActivity extends AppCompatActivity {

    public static final String EVENT_PREFIX = "notif_launcher_";
    public static final String FIREBASE_EVENT = "firebase_event";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            String firebaseEvent = getIntent().getStringExtra(FIREBASE_EVENT);
            if (firebaseEvent != null && !firebaseEvent.isEmpty()) {
                firebaseEvent = firebaseEvent.toLowerCase(Locale.getDefault()).replace(" ", "_");
                MymFirebaseEventUtils.INSTANCE.sendEvent(this, EVENT_PREFIX + firebaseEvent, null);
                Log.d(LNConstants.LAUNCHER_NOTIF_TAG, "LNPendingActivity firebaseEvent:" + EVENT_PREFIX + firebaseEvent);
            }
        }
        // Runs whether or not an event was sent, so the activity closes even when no title was
        // passed.
        finish();
    }
}
