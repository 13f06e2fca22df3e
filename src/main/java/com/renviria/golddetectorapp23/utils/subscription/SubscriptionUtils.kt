package com.renviria.golddetectorapp23.utils.subscription

/**
 * The process-wide subscription status, false until the first setSubscriptionStatus call.
 */
object SubscriptionUtils {

    private var subscribed = false

    /**
     * One stored listener; setting it, in either form, replaces the previous one. It hears the next
     * status only, the answer to the check or dialog that stored it.
     */
    @set:JvmName("storeListener")
    var listener: SubscriptionListener? = null

    fun setListener(listener: SubscriptionListener?) {
        this.listener = listener
    }

    @JvmStatic
    fun hasSubscribed(): Boolean = subscribed

    /**
     * Stores the status and tells the stored listener, which is then forgotten.
     */
    @JvmStatic
    fun setSubscriptionStatus(isSubscribed: Boolean) {
        subscribed = isSubscribed
        val answered = listener
        listener = null
        answered?.onStatusChanged(isSubscribed)
    }
}
