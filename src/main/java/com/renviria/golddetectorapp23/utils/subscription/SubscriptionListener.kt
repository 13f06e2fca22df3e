package com.renviria.golddetectorapp23.utils.subscription

interface SubscriptionListener {
    /**
     * Null when the status is not known.
     */
    fun onStatusChanged(isSubscribed: Boolean?)
}
