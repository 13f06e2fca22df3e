/*
 * Relays calls across the process from ModuleAdConfig to whichever listeners the latest config
 * installed. Calls other than show are dropped when their listener is null.
 */
package com.renviria.golddetectorapp23.core

import android.app.Activity
import android.widget.LinearLayout
import java.io.Serializable

object ModuleAds : Serializable {
    /**
     * Replaced, not merged, by every ModuleAdConfig constructor; may be null.
     */
    private var listener: ModuleAdConfig.Listener? = null
    private var listenerForNative: ModuleAdConfig.ListenerForNative? = null

    fun setListener(l: ModuleAdConfig.Listener?) {
        listener = l
    }

    fun setListenerForNative(l: ModuleAdConfig.ListenerForNative?) {
        listenerForNative = l
    }

    fun loadBottom(act: Activity?, bottomLayout: LinearLayout?) {
        listener?.loadBottom(act, bottomLayout)
    }

    fun loadTop(act: Activity?, topLayout: LinearLayout?) {
        listener?.loadTop(act, topLayout)
    }

    fun loadNative(act: Activity?, bottomLayout: LinearLayout?) {
        listenerForNative?.loadNative(act, bottomLayout)
    }

    fun runnableFinished(act: Activity?) {
        listener?.runnableFinished(act)
    }

    @JvmOverloads
    fun show(act: Activity?, freq: String?, runnable: Runnable?, tag: String?, forceShow: Boolean = false) {
        // With no listener the runnable runs directly, so callers continue even though no ad is
        // shown.
        if (listener != null) listener!!.showModuleAd(
            act, freq, runnable, tag,
            forceShow
        )
        else runnable?.run()
    }

    fun skipOnResumeAd(act: Activity?) {
        listener?.skipOnResumeAd(act)
    }
}
