package com.renviria.golddetectorapp23.admost

import admost.sdk.base.AdMost
import admost.sdk.base.AdMostConfiguration
import admost.sdk.listener.AdMostInitListener
import android.app.Activity
import android.util.Log
import com.renviria.golddetectorapp23.config.RemoteConfigHelper

/**
 * Lớp tiện ích để khởi tạo AdMost
 */
class AdMostUtils {
    companion object {

        /**
         * Khởi tạo AdMost
         * @param activity Activity để khởi tạo AdMost
         * @param appIdKey Key của App ID trong RemoteConfig
         */
        fun initAdMost(activity: Activity?, appIdKey: String?) {
            // appIdKey must not be null; the non-null assertion throws before AdMost init starts.
            initAdMost(activity, appIdKey, null)
        }

        /**
         * Khởi tạo AdMost
         * @param activity Activity để khởi tạo AdMost
         * @param appIdKey Key của App ID trong RemoteConfig
         * @param callback Callback khi khởi tạo xong
         */
        fun initAdMost(activity: Activity?, appIdKey: String?, callback: Runnable?) {
            // The configured ID is always read, even when test IDs are used
            val appId = RemoteConfigHelper.configs.getString(appIdKey!!)
            val builder = AdMostConfiguration.Builder(
                activity,
                if (RemoteConfigHelper.useTestIds()) {
                    "YOUR_ADMOST_TEST_APP_ID"
                } else {
                    appId
                }
            )
            AdMost.getInstance().init(builder.build(), object : AdMostInitListener {
                override fun onInitCompleted() {
                    // Configs are swapped only on success, so after a failed init lookups keep
                    // using the previous configs object.
                    RemoteConfigHelper.configs = AdMostRemoteConfigs()
                    Log.d(AdMostConstants.ADMOST_TAG, "AdMost init completed...")
                    callback?.run()
                }

                override fun onInitFailed(errorCode: Int) {
                    Log.d(AdMostConstants.ADMOST_TAG, "AdMost init failed!")
                    Log.d(AdMostConstants.ADMOST_TAG, "AdMost " + logError(errorCode));
                    // The callback runs on both outcomes, so callers continue whether or not init
                    // succeeded.
                    callback?.run()
                }
            })
        }

        fun logError(errorCode: Int): String {
            when (errorCode) {
                400 -> return "AD_ERROR_NO_FILL"
                401 -> return "AD_ERROR_WATERFALL_EMPTY"
                500 -> return "AD_ERROR_CONNECTION"
                501 -> return "AD_ERROR_TOO_MANY_REQUEST"
                300 -> return "AD_ERROR_FREQ_CAP"
                301 -> return "AD_ERROR_FREQ_CAP_ON_SHOWN"
                302 -> return "AD_ERROR_TAG_PASSIVE"
                303 -> return "AD_ERROR_ZONE_PASSIVE"
            }

            // Unknown codes give an empty string, so the log line shows only "AdMost ".
            return ""
        }


        /**
         * Chuyển đổi ECPM sang doanh thu
         * @param ecpm ECPM
         * @return Doanh thu
         */
        fun ecpmToRevenue(ecpm: Int): Double {
            // Divides by 1000 and then by 100, for example ecpm 250000 gives 2.5.
            return ecpm.toDouble() / 1000f / 100;
        }
    }
}
