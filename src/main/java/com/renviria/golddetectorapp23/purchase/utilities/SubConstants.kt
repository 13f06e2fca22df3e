/*
 * Holds one constant string pointing to the store's subscription management page.
 */
package com.renviria.golddetectorapp23.purchase.utilities

class SubConstants {

    companion object {
        const val SUBSCRIPTION_LINK =
            "https://play.google.com/store/account/subscriptions"
    }

}
