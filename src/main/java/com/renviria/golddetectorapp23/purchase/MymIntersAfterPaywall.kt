/*
 * Decides whether a subscription paywall is shown after an interstitial, using two remote-config
 * values. afterPaywall wraps the caller's runnable. When the feature is enabled, the wrapper opens
 * the paywall only if an interstitial was flagged as displayed and the counted interstitials equal
 * the configured frequency. In that case the caller's runnable runs when the paywall closes;
 * otherwise it runs at once. The counter and flag live in this singleton, so
 * setIntersDisplayed(true) has to be called before the returned runnable runs.
 */
package com.renviria.golddetectorapp23.purchase

import android.app.Activity
import android.util.Log
import com.renviria.golddetectorapp23.config.RemoteConfigHelper

object MymIntersAfterPaywall {

	const val INTERS_AFTER_PAYWALL_FREQUENCY: String = "inters_after_paywall_frequency"
	const val INTERS_AFTER_PAYWALL_ENABLED: String = "inters_after_paywall_enabled"

	private val TAG: String = MymIntersAfterPaywall::class.java.simpleName

	private var intersDisplayed: Boolean = false
	private var intersCount: Int = 0
	var isRunnableWithSubscriptionDialog: Boolean = false
		private set
	private var intersAfterPaywallReset: Boolean = false

	/**
	 * With no helper the runnable runs immediately; otherwise it runs from the dialog's dismiss
	 * callback, and the placement name carries the frequency.
	 */
	private fun showSubscriptionDialog(
		subscriptionHelper: SubscriptionHelper?,
		activity: Activity,
		intersAfterPaywallFreq: Long, runnable: Runnable
	) {
		if (subscriptionHelper != null) {
			subscriptionHelper.showDialog(
				activity, "after_inters_paywall_$intersAfterPaywallFreq"
			) {
				Log.d(TAG, "inters_after_paywall_dismiss")
				runnable.run()
			}
		} else {
			runnable.run()
		}
	}

	fun afterPaywall(
		activity: Activity,
		subscriptionHelper: SubscriptionHelper?,
		runnable: Runnable?
	): Runnable {
		val intersAfterPaywallFreq: Long =
			RemoteConfigHelper.configs.getLong(INTERS_AFTER_PAYWALL_FREQUENCY)
		val intersAfterPaywallEnable: Boolean =
			RemoteConfigHelper.configs.getBoolean(INTERS_AFTER_PAYWALL_ENABLED)

		val runnableIfEnabled: Runnable = Runnable {
			// Exact equality: with frequency 3, only the run after the third counted interstitial
			// opens the paywall.
			if (intersDisplayed && intersCount.toLong() == intersAfterPaywallFreq) {
				Log.d(TAG, "inters_after_paywall_open_$intersAfterPaywallFreq")
				isRunnableWithSubscriptionDialog = true
				val onPaywallClosed = Runnable {
					if (intersAfterPaywallReset) intersCount = 0
					runnable?.run()
				}
				showSubscriptionDialog(
					subscriptionHelper, activity, intersAfterPaywallFreq, onPaywallClosed
				)
			} else {
				Log.d(TAG, "inters_after_paywall_skip")
				isRunnableWithSubscriptionDialog = false
				runnable?.run()
			}
			// Cleared after either branch, so each check needs a fresh setIntersDisplayed(true).
			intersDisplayed = false
		}

		val chosenRunnable: Runnable
		if (intersAfterPaywallEnable) chosenRunnable =
			runnableIfEnabled
		else chosenRunnable = runnable!!

		Log.d(TAG, "intersAfterPaywallEnable: $intersAfterPaywallEnable")
		return chosenRunnable
	}

	fun setRunnableWithSubscriptionDialog(
		runnableWithSubscriptionDialog: Boolean
	) {
		this.isRunnableWithSubscriptionDialog = runnableWithSubscriptionDialog
	}


	/**
	 * False is ignored; only true increments the count and raises the flag.
	 */
	fun setIntersDisplayed(intersDisplayed: Boolean) {
		if (intersDisplayed) {
			this.intersCount++
			this.intersDisplayed = true
		}
	}
}
