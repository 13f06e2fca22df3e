/*
 * Declares loading an interstitial for an activity and showing it later.
 */
package com.renviria.golddetectorapp23.core

import android.app.Activity

interface InterstitialAds {
    fun load(activity: Activity)

    fun show(activity: Activity, thenRun: Runnable?, frequencyKey: String?)
}
