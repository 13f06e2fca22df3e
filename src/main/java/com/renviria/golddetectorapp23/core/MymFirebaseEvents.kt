package com.renviria.golddetectorapp23.core

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.renviria.golddetectorapp23.utils.MymFirebaseEventUtils

object MymFirebaseEvents {

    /**
     * Each value is sent as its lower-case name, e.g. REMOTE_CONFIG_LOADED as
     * "remote_config_loaded".
     */
    enum class AllEvents {
        REMOTE_CONFIG_LOADED,
        AD_LOADED_INTERS, AD_LOADED_INTERS_MENU, AD_LOADED_INTERS_REWARDED, AD_LOADED_INTERS_LIB,
        AD_LOADED_INTERS_S2, AD_LOADED_APP_OPEN_ON_RESUME, AD_LOADED_APP_OPEN_START,
        AD_DISPLAYED_INTERS, AD_DISPLAYED_INTERS_MENU, AD_DISPLAYED_INTERS_REWARDED, AD_DISPLAYED_INTERS_LIB,
        AD_DISPLAYED_INTERS_S2, AD_DISPLAYED_APP_OPEN_ON_RESUME, AD_DISPLAYED_APP_OPEN_START,
        AD_ERROR_INTERS, AD_ERROR_INTERS_MENU, AD_ERROR_INTERS_REWARDED, AD_ERROR_INTERS_LIB,
        AD_ERROR_INTERS_S2, AD_ERROR_APP_OPEN_ON_RESUME, AD_ERROR_APP_OPEN_START,
        AD_LOADED_NATIVE, AD_ERROR_NATIVE, AD_LOADED_BANNER, AD_ERROR_BANNER
    }

    /**
     * The value (e.g. milliseconds taken) goes with the event as its "value" parameter. A null
     * context sends nothing.
     */
    @JvmStatic
    fun sendEvent(context: Context?, event: AllEvents, value: Long) {
        context?.let {
            val params = Bundle()
            params.putLong(FirebaseAnalytics.Param.VALUE, value)
            MymFirebaseEventUtils.sendEvent(it, event.name.lowercase(), params)
        }
    }
}
