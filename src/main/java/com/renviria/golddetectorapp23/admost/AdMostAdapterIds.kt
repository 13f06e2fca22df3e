package com.renviria.golddetectorapp23.admost

import admost.sdk.base.AdMost
import android.app.Activity
import com.renviria.golddetectorapp23.config.RemoteConfigHelper

/**
 * The app and zone ids of the AdMost adapters and loaders, read from remote config.
 */
internal object AdMostAdapterIds {
    /**
     * Runs block once AdMost is initialised, first initialising it with the app id under
     * appIdKey if that has not happened yet.
     */
    fun afterInit(activity: Activity, appIdKey: String?, block: Runnable) {
        if (AdMost.getInstance().isInitCompleted || appIdKey == null) block.run()
        else AdMostUtils.initAdMost(activity, appIdKey, block)
    }

    fun zoneId(zoneIdKey: String?, testZoneId: String): String =
        if (RemoteConfigHelper.useTestIds()) testZoneId
        else zoneIdKey?.let { RemoteConfigHelper.getConfigs().getString(it) } ?: ""
}
