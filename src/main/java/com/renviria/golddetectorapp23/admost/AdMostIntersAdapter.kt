/*
 * Wraps one AdMost interstitial as an Adapter. After AdMost is initialised, init creates the ad
 * for the configured zone, using the test fullscreen zone when test ids are on, and starts loading
 * it. The listener turns SDK events into the Adapter's loaded, failed, impression, clicked and
 * closed calls. show fails at once when init never created the ad, as when no activity was set.
 */
package com.renviria.golddetectorapp23.admost

import admost.sdk.AdMostInterstitial
import admost.sdk.listener.AdMostAdListener
import android.util.Log
import com.renviria.golddetectorapp23.core.Adapter

/**
 * An AdMost interstitial or app-open ad; its app and zone ids are read from remote config under
 * the keys given to withRemoteConfigId.
 */
class AdMostIntersAdapter(enableKey: String?) : Adapter("AdMost", enableKey) {
    private var appIdKey: String? = null
    private var zoneIdKey: String? = null
    private var interstitial: AdMostInterstitial? = null
    /**
     * Kept from onReady because onShown gets no eCPM; it becomes the impression revenue.
     */
    private var ecpm = 0

    fun withRemoteConfigId(appIdKey: String, zoneIdKey: String): AdMostIntersAdapter {
        this.appIdKey = appIdKey
        this.zoneIdKey = zoneIdKey
        return this
    }

    override fun init() {
        val activity = activity ?: return failed()
        AdMostAdapterIds.afterInit(activity, appIdKey) {
            val zoneId = AdMostAdapterIds.zoneId(zoneIdKey, AdMostConstants.TEST_FULLSCREEN_ZONE)
            interstitial = AdMostInterstitial(activity, zoneId, listener).also { it.load() }
        }
    }

    override fun show(tag: String?) {
        interstitial?.show(tag) ?: failed()
    }

    private val listener = object : AdMostAdListener {
        override fun onReady(network: String?, ecpm: Int) {
            this@AdMostIntersAdapter.ecpm = ecpm
            loaded()
        }

        override fun onFail(errorCode: Int) {
            Log.d(AdMostConstants.ADMOST_TAG, "inters " + AdMostUtils.logError(errorCode))
            failed()
        }

        override fun onShown(network: String?) {
            impression(network, AdMostUtils.ecpmToRevenue(ecpm))
        }

        override fun onClicked(network: String?) {
            clicked()
        }

        // Completion needs no action for this ad.
        override fun onComplete(network: String?) {}

        override fun onDismiss(message: String?) {
            closed()
        }
    }
}
