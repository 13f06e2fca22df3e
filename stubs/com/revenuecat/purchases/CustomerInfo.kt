// Stand-in for RevenueCat's customer and offering models (com.revenuecat.purchases), which cannot
// be had here: what the store stand-in (Purchases) answers.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

class CustomerInfo(val entitlements: Map<String, EntitlementInfo>)

class EntitlementInfo(val isActive: Boolean)

enum class PackageType { ANNUAL, MONTHLY }

data class Package(val packageType: PackageType, val product: StoreProduct)

class Offering(val availablePackages: List<Package>)

class Offerings(val current: Offering?, private val all: Map<String, Offering>) {
    fun getOffering(identifier: String): Offering? = all[identifier]
}
