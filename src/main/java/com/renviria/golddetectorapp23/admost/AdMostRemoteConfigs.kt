/*
 * Reads typed remote config values from AdMost's remote config and falls back to whatever the base
 * Configs class returns for the same key. Each getter logs the key before the lookup.
 */
package com.renviria.golddetectorapp23.admost

import admost.sdk.base.AdMostRemoteConfig
import android.util.Log
import com.renviria.golddetectorapp23.config.RemoteConfigHelper

class AdMostRemoteConfigs : RemoteConfigHelper.Configs() {
    companion object {
        private const val TAG = "RemoteConfigHelper"
    }

    override fun getBoolean(key: String): Boolean {
        Log.d(TAG, "checkedFromAdmost: $key")
        // The base value is computed on every call, before the AdMost lookup. It becomes the
        // default, so a key AdMost lacks yields the base value.
        return AdMostRemoteConfig.getInstance().getBoolean(key, super.getBoolean(key))
    }

    override fun getString(key: String): String {
        Log.d(TAG, "checkedFromAdmost: $key")
        return AdMostRemoteConfig.getInstance().getString(key, super.getString(key))
    }

    override fun getLong(key: String): Long {
        Log.d(TAG, "checkedFromAdmost: $key")
        return AdMostRemoteConfig.getInstance().getLong(key, super.getLong(key))
    }

    override fun getDouble(key: String): Double {
        Log.d(TAG, "checkedFromAdmost: $key")
        return AdMostRemoteConfig.getInstance().getDouble(key, super.getDouble(key))
    }
}
