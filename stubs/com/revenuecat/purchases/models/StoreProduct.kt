// Stand-in for RevenueCat's store models (com.revenuecat.purchases.models), which cannot be had
// here: products and prices read from the billing stand-in's data file, and the transaction type
// of a purchase (the stand-in never makes one).
package com.revenuecat.purchases.models

import org.json.JSONObject

data class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

data class StoreProduct(val price: Price, val period: Period?)

data class Period(val value: Int, val unit: Unit) {
    enum class Unit { DAY, WEEK, MONTH, YEAR }
}

class StoreTransaction(val originalJson: JSONObject, val signature: String)
