/*
 * Interstitial ad configuration with an optional timeout. Subclasses supply the adapter.
 * createBuilder goes through MymConfig's type-checked builder, and asInterface wraps that builder
 * in an AdHelperInterstitialAds that builds on demand.
 */
package com.renviria.golddetectorapp23.core

import android.app.Activity

abstract class MymConfigInters : MymConfig {
    /**
     * Null when the short constructor is used, in which case timeoutMs reads 0.
     */
    val timeout: BaseRCUtils.Timeout?

    constructor(enable: String?, vararg params: String) : this(
        timeout = null,
        enable = enable,
        params = *params
    )

    /**
     * enable must be non-null, because the !! throws otherwise.
     */
    constructor(
        timeout: BaseRCUtils.Timeout?, enable: String?,
        vararg params: String
    ) : super(enable!!, *params) {
        this.timeout = timeout
    }

    abstract fun getAdapter(activity: Activity): Adapter?

    protected val timeoutMs: Int
        get() = if (timeout != null) timeout.get().toInt() else 0

    fun createBuilder(activity: Activity): AdHelperBuilder {
        return super.createBuilder(activity, this)
    }

    fun asInterface(): AdHelperInterstitialAds {
        return AdHelperInterstitialAds(object : AdHelperI {
            override fun createAdHelperBuilder(activity: Activity): AdHelperBuilder {
                return createBuilder(activity)
            }
        })
    }
}
