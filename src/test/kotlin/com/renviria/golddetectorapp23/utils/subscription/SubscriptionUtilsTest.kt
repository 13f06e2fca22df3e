/*
 * Checks that a listener given to SubscriptionUtils.setListener is called only once, with the
 * first status set after it, while the two later sets still change the stored status.
 */
package com.renviria.golddetectorapp23.utils.subscription

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SubscriptionUtilsTest {

    /**
     * SubscriptionUtils keeps its listener and status beyond each test, so both are reset here to
     * keep tests apart.
     */
    @After
    fun tearDown() {
        SubscriptionUtils.listener = null
        SubscriptionUtils.setSubscriptionStatus(false)
    }

    @Test
    fun aStoredListenerHearsTheNextStatusOnly() {
        val heard = mutableListOf<Boolean?>()
        SubscriptionUtils.setListener(object : SubscriptionListener {
            override fun onStatusChanged(isSubscribed: Boolean?) {
                heard += isSubscribed
            }
        })

        SubscriptionUtils.setSubscriptionStatus(true)
        SubscriptionUtils.setSubscriptionStatus(true)
        SubscriptionUtils.setSubscriptionStatus(false)

        assertEquals(listOf(true), heard)
        assertTrue(!SubscriptionUtils.hasSubscribed())
    }
}
