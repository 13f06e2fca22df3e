/*
 * Shows an app-open ad each time the whole app process comes back to the foreground, unless some
 * condition blocks it. Activity lifecycle callbacks keep the current activity and a show flag up
 * to date. The process-level ON_START event runs the checks that decide whether to show. Nothing
 * can show until setAd supplies a helper. The builder-style setters change the initial value and
 * the frequency key passed to showOneByTag.
 */
package com.renviria.golddetectorapp23.admost

import admost.sdk.base.AdMost
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.renviria.golddetectorapp23.ads.MymAdUtils
import com.renviria.golddetectorapp23.core.AdHelper
import com.renviria.golddetectorapp23.core.AdHelperBuilder

class AdMostOnResumeHelper(
    application: Application,
    private val activitiesWithNoAd: List<Class<*>>
) : LifecycleObserver {

    /**
     * Turned off while an ad activity is paused or after skipOnResumeAd, and turned back on by any
     * activity resume.
     */
    private var isShowEnable: Boolean = true
    private var currentActivity: Activity? = null
    private var tag: String? = null

    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {
            if (MymAdUtils.isAdActivity(activity)) isShowEnable = false
        }

        override fun onActivityResumed(activity: Activity) {
            isShowEnable = true
            currentActivity = activity
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
        override fun onActivityStarted(activity: Activity) {
            currentActivity = activity
        }

        override fun onActivityStopped(activity: Activity) {}
    }

    /**
     * Only process ON_START triggers a check, so switching between activities inside the app never
     * shows this ad.
     */
    private val lifecycleEventObserver =
        LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_START) onStartLifecycleEvent() }
    private var openApp: AdHelper? = null
    private var frequencyKey: String = "inters_frequency_key"
    private var initial = 0

    init {
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleEventObserver)
    }

    private fun onStartLifecycleEvent() {
        writeLog("On Resume onStart")

        // The checks run in order and the first match wins, so a missing activity is reported
        // before the flag, ad-screen, excluded-class and missing-ad checks.
        when {
            currentActivity == null -> {
                writeLog("On Resume skipped - null currentActivity")
            }

            !isShowEnable -> {
                writeLog("On Resume skipped - on inters !showable")
            }

            currentActivity?.let { MymAdUtils.isAdActivity(it) } == true -> {
                writeLog("On Resume skipped - ads activity")
            }

            // This matches the exact runtime class only, so subclasses of a listed activity still
            // get the ad.
            currentActivity?.let { activitiesWithNoAd.contains(it.javaClass) } == true -> {
                writeLog("On Resume skipped - withoutAd activity")
            }

            openApp == null -> {
                writeLog("On Resume null ad")
            }

            else -> {
                writeLog("On Resume can show")
                // The SDK gets the current activity as its launcher before the tagged show call
                // uses it.
                AdMost.getInstance().setLauncherActivity(currentActivity)
                openApp?.setTag(tag)?.showOneByTag(initial, frequencyKey)
            }
        }
    }

    private fun writeLog(log: String) = Log.d(AdMostConstants.ADMOST_TAG, log)

    fun setAd(adHelperBuilder: AdHelperBuilder, tag: String?) {
        this.tag = tag
        // Each call replaces any earlier helper and tag.
        this.openApp = adHelperBuilder.disablePauseCheck().build()
    }

    /**
     * Clears both values, so a check that runs before another activity starts or resumes is
     * skipped.
     */
    fun skipOnResumeAd() {
        currentActivity = null
        isShowEnable = false
    }

    /**
     * Returns this so calls can be chained after construction.
     */
    fun withCustomFrequency(frequencyKey: String): AdMostOnResumeHelper {
        this.frequencyKey = frequencyKey
        return this
    }

    fun withInitial(initial: Int): AdMostOnResumeHelper {
        this.initial = initial
        return this
    }
}
