package com.renviria.golddetectorapp23.core

import com.renviria.golddetectorapp23.utils.subscription.SubscriptionListener

/**
 * Base helper class for Subscription Handling.
 */
abstract class BaseSubsHelper {
    /**
     * The listener may be null, so implementations cannot count on a caller to notify.
     */
    abstract fun checkSubscription(listener: SubscriptionListener?)
}
