package com.renviria.golddetectorapp23.core

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.renviria.golddetectorapp23.config.RemoteConfigHelper
import com.renviria.golddetectorapp23.utils.MymFirebaseEventUtils
import com.renviria.golddetectorapp23.utils.subscription.SubscriptionUtils
import java.util.Calendar

class GoogleConsentUtils {
    companion object {
        fun interface GoogleConsentCheckListener{
            fun resultWith(required: Boolean)
        }

        /**
         * Reports true only when a fresh update gives REQUIRED or OBTAINED. Disabled ads, an
         * active subscription or a failed update all report false.
         */
        fun checkGoogleConsentRequired(activity: Activity, listener: GoogleConsentCheckListener){
            // Every log below prints milliseconds since this point. For example, "success: 350"
            // means the update took 350 ms from entry.
            val t1 = Calendar.getInstance().timeInMillis

            val enabled = RemoteConfigHelper.areAdsEnabled() && !SubscriptionUtils.hasSubscribed()

            if (enabled) {
                val settings =
                    ConsentDebugSettings.Builder(activity).setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                        .build()
                val params = ConsentRequestParameters.Builder().setConsentDebugSettings(settings).build()

                val t2 = Calendar.getInstance().timeInMillis
                Log.d(TAG, "google consent check: before info: "+(t2-t1))
                val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
                val t4 = Calendar.getInstance().timeInMillis
                Log.d(TAG, "google consent check: after info: "+(t4-t1))
                consentInformation.requestConsentInfoUpdate(activity, params,
                    {
                        val t5 = Calendar.getInstance().timeInMillis
                        Log.d(TAG, "google consent check: success: "+(t5-t1))
                        listener.resultWith(consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED || consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED)
                    },
                    {
                        val t5 = Calendar.getInstance().timeInMillis
                        Log.d(TAG, "google consent check: failure: "+(t5-t1))
                        listener.resultWith(false)
                    }
                )
            } else {
                listener.resultWith(false)
            }
        }

        private const val TAG = "MYM_GoogleConsent"

        /**
         * runnable runs once on every path: consent skipped, form shown, not required, form load
         * failure, or update failure. The listeners only report on the side.
         */
        fun askConsent(runnable: Runnable, activity: Activity, forceToShow: Boolean, successListener: GoogleConsentSuccessListener, failureListener: GoogleConsentFailureListener) {
            Log.d(TAG, "google consent: called")
            val t1 = Calendar.getInstance().timeInMillis

            val enabled = RemoteConfigHelper.areAdsEnabled() && !SubscriptionUtils.hasSubscribed()

            if (enabled) {
                val settings =
                    ConsentDebugSettings.Builder(activity).setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                        .build()
                val params = ConsentRequestParameters.Builder().setConsentDebugSettings(settings).build()

                val t2 = Calendar.getInstance().timeInMillis
                Log.d(TAG, "google consent: before info: "+(t2-t1))
                val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
                val t4 = Calendar.getInstance().timeInMillis
                Log.d(TAG, "google consent: after info: "+(t4-t1))
                // Skips the update entirely when ads can already be requested. forceToShow
                // bypasses this shortcut so the form is still loaded.
                if (consentInformation.canRequestAds() && !forceToShow) {
                    Log.d(TAG, "google consent: info.canRequestAds()=true"+"(forceToShow="+forceToShow+")")
                    successListener.resultWith(true)
                    runnable.run()
                    return
                }
                consentInformation.requestConsentInfoUpdate(activity, params, {
                    val t5 = Calendar.getInstance().timeInMillis
                    Log.d(TAG, "google consent: success listener: "+(t5-t1))
                    // With forceToShow the form loads even when the status is not REQUIRED.
                    if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED || forceToShow) {
                        UserMessagingPlatform.loadConsentForm(activity, {
                            MymFirebaseEventUtils.sendEvent(activity, "google_consent_seen")
                            // runnable waits until the shown form is dismissed.
                            it.show(activity) {
                                val t6 = Calendar.getInstance().timeInMillis
                                Log.d(TAG, "google consent: show: "+(t6-t1))
                                successListener.resultWith(consentInformation.canRequestAds())
                                MymFirebaseEventUtils.sendEvent(activity, "google_consent_success")
                                runnable.run()
                            }
                        }, {
                            failureListener.failed(it.errorCode, it.message)
                            val t7 = Calendar.getInstance().timeInMillis
                            Log.d(TAG, "google consent: form failed!: "+(t7-t1))
                            MymFirebaseEventUtils.sendEvent(activity, "google_consent_failed:" + it.message)
                            runnable.run()
                        })
                    } else {
                        // runnable runs before the event and the log in this branch.
                        successListener.resultWith(consentInformation.canRequestAds())
                        runnable.run()
                        MymFirebaseEventUtils.sendEvent(activity, "google_consent_not_required")
                        val t8 = Calendar.getInstance().timeInMillis
                        Log.d(TAG, "google consent: not required(forceToShow="+forceToShow+"): "+(t8-t1))
                    }
                },
                    {
                        // The SDK error code and message go to failureListener before the flow
                        // continues.
                        failureListener.failed(it.errorCode, it.message)
                        MymFirebaseEventUtils.sendEvent(activity, "google_consent_failed:" + it.message)
                        val t9 = Calendar.getInstance().timeInMillis
                        Log.d(TAG, "google consent: failed!: "+(t9-t1))
                        runnable.run()
                    })
            } else {
                Log.d(TAG, "google consent: not required(subscribed or ads not enabled)")
                runnable.run()
            }
        }

        fun interface GoogleConsentSuccessListener{
            fun resultWith(canRequestAds: Boolean)
        }

        fun interface GoogleConsentFailureListener{
            fun failed(errorCode: Int, errorMessage: String)
        }
    }
}
