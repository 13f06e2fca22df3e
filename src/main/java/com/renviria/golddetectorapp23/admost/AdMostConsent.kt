/*
 * Shows the Google consent form for AdMost, optionally after a notification-permission request.
 * The showGDPRDialog overloads fill in defaults. When the remote config value notif_permission
 * equals main, they first run the notification-permission check and then go on to consent whatever
 * its result; otherwise they go straight to consent. The consent step guards itself with the
 * shared flag in AdMostConsentConfig, passes the consent outcome to AdMost's ad-request switch and
 * reports failures through the caller's listener.
 */
package com.renviria.golddetectorapp23.admost

import admost.sdk.base.AdMost
import androidx.appcompat.app.AppCompatActivity
import com.renviria.golddetectorapp23.config.RemoteConfigHelper
import com.renviria.golddetectorapp23.core.GoogleConsentUtils
import com.renviria.golddetectorapp23.core.GoogleConsentUtils.Companion.GoogleConsentFailureListener
import com.renviria.golddetectorapp23.utils.MymPermissionUtils

class AdMostConsent {
    companion object {
        /*
    Google Consent Start
     */
        fun showGDPRDialog(
            activity: AppCompatActivity,
            failureListener: GoogleConsentFailureListener
        ) {
            // Defaults to not forcing the form and to no close listener.
            showGDPRDialog(activity, false, failureListener, null)
        }

        fun showGDPRDialogAfterPostNotificationPermission(
            activity: AppCompatActivity,
            forceToShow: Boolean,
            failureListener: GoogleConsentFailureListener,
            listener: AdMostConsentListener?
        ) {
            // While the flag is set, later calls return at once; it is set before asking, so a
            // call made during askConsent is also ignored.
            if (AdMostConsentConfig.isAdMostConsentShown) return
            else AdMostConsentConfig.isAdMostConsentShown = true

            GoogleConsentUtils.askConsent(
                {
                    listener?.closed(true)
                }, activity, forceToShow,
                {
                    // The boolean result decides whether AdMost may request ads; the guard flag is
                    // cleared here and in the failure callback, not in the callback above that
                    // only reports closed(true).
                    AdMost.getInstance().setCanRequestAds(it)
                    AdMostConsentConfig.isAdMostConsentShown = false
                },
                { code, errorMessage ->
                    failureListener.failed(code, errorMessage)
                    AdMostConsentConfig.isAdMostConsentShown = false
                }
            )
        }

        fun showGDPRDialog(
            activity: AppCompatActivity, forceToShow: Boolean,
            failureListener: GoogleConsentFailureListener
        ) {
            showGDPRDialog(activity, forceToShow, failureListener, null)
        }

        fun showGDPRDialog(
            activity: AppCompatActivity, forceToShow: Boolean,
            failureListener: GoogleConsentFailureListener, listener: AdMostConsentListener?
        ) {
            if (RemoteConfigHelper.getConfigs().getString("notif_permission") == "main") {
                MymPermissionUtils.checkPostNotificationPermission(
                    activity,
                    object : MymPermissionUtils.MymPermissionListener {
                        // isGranted is not checked, so consent follows whether or not the
                        // permission was granted.
                        override fun onPermissionResult(isGranted: Boolean) {
                            showGDPRDialogAfterPostNotificationPermission(
                                activity,
                                forceToShow,
                                failureListener,
                                listener
                            )
                        }
                    }
                )
            } else {
                showGDPRDialogAfterPostNotificationPermission(
                    activity,
                    forceToShow,
                    failureListener,
                    listener
                )
            }

        }
        /*
    Google Consent Finish
     */
    }
}
