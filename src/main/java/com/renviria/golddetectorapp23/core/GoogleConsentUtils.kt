/*
 * Wraps the UMP consent SDK behind two entry points, and neither touches the SDK unless remote
 * config enables ads and the user has no subscription. checkGoogleConsentRequired only requests a
 * consent-info update and reports whether consent applies, while askConsent may also load and show
 * the consent form. In askConsent every path ends by running the caller's runnable once, so the
 * caller's next step always continues whatever the outcome; results and errors go to the separate
 * success and failure listeners first. Elapsed milliseconds since the call are logged at each
 * stage.
 */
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

        fun checkGoogleConsentRequired(activity: Activity, listener: GoogleConsentCheckListener){
            val startMs = Calendar.getInstance().timeInMillis

            // When ads are disabled or the user subscribes, no SDK call is made and the listener
            // gets false synchronously.
            val enabled = RemoteConfigHelper.areAdsEnabled() && !SubscriptionUtils.hasSubscribed()

            if (enabled) {
                val settings =
                    ConsentDebugSettings.Builder(activity).setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                        .build()
                val params = ConsentRequestParameters.Builder().setConsentDebugSettings(settings).build()

                Log.d(TAG, "google consent check: before info: "+(Calendar.getInstance().timeInMillis-startMs))
                val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
                Log.d(TAG, "google consent check: after info: "+(Calendar.getInstance().timeInMillis-startMs))
                consentInformation.requestConsentInfoUpdate(activity, params,
                    {
                        Log.d(TAG, "google consent check: success: "+(Calendar.getInstance().timeInMillis-startMs))
                        // True for REQUIRED or OBTAINED, meaning consent rules apply to this user
                        // whether or not they already answered; NOT_REQUIRED or UNKNOWN give
                        // false.
                        listener.resultWith(consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED || consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED)
                    },
                    {
                        Log.d(TAG, "google consent check: failure: "+(Calendar.getInstance().timeInMillis-startMs))
                        // A failed info update is reported as "not required" rather than as an
                        // error.
                        listener.resultWith(false)
                    }
                )
            } else {
                listener.resultWith(false)
            }
        }

        private const val TAG = "MYM_GoogleConsent"

        fun askConsent(runnable: Runnable, activity: Activity, forceToShow: Boolean, successListener: GoogleConsentSuccessListener, failureListener: GoogleConsentFailureListener) {
            Log.d(TAG, "google consent: called")
            val startMs = Calendar.getInstance().timeInMillis

            val enabled = RemoteConfigHelper.areAdsEnabled() && !SubscriptionUtils.hasSubscribed()

            if (enabled) {
                val settings =
                    ConsentDebugSettings.Builder(activity).setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                        .build()
                val params = ConsentRequestParameters.Builder().setConsentDebugSettings(settings).build()

                Log.d(TAG, "google consent: before info: "+(Calendar.getInstance().timeInMillis-startMs))
                val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
                Log.d(TAG, "google consent: after info: "+(Calendar.getInstance().timeInMillis-startMs))
                // If ads can already be requested, the SDK round trip is skipped and success
                // reports true. forceToShow bypasses this shortcut and always goes through the
                // update and the form.
                if (consentInformation.canRequestAds() && !forceToShow) {
                    Log.d(TAG, "google consent: info.canRequestAds()=true"+"(forceToShow="+forceToShow+")")
                    successListener.resultWith(true)
                    runnable.run()
                    return
                }
                consentInformation.requestConsentInfoUpdate(activity, params, {
                    Log.d(TAG, "google consent: success listener: "+(Calendar.getInstance().timeInMillis-startMs))
                    // The form is shown when consent is REQUIRED or when it is forced; an OBTAINED
                    // status without forceToShow falls to the else branch.
                    if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED || forceToShow) {
                        UserMessagingPlatform.loadConsentForm(activity, {
                            MymFirebaseEventUtils.sendEvent(activity, "google_consent_seen")
                            it.show(activity) {
                                Log.d(TAG, "google consent: show: "+(Calendar.getInstance().timeInMillis-startMs))
                                // Reported once the user dismisses the form, with canRequestAds()
                                // read at that moment.
                                successListener.resultWith(consentInformation.canRequestAds())
                                MymFirebaseEventUtils.sendEvent(activity, "google_consent_success")
                                runnable.run()
                            }
                        }, {
                            // A form load failure goes to the failure listener, but the runnable
                            // still runs so the flow is not blocked.
                            failureListener.failed(it.errorCode, it.message)
                            Log.d(TAG, "google consent: form failed!: "+(Calendar.getInstance().timeInMillis-startMs))
                            MymFirebaseEventUtils.sendEvent(activity, "google_consent_failed:" + it.message)
                            runnable.run()
                        })
                    } else {
                        // When consent is not required and not forced, it reports the current
                        // canRequestAds() and continues without a form.
                        successListener.resultWith(consentInformation.canRequestAds())
                        runnable.run()
                        MymFirebaseEventUtils.sendEvent(activity, "google_consent_not_required")
                        Log.d(TAG, "google consent: not required(forceToShow="+forceToShow+"): "+(Calendar.getInstance().timeInMillis-startMs))
                    }
                },
                    {
                        // On a failure to update consent info, successListener is not called.
                        failureListener.failed(it.errorCode, it.message)
                        MymFirebaseEventUtils.sendEvent(activity, "google_consent_failed:" + it.message)
                        Log.d(TAG, "google consent: failed!: "+(Calendar.getInstance().timeInMillis-startMs))
                        runnable.run()
                    })
            } else {
                Log.d(TAG, "google consent: not required(subscribed or ads not enabled)")
                // In this branch neither listener is called; only the runnable runs.
                runnable.run()
            }
        }

        /**
         * canRequestAds mirrors ConsentInformation.canRequestAds() at the point the result is
         * reported.
         */
        fun interface GoogleConsentSuccessListener{
            fun resultWith(canRequestAds: Boolean)
        }

        /**
         * Receives the SDK's FormError code and message, from either the info update or the form
         * load.
         */
        fun interface GoogleConsentFailureListener{
            fun failed(errorCode: Int, errorMessage: String)
        }
    }
}
