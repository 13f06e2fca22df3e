/*
 * Native-banner ad configuration built like the native one. Subclasses supply createNativeBanner,
 * load delegates to the shared helper's loadNativeBanner, and asInterface adapts load to
 * NativeBannerAds.
 */
package com.renviria.golddetectorapp23.core

import android.app.Activity
import android.widget.LinearLayout

abstract class MymConfigNativeBanner(
    protected val nativeType: Enum<*>?,
    enable: String?,
    vararg params: String
) : MymConfig(enable!!, *params) {
    constructor(enable: String?, vararg params: String) : this(
        nativeType = null,
        enable = enable,
        params = *params
    )

    abstract fun createNativeBanner(
        activity: Activity,
        container: LinearLayout?
    ): NativeLoader<*>

    /**
     * container is typed nullable but is forced with !!, so a null container throws before the
     * helper call.
     */
    fun load(activity: Activity, container: LinearLayout?): NativeLoader<*> {
        return adHelperBaseRCUtils
            .loadNativeBanner(activity, container!!, this)
    }

    fun asInterface(): NativeBannerAds {
        return NativeBannerAds { activity, container -> load(activity, container) }
    }
}
