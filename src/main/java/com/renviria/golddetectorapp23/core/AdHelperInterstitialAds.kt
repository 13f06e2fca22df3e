package com.renviria.golddetectorapp23.core

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AdHelperInterstitialAds(private val interstitialAds: AdHelperI) : InterstitialAds {

    /**
     * This map is keyed by activity class. A later load from another instance of the same class
     * replaces the earlier helper; an activity's own helper is removed when it is destroyed.
     */
    private val adHelpers: MutableMap<Class<*>, AdHelper> = HashMap()

    override fun load(activity: Activity) {
        if (MymUtils.isContextInvalid(activity)) return

        val adHelper = interstitialAds.createAdHelperBuilder(activity).build()
        adHelpers.put(activity.javaClass, adHelper)
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                adHelpers.remove(activity.javaClass, adHelper)
            }
        })
    }

    override fun show(activity: Activity, thenRun: Runnable?, frequencyKey: String?) {
        // For an invalid context, thenRun is not run either.
        if (MymUtils.isContextInvalid(activity)) return

        val adHelper = adHelpers[activity.javaClass]
        if (adHelper == null) {
            // Without a prior load, the follow-up still runs.
            thenRun?.run()
            return
        }

        when {
            // When a frequency key is given, showOneByTag is used even if thenRun is null.
            frequencyKey == null && thenRun == null -> adHelper.showOne()
            frequencyKey == null -> adHelper.showOne(thenRun)
            else -> adHelper.showOneByTag(frequencyKey, thenRun)
        }
    }
}
