/*
 * Wraps one AdMost rewarded ad as a RewardedAdapter. After AdMost is initialised, init creates an
 * AdMostInterstitial for the configured zone, using the test video zone when test ids are on, and
 * starts loading it. The listener turns SDK events into the adapter's loaded, failed, impression,
 * clicked, rewarded and closed calls. init reports failure when no activity is set, and show does
 * so when init never created the ad.
 */
package com.renviria.golddetectorapp23.admost

import admost.sdk.AdMostInterstitial
import admost.sdk.listener.AdMostAdListener
import android.util.Log
import com.renviria.golddetectorapp23.core.RewardedAdapter

/**
 * An AdMost rewarded ad; its app and zone ids are read from remote config under the keys given
 * to withRemoteConfigId. Watched to its end, it rewards the user.
 */
class AdMostRewardAdapter(enableKey: String?) : RewardedAdapter("AdMost", enableKey) {
    private var appIdKey: String? = null
    private var zoneIdKey: String? = null
    private var tag: String? = null
    private var rewardedAd: AdMostInterstitial? = null
    /**
     * Kept from onReady because onShown gets no eCPM; it becomes the impression revenue.
     */
    private var ecpm = 0

    fun withRemoteConfigId(appIdKey: String, zoneIdKey: String): AdMostRewardAdapter {
        this.appIdKey = appIdKey
        this.zoneIdKey = zoneIdKey
        return this
    }

    /**
     * The tag used when show gets none.
     */
    fun tag(tag: String?): AdMostRewardAdapter {
        this.tag = tag
        return this
    }

    override fun init() {
        val activity = activity ?: return failed()
        AdMostAdapterIds.afterInit(activity, appIdKey) {
            val zoneId = AdMostAdapterIds.zoneId(zoneIdKey, AdMostConstants.TEST_VIDEO_ZONE)
            rewardedAd = AdMostInterstitial(activity, zoneId, listener).also { it.load() }
        }
    }

    override fun show(tag: String?) {
        // When both this tag and the tag given to tag() are null, null goes to the SDK.
        rewardedAd?.show(tag ?: this.tag) ?: failed()
    }

    private val listener = object : AdMostAdListener {
        override fun onReady(network: String?, ecpm: Int) {
            this@AdMostRewardAdapter.ecpm = ecpm
            loaded()
        }

        override fun onFail(errorCode: Int) {
            Log.d(AdMostConstants.ADMOST_TAG, "rewarded " + AdMostUtils.logError(errorCode))
            failed()
        }

        override fun onShown(network: String?) {
            impression(network, AdMostUtils.ecpmToRevenue(ecpm))
        }

        override fun onClicked(network: String?) {
            clicked()
        }

        // rewarded is called only here; onDismiss just closes.
        override fun onComplete(network: String?) {
            rewarded()
        }

        override fun onDismiss(message: String?) {
            closed()
        }
    }
}
