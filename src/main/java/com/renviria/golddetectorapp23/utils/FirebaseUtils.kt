/*
 * Forwards analytics events to MymFirebaseEventUtils. Named events are cut to forty characters,
 * and ad impression events carry the revenue in US dollars. A null context, a null event name, or
 * a null or non-positive revenue makes the call a no-op.
 */
package com.renviria.golddetectorapp23.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseUtils {
    private const val CHAR_LIMIT = 40

    @JvmStatic
    fun sendEvent(context: Context?, event: String?) {
        if (event == null) return
        var ev = event
        // A 45-character name keeps only its first 40 characters. Shorter names pass unchanged.
        if (ev.length > CHAR_LIMIT) {
            ev = ev.substring(0, CHAR_LIMIT)
        }

        context?.let {
            MymFirebaseEventUtils.sendEvent(context, ev, null)
        }
    }

    fun cpmEvent(context: Context?, revenue: Double?) {
        // Zero, negative or missing revenue sends nothing, so only paid impressions are logged.
        if (revenue == null || revenue <= 0) return

        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        params.putDouble(FirebaseAnalytics.Param.VALUE, revenue)

        context?.let {
            MymFirebaseEventUtils.sendEvent(
                context,
                FirebaseAnalytics.Event.AD_IMPRESSION,
                params,
            )
        }
    }
}
