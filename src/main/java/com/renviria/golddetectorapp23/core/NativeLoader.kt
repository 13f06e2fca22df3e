package com.renviria.golddetectorapp23.core

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * Loads one native ad view of type T into a container. The container may come later through
 * changeContainer; the ad goes there once both are there. Skipped when its enable key is false in
 * remote config.
 */
abstract class NativeLoader<T : View>(
    protected var activity: Activity,
    protected var container: LinearLayout?,
    val enableKey: String?
) {
    fun interface ImpressionListener {
        fun impression(adapterNetworkName: String?, impressionAmount: Double?)
    }

    protected var impressionListener: ImpressionListener? = null
    private var adView: T? = null

    fun withImpressionListener(listener: ImpressionListener?): NativeLoader<T> {
        impressionListener = listener
        return this
    }

    fun load() {
        if (!AdHelper.isEnabled(enableKey)) return
        loadAd()
    }

    protected abstract fun loadAd()

    fun changeContainer(activity: Activity?, container: LinearLayout?) {
        activity?.let { this.activity = it }
        this.container = container
        adView?.let { showIn(it) }
    }

    /**
     * Subclasses call this with the loaded ad view.
     */
    protected fun showIn(view: T) {
        adView = view
        val target = container ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        target.removeAllViews()
        target.addView(view)
        target.visibility = View.VISIBLE
    }
}
