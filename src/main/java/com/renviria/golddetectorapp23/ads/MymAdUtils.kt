/*
 * Tells whether an activity is an ad screen by matching known substrings against its class name.
 */
package com.renviria.golddetectorapp23.ads

import android.app.Activity

class MymAdUtils {
    companion object {
        /**
         * The fully qualified class name is lowercased first, so matches ignore case, and any one
         * matching substring, such as the package segment .ads., returns true.
         */
        fun isAdActivity(activity: Activity) = activity.javaClass.name.lowercase().let { activityName ->
            activityName.contains(".ads.") || activityName.contains("bytedance") || activityName.contains("facebook") ||
                    activityName.contains("audience") || activityName.contains("unityads") || activityName.contains("applovin") ||
                    activityName.contains("ironsource") || activityName.contains("adcolony") || activityName.contains("vungle") ||
                    activityName.contains("admostinterstitialadactivity")
        }
    }
}
