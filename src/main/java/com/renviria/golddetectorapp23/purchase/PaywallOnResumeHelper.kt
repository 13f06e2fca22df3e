/*
 * Shows a subscription paywall when the app returns to the foreground. Activity lifecycle
 * callbacks keep the current activity and a showable flag up to date, and a process lifecycle
 * observer calls onStart on every ON_START. onStart runs a chain of skip checks, then counts the
 * returns that pass them. Once that count reaches the remote config frequency, it opens the
 * SubscriptionHelper dialog on the current activity. setSubsHelper must be given a non-null helper
 * before anything can be shown, and the listener only hears about dismissals.
 */
package com.renviria.golddetectorapp23.purchase

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner

import com.renviria.golddetectorapp23.ads.MymAdUtils
import com.renviria.golddetectorapp23.config.RemoteConfigHelper
import com.renviria.golddetectorapp23.core.MymUtils

/**
 * activitiesWithNoAd is matched against the exact runtime class of the current activity, so a
 * subclass of a listed activity is not excluded.
 */
class PaywallOnResumeHelper(application: Application, private val activitiesWithNoAd: List<Class<*>>) :
    LifecycleObserver {
    /**
     * The two public keys name the remote config values that onStart reads for the on/off switch
     * and the frequency.
     */
    companion object {
        private const val TAG = "MYM_Paywall"
        private const val PAYWALL_ON_RESUME_TAG = "on_resume"
        const val PAYWALL_ON_RESUME_ENABLED = "paywall_on_resume_enabled"
        const val PAYWALL_ON_RESUME_FREQUENCY = "paywall_on_resume_frequency"
    }

    private var listener: PaywallOnResumeListener? = null
    private var currentActivity: Activity? = null
    /**
     * Cleared when an activity accepted by MymAdUtils.isAdActivity pauses, and set again on the
     * next resume of any activity; while it is false, onStart skips.
     */
    private var showable = true
    private var subsHelper: SubscriptionHelper? = null

    fun setListener(listener: PaywallOnResumeListener) {
        this.listener = listener
    }

    fun setSubsHelper(subsHelper: SubscriptionHelper?) {
        this.subsHelper = subsHelper
    }

    private val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                currentActivity = activity
            }

            override fun onActivityStarted(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
                showable = true
            }

            override fun onActivityPaused(activity: Activity) {
                if (MymAdUtils.isAdActivity(activity)) showable = false
            }

            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }

    /**
     * Only returns that pass every check and have the feature enabled increment this, so blocked
     * or skipped returns never move it toward the threshold.
     */
    private var paywallOpenCount = 0

    init {
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        // ON_START of the process lifecycle fires whenever the app comes back to the foreground
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> onStart()
                else -> {}
            }
        })
    }

    private val isGooglePlayPurchaseDialogShowing: Boolean
        get() {
            // The return inside run leaves the getter itself, so only a null helper reaches the
            // false below.
            subsHelper?.run { return isPurchaseStarted }
            return false
        }

    private val isSubscriptionDialogShowing: Boolean
        get() {
            subsHelper?.run { return isDialogShowing }
            return false
        }

    private fun onStart() {
        if (MymUtils.isContextInvalid(currentActivity)) {
            writeLog("On Resume Paywall skipped - invalid currentActivity")
            return
        }
        if (!showable) {
            writeLog("On Resume Paywall skipped - on inters !showable")
            return
        }
        val activity = currentActivity
        if (activity != null && MymAdUtils.isAdActivity(activity)) {
            writeLog("On Resume Paywall skipped - ads activity")
            return
        }
        if (isGooglePlayPurchaseDialogShowing) {
            writeLog("On Resume Paywall skipped - purchase dialog showing")
            return
        }
        if (isSubscriptionDialogShowing) {
            writeLog("On Resume Paywall skipped - subscription dialog showing")
            return
        }
        if (activity != null && activitiesWithNoAd.contains(activity.javaClass)) {
            writeLog("On Resume Paywall skipped - withoutAd activity")
            return
        }
        if (subsHelper == null) {
            writeLog("On Resume Paywall null ad")
            return
        }
        // A set block flag suppresses exactly one foreground return, because it is cleared here
        // before returning, and the counter stays unchanged.
        if (PaywallOnResumeHelperFactory.isBlock) {
            writeLog("On Resume Paywall isBlock")
            PaywallOnResumeHelperFactory.setBlockOnResume(false)
            return
        }
        val enabled =
            RemoteConfigHelper.getConfigs().getBoolean(PAYWALL_ON_RESUME_ENABLED)
        val frequency =
            RemoteConfigHelper.getConfigs().getLong(PAYWALL_ON_RESUME_FREQUENCY)
        if (enabled) {
            paywallOpenCount++
            if (paywallOpenCount >= frequency) {
                paywallOpenCount = 0
                writeLog("On Resume Paywall can show")
                showSubscriptionDialog()
            } else {
                writeLog("On Resume Paywall skipped for frequency! ($paywallOpenCount/$frequency)")
            }
        } else writeLog("On Resume Paywall not enabled!")
    }

    private fun showSubscriptionDialog() {
        // Checks the activity again right before the dialog is attached to it; the on_resume tag
        // tells the helper where the request came from.
        if (MymUtils.isContextInvalid(currentActivity)) return
        currentActivity?.let { subsHelper?.showDialog(it, PAYWALL_ON_RESUME_TAG) { listener?.onDismiss() } }
    }

    private fun writeLog(log: String) {
        Log.d(TAG, log)
    }
}
