/*
 * Loads an AdMost native view after the SDK is initialised, using the test native zone when remote
 * config asks for test ids, and hands a ready view to showIn. Revenue is reported when the view is
 * ready, not when it is seen. Keys, tag and size are read only when loadAd runs, so set them
 * before it.
 */
package com.renviria.golddetectorapp23.admost

import admost.sdk.AdMostView
import admost.sdk.listener.AdMostViewListener
import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.renviria.golddetectorapp23.core.NativeLoader

/**
 * An AdMost native ad put into its container (which may come later, through changeContainer);
 * its app and zone ids are read from remote config under the keys given to withRemoteConfigId.
 * Its revenue goes to the impression listener.
 */
class AdMostNativeLoader(activity: Activity, container: LinearLayout?, enableKey: String?) :
    NativeLoader<View>(activity, container, enableKey) {

    /**
     * size stores this choice, but loadAd only writes it to the log.
     */
    enum class NativeType {
        NATIVE_BANNER_50
    }

    private var appIdKey: String? = null
    private var zoneIdKey: String? = null
    private var tag: String? = null
    private var nativeType: NativeType? = null

    fun withRemoteConfigId(appIdKey: String, zoneIdKey: String): AdMostNativeLoader {
        this.appIdKey = appIdKey
        this.zoneIdKey = zoneIdKey
        return this
    }

    fun tag(tag: String?): AdMostNativeLoader {
        this.tag = tag
        return this
    }

    fun size(nativeType: NativeType?): AdMostNativeLoader {
        this.nativeType = nativeType
        return this
    }

    override fun loadAd() {
        AdMostAdapterIds.afterInit(activity, appIdKey) {
            val zoneId = AdMostAdapterIds.zoneId(zoneIdKey, AdMostConstants.TEST_NATIVE_ZONE)
            Log.d(AdMostConstants.ADMOST_TAG, "native $nativeType zone $zoneId")
            AdMostView(activity, zoneId, object : AdMostViewListener {
                override fun onReady(network: String?, ecpm: Int, adView: View?) {
                    // When impressionListener is null, no revenue is reported; a ready callback
                    // with no view still reports it.
                    impressionListener?.impression(network, AdMostUtils.ecpmToRevenue(ecpm))
                    adView?.let { showIn(it) }
                }

                override fun onFail(errorCode: Int) {
                    Log.d(AdMostConstants.ADMOST_TAG, "native " + AdMostUtils.logError(errorCode))
                }

                // Clicks are not reported.
                override fun onClick(network: String?) {}
            }).load(tag)
        }
    }
}
