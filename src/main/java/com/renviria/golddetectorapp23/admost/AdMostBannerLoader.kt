/*
 * Loads an AdMost banner after the SDK is initialised. loadAd picks the zone, using the test
 * banner zone when remote config asks for test ids, then builds an AdMostView and loads it with
 * the tag. A ready view goes to showIn. The keys and tag are read only when loadAd runs, so set
 * them first.
 */
package com.renviria.golddetectorapp23.admost

import admost.sdk.AdMostView
import admost.sdk.listener.AdMostViewListener
import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.renviria.golddetectorapp23.core.BannerLoader

/**
 * An AdMost banner put into its container; its app and zone ids are read from remote config under
 * the keys given to withRemoteConfigId.
 */
class AdMostBannerLoader(activity: Activity, container: LinearLayout, enableKey: String?) :
    BannerLoader<View>(activity, container, enableKey) {
    /**
     * While this is null, afterInit loads without initialising AdMost, and a null zone key gives
     * an empty zone id unless test ids are on.
     */
    private var appIdKey: String? = null
    private var zoneIdKey: String? = null
    private var tag: String? = null

    fun withRemoteConfigId(appIdKey: String, zoneIdKey: String): AdMostBannerLoader {
        this.appIdKey = appIdKey
        this.zoneIdKey = zoneIdKey
        return this
    }

    fun tag(tag: String?): AdMostBannerLoader {
        this.tag = tag
        return this
    }

    override fun loadAd() {
        AdMostAdapterIds.afterInit(activity, appIdKey) {
            val zoneId = AdMostAdapterIds.zoneId(zoneIdKey, AdMostConstants.TEST_BANNER_ZONE)
            AdMostView(activity, zoneId, object : AdMostViewListener {
                override fun onReady(network: String?, ecpm: Int, adView: View?) {
                    adView?.let { showIn(it) }
                }

                override fun onFail(errorCode: Int) {
                    Log.d(AdMostConstants.ADMOST_TAG, "banner " + AdMostUtils.logError(errorCode))
                }

                override fun onClick(network: String?) {}
            }).load(tag)
        }
    }
}
