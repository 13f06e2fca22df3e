/*
 * Banner ad configuration. Subclasses supply createBanner, while load hands this config to the
 * shared helper's loadBanner. A null enable key throws at construction.
 */
package com.renviria.golddetectorapp23.core

import android.app.Activity
import android.widget.LinearLayout

abstract class MymConfigBanner(enable: String?, vararg params: String) :
    MymConfig(enable!!, *params) {

    abstract fun createBanner(
        activity: Activity,
        container: LinearLayout
    ): BannerLoader<*>

    fun load(activity: Activity, container: LinearLayout): BannerLoader<*> {
        return adHelperBaseRCUtils
            .loadBanner(activity, container, this)
    }
}
