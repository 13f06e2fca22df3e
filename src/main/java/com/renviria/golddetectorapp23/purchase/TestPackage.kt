/*
 * Pairs a RevenueCat package type with a price, exposing that price through a nested product
 * object.
 */
package com.renviria.golddetectorapp23.purchase

import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.Price

class TestPackage(
    val packageType: PackageType,
    private val mPrice: Price,
) {
    val product: TestProduct = TestProduct(mPrice)

    inner class TestProduct(
        val mPrice: Price,
    )
}
