/*
 * Native ad configuration that carries an optional native type enum. load passes the activity, the
 * container and this config to the shared helper's loadNative, and asInterface exposes load as a
 * NativeAds lambda.
 */
package com.renviria.golddetectorapp23.core

import android.app.Activity
import android.widget.LinearLayout

abstract class MymConfigNative(
    protected val nativeType: Enum<*>?,
    enable: String?,
    vararg params: String
) : MymConfig(enable!!, *params) {
    constructor(enable: String?, vararg params: String) : this(
        nativeType = null,
        enable = enable,
        params = *params
    )

    abstract fun createNative(activity: Activity, container: LinearLayout?): NativeLoader<*>

    /**
     * Both arguments are nullable in the signature but are forced with !!, so a null activity or
     * container throws.
     */
    fun load(activity: Activity?, container: LinearLayout?): NativeLoader<*> {
        return adHelperBaseRCUtils
            .loadNative(activity!!, container!!, this)
    }

    fun asInterface(): NativeAds {
        return NativeAds { activity, container -> load(activity, container) }
    }
}
