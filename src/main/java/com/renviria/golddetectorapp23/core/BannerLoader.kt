package com.renviria.golddetectorapp23.core

import android.app.Activity
import android.view.View
import android.widget.LinearLayout

/**
 * Loads one banner view of type T into its container. Skipped when its enable key is false in
 * remote config.
 */
abstract class BannerLoader<T : View>(
    protected val activity: Activity,
    protected val container: LinearLayout,
    val enableKey: String?
) {
    fun load() {
        if (!AdHelper.isEnabled(enableKey)) return
        loadAd()
    }

    protected abstract fun loadAd()

    /**
     * Subclasses call this with the loaded banner view.
     */
    protected fun showIn(view: T) {
        container.removeAllViews()
        container.addView(view)
        container.visibility = View.VISIBLE
    }
}
