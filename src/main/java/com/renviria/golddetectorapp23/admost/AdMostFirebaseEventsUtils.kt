/*
 * Maps ad placement tag strings to MymFirebaseEvents.AllEvents values. The three interstitial
 * functions share one tag table and differ only in the event family they return: displayed, error
 * or loaded. Native and banner getters ignore tags and return a fixed event. A null or empty tag
 * logs a debug message and falls back to the generic INTERS event, while an unknown tag falls back
 * to the same event silently.
 */
package com.renviria.golddetectorapp23.admost

import android.util.Log
import com.renviria.golddetectorapp23.core.MymFirebaseEvents

object AdMostFirebaseEventsUtils {
    /**
     * Matching is exact and case-sensitive, so "Inters_main" gets the default AD_DISPLAYED_INTERS;
     * "inters_start" shares AD_DISPLAYED_APP_OPEN_START with "app_open_ad_start", and "inters_tut"
     * shares S2 with "app_open_ad_tut".
     */
    @JvmStatic
    fun getIntersDisplayedFirebaseEvent(tag: String?): MymFirebaseEvents.AllEvents {
        // Only this branch logs; an unrecognised non-empty tag reaches the final else and returns
        // the same generic event without any log.
        return if (tag == null || tag.isEmpty()) {
            Log.d("MYM_AdMost_Tag", "!!!!! AdMost Inters tag is empty !!!!!!!")
            MymFirebaseEvents.AllEvents.AD_DISPLAYED_INTERS
        } else if (tag == "inters_main") {
            MymFirebaseEvents.AllEvents.AD_DISPLAYED_INTERS_MENU
        } else if (tag == "rewarded") {
            MymFirebaseEvents.AllEvents.AD_DISPLAYED_INTERS_REWARDED
        } else if (tag == "inters_lib") {
            MymFirebaseEvents.AllEvents.AD_DISPLAYED_INTERS_LIB
        } else if (tag == "inters_tut" || tag == "app_open_ad_tut") {
            MymFirebaseEvents.AllEvents.AD_DISPLAYED_INTERS_S2
        } else if (tag == "app_open_ad_resume") {
            MymFirebaseEvents.AllEvents.AD_DISPLAYED_APP_OPEN_ON_RESUME
        } else if (tag == "app_open_ad_start" || tag == "inters_start") {
            MymFirebaseEvents.AllEvents.AD_DISPLAYED_APP_OPEN_START
        } else {
            MymFirebaseEvents.AllEvents.AD_DISPLAYED_INTERS
        }
    }


    /**
     * Uses the same tag table as the displayed mapping, so a new tag has to be added to all three
     * functions to keep displayed, error and loaded events in step.
     */
    @JvmStatic
    fun getIntersErrorFirebaseEvent(tag: String?): MymFirebaseEvents.AllEvents {
        return if (tag == null || tag.isEmpty()) {
            Log.d("MYM_AdMost_Tag", "!!!!! AdMost Inters tag is empty !!!!!!!")
            MymFirebaseEvents.AllEvents.AD_ERROR_INTERS
        } else if (tag == "inters_main") {
            MymFirebaseEvents.AllEvents.AD_ERROR_INTERS_MENU
        } else if (tag == "rewarded") {
            MymFirebaseEvents.AllEvents.AD_ERROR_INTERS_REWARDED
        } else if (tag == "inters_lib") {
            MymFirebaseEvents.AllEvents.AD_ERROR_INTERS_LIB
        } else if (tag == "inters_tut" || tag == "app_open_ad_tut") {
            MymFirebaseEvents.AllEvents.AD_ERROR_INTERS_S2
        } else if (tag == "app_open_ad_resume") {
            MymFirebaseEvents.AllEvents.AD_ERROR_APP_OPEN_ON_RESUME
        } else if (tag == "app_open_ad_start" || tag == "inters_start") {
            MymFirebaseEvents.AllEvents.AD_ERROR_APP_OPEN_START
        } else {
            MymFirebaseEvents.AllEvents.AD_ERROR_INTERS
        }
    }

    /**
     * Example: "rewarded" gives AD_LOADED_INTERS_REWARDED here, AD_ERROR_INTERS_REWARDED from the
     * error mapping and AD_DISPLAYED_INTERS_REWARDED from the displayed mapping.
     */
    @JvmStatic
    fun getIntersLoadedFirebaseEvent(tag: String?): MymFirebaseEvents.AllEvents {
        return if (tag == null || tag.isEmpty()) {
            Log.d("MYM_AdMost_Tag", "!!!!! AdMost Inters tag is empty !!!!!!!")
            MymFirebaseEvents.AllEvents.AD_LOADED_INTERS
        } else if (tag == "inters_main") {
            MymFirebaseEvents.AllEvents.AD_LOADED_INTERS_MENU
        } else if (tag == "rewarded") {
            MymFirebaseEvents.AllEvents.AD_LOADED_INTERS_REWARDED
        } else if (tag == "inters_lib") {
            MymFirebaseEvents.AllEvents.AD_LOADED_INTERS_LIB
        } else if (tag == "inters_tut" || tag == "app_open_ad_tut") {
            MymFirebaseEvents.AllEvents.AD_LOADED_INTERS_S2
        } else if (tag == "app_open_ad_resume") {
            MymFirebaseEvents.AllEvents.AD_LOADED_APP_OPEN_ON_RESUME
        } else if (tag == "app_open_ad_start" || tag == "inters_start") {
            MymFirebaseEvents.AllEvents.AD_LOADED_APP_OPEN_START
        } else {
            MymFirebaseEvents.AllEvents.AD_LOADED_INTERS
        }
    }

    /**
     * Takes no tag, because native ads have a single error event and a single loaded event.
     */
    @JvmStatic
    val nativeErrorFirebaseEvent: MymFirebaseEvents.AllEvents
        get() {
            return MymFirebaseEvents.AllEvents.AD_ERROR_NATIVE
        }

    @JvmStatic
    val nativeLoadedFirebaseEvent: MymFirebaseEvents.AllEvents
        get() {
            return MymFirebaseEvents.AllEvents.AD_LOADED_NATIVE
        }

    val bannerErrorFirebaseEvent: MymFirebaseEvents.AllEvents
        get() {
            return MymFirebaseEvents.AllEvents.AD_ERROR_BANNER
        }

    val bannerLoadedFirebaseEvent: MymFirebaseEvents.AllEvents
        get() {
            return MymFirebaseEvents.AllEvents.AD_LOADED_BANNER
        }
}
