/*
 * Holds shared tag strings for subscription and offer subscription code.
 */
package com.renviria.golddetectorapp23.purchase

class SubscriptionConstants {
    companion object {
        const val SUBSCRIPTION_TAG = "MYM_Subscription"
        const val OFFER_SUBSCRIPTION_TAG = "MYM_OfferSubscription"
    }
}
