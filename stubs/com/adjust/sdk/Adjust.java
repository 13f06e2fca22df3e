// Stand-in for the Adjust attribution SDK, v4 API (com.adjust.sdk.Adjust), which cannot be had here.
// Logs the configuration and every event and revenue; no device id exists here, so ids answer null.
package com.adjust.sdk;

import android.content.Context;
import android.util.Log;

public class Adjust {
    static final String TAG = "Adjust";
    private static boolean enabled;

    public static void onCreate(AdjustConfig config) {
        enabled = true;
        Log.d(TAG, "onCreate: " + config);
    }

    public static void trackEvent(AdjustEvent event) {
        Log.d(TAG, "trackEvent: " + event);
    }

    public static void setPushToken(String token, Context context) {
        Log.d(TAG, "setPushToken: " + token);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static String getAdid() {
        return null;
    }

    public static void onResume() {
        Log.v(TAG, "onResume");
    }

    public static void onPause() {
        Log.v(TAG, "onPause");
    }
}
