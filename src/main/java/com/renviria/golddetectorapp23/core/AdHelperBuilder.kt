/*
 * A fluent wrapper that creates one AdHelper for the activity at the start. Adapters, the pause
 * check, the follow-up intent and the time cap are applied to that helper as soon as they are set.
 * The three listeners are only stored in fields and reach the helper in build(), so they must be
 * set before it is called. Every setter returns the same builder, so calls can be chained.
 */
package com.renviria.golddetectorapp23.core

import android.app.Activity
import android.content.Intent

class AdHelperBuilder(activity: Activity) {
    private var listener: AdHelper.Listener? = null
    private var clickListener: AdHelper.ClickListener? = null
    private var impressionListener: AdHelper.ImpressionListener? = null
    private val adHelper: AdHelper = AdHelper(activity)
    var intent: Intent? = null
        private set

    fun add(adapter: Adapter?): AdHelperBuilder {
        // A null adapter throws a NullPointerException here because of !!.
        adHelper.add(adapter!!)

        return this
    }

    fun build(): AdHelper {
        return adHelper.build(listener, clickListener, impressionListener)
    }

    fun clickListener(clickListener: AdHelper.ClickListener?): AdHelperBuilder {
        return apply {
            this.clickListener = clickListener
        }
    }

    fun disablePauseCheck(): AdHelperBuilder {
        return apply {
            adHelper.pauseCheck = false
        }
    }

    fun impressionListener(impressionListener: AdHelper.ImpressionListener?): AdHelperBuilder {
        return apply {
            this.impressionListener = impressionListener
        }
    }

    fun listener(listener: AdHelper.Listener?): AdHelperBuilder {
        return apply {
            this.listener = listener
        }
    }

    fun thenStart(intent: Intent?): AdHelperBuilder {
        return apply {
            this.intent = intent
            adHelper.setIntent(intent)
        }
    }

    /**
     * The Intent is created from the helper's own activity and handed to the other overload, so
     * the public intent and the helper share the same object.
     */
    fun thenStart(nextActivityClass: Class<*>?): AdHelperBuilder {
        return thenStart(Intent(adHelper.activity, nextActivityClass))
    }

    fun timecap(timeCap: Int): AdHelperBuilder {
        return apply {
            adHelper.setTimeCap(timeCap)
        }
    }
}
