/*
 * Wraps the Adjust SDK. init builds one AdjustConfig from a string-resource app token, starts the
 * SDK and feeds activity resume and pause into it. After that, the event methods turn
 * string-resource event tokens into tracked events, with optional revenue. Event calls rely on
 * init having started the SDK first. eventNew turns a single revenue figure into a per-mille value
 * and fans it out to threshold events.
 */
package com.renviria.golddetectorapp23.adjust

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.util.Log
import androidx.annotation.StringRes
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.adjust.sdk.OnAttributionChangedListener
import com.renviria.golddetectorapp23.core.MymUtils

object MymAdjust {

    private const val ADJUST_TAG = "MYM_Adjust"

    @SuppressLint("StaticFieldLeak")
    var config: AdjustConfig? = null
        private set


    /**
     * Fixes the currency to USD and sends no order id; with a null revenue the event is tracked
     * without revenue.
     */
    fun event(context: Context, @StringRes strId: Int, revenueUsd: Double? = null) {
        event(context,strId,"USD",revenueUsd,null)
    }

    fun eventNew(context: Context,revenue: Double?, cpm5eventId: Int, cpm100eventId:Int) {
        if (revenue == null) return
        // Revenue is scaled by 1000, so 0.12 becomes 120, which passes both thresholds and sends
        // both events, while 0.004 becomes 4 and sends none.
        val cpm: Double = revenue * 1000
        if (cpm >= 5) {
            event(context,cpm5eventId,revenue)
        }
        // The two checks are independent, so any value of at least 100 also fires the 5-threshold
        // event with the same revenue.
        if (cpm >= 100) {
            event(context,cpm100eventId,revenue)
        }
    }

    fun init(app: Application, @StringRes adjustAppTokenStringRes: Int,
             pushToken: String?,
             attributionChangedListener: OnAttributionChangedListener?) {
        if (MymUtils.isContextInvalid(app)) return

        val adjustAppToken = app.getString(adjustAppTokenStringRes)
        // Debuggable builds report to the sandbox environment and other builds to production.
        val environment = if (0 != app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION
        config = AdjustConfig(app, adjustAppToken, environment)
        config!!.setLogLevel(LogLevel.VERBOSE)
        // Add URL Strategy.
        config!!.setUrlStrategy(AdjustConfig.URL_STRATEGY_INDIA)
        config!!.setOnAttributionChangedListener(attributionChangedListener)


        // Adjust.onCreate receives the finished config, so every setter above runs first; the
        // callbacks registered next pass resume and pause to the started SDK.
        Adjust.onCreate(config)
        app.registerActivityLifecycleCallbacks(AdjustActivityCallbacks())


        Adjust.setPushToken(pushToken, app)

        Log.d(ADJUST_TAG,"Adjust enabled:${Adjust.isEnabled()}, AdId: ${Adjust.getAdid()}")
    }

    fun event(context:Context, @StringRes strId: Int, currency:String? ,revenue: Double?, orderId:String? ) {
        if (MymUtils.isContextInvalid(context)) return

        val eventToken = context.getString(strId)
        val adjustEvent = AdjustEvent(eventToken)

        // The order id is attached only together with revenue, so an order id passed with a null
        // revenue is dropped.
        if (revenue != null) {
            adjustEvent.setRevenue(revenue, currency)
            if (orderId != null) {
                adjustEvent.setOrderId(orderId)
            }
        }

        Adjust.trackEvent(adjustEvent)
    }


    /**
     * Forwards only resume and pause to Adjust for session tracking; the other lifecycle events do
     * nothing.
     */
    private class AdjustActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

}
