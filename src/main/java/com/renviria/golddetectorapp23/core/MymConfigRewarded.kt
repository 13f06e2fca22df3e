/*
 * Rewarded ad configuration with an optional timeout and a reward listener. createBuilder stores
 * the listener on the instance and then goes through MymConfig's type-checked builder, so the
 * listener is in place before building starts.
 */
package com.renviria.golddetectorapp23.core

import android.app.Activity

abstract class MymConfigRewarded : MymConfig {
    val timeout: BaseRCUtils.Timeout?
    var userRewardedListener: RewardedAdapter.UserRewardedListener? = null
        private set

    constructor(enable: String?, vararg params: String) : this(
        timeout = null,
        enable = enable,
        params = *params
    )

    constructor(
        timeout: BaseRCUtils.Timeout?, enable: String?,
        vararg params: String
    ) : super(enable!!, *params) {
        this.timeout = timeout
    }

    abstract fun getRewardedAdapter(
        activity: Activity,
        userRewardedListener: RewardedAdapter.UserRewardedListener?
    ): RewardedAdapter

    protected val timeoutMs: Int
        get() = if (timeout != null) timeout.get().toInt() else 0

    fun createBuilder(
        activity: Activity,
        userRewardedListener: RewardedAdapter.UserRewardedListener?
    ): AdHelperBuilder {
        // Another createBuilder call on the same config overwrites this listener, null included.
        this.userRewardedListener = userRewardedListener
        return super.createBuilder(activity, this)
    }
}
