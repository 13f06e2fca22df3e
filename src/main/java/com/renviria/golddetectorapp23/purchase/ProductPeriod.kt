package com.renviria.golddetectorapp23.purchase

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.revenuecat.purchases.PackageType

/**
 * Texts and badge styling of a product row by its package type. The annual package carries the
 * "best price" badge and the monthly one the "most popular" badge; the badge texts are exactly the
 * subs_best_price / subs_most_popular strings, which the product rows compare against.
 */
object ProductPeriod {

    fun getPackageTypeString(context: Context, packageType: PackageType?): String? =
        when (packageType) {
            PackageType.ANNUAL -> context.getString(R.string.subs_annual)
            PackageType.MONTHLY -> context.getString(R.string.subs_monthly)
            else -> null
        }

    fun getPeriodString(context: Context, packageType: PackageType): String =
        when (packageType) {
            PackageType.ANNUAL -> context.getString(R.string.subs_year)
            PackageType.MONTHLY -> context.getString(R.string.subs_month)
            else -> ""
        }

    fun getPeriodDescriptionString(context: Context, packageType: PackageType?): String? =
        when (packageType) {
            PackageType.ANNUAL -> context.getString(R.string.subs_best_price)
            PackageType.MONTHLY -> context.getString(R.string.subs_most_popular)
            else -> null
        }

    fun getPeriodDescriptionTextColor(
        context: Context,
        packageType: PackageType?,
        design: SubscriptionDesignConfiguration?
    ): Int? =
        when (packageType) {
            PackageType.ANNUAL -> design?.bestPriceTextColor
            PackageType.MONTHLY -> design?.mostPopularTextColor
            else -> null
        }

    /** Null when the design sets no size (0), so the row keeps its layout size. */
    fun getPeriodDescriptionSizeInDp(
        context: Context,
        packageType: PackageType?,
        design: SubscriptionDesignConfiguration?
    ): Int? =
        when (packageType) {
            PackageType.ANNUAL -> design?.getBestPriceSizeInDp()
            PackageType.MONTHLY -> design?.getMostPopularSizeInDp()
            else -> null
        }?.takeIf { it > 0 }

    fun getPeriodDescriptionFont(
        context: Context,
        packageType: PackageType?,
        design: SubscriptionDesignConfiguration?
    ): Typeface? =
        when (packageType) {
            PackageType.ANNUAL -> design?.bestPriceFont
            PackageType.MONTHLY -> design?.mostPopularFont
            else -> null
        }?.takeIf { it > 0 }?.let { ResourcesCompat.getFont(context, it) }

    fun getPeriodDescriptionBackground(
        context: Context,
        packageType: PackageType?,
        design: SubscriptionDesignConfiguration?
    ): Drawable? =
        when (packageType) {
            PackageType.ANNUAL -> design?.getBestPriceBgRes()
            PackageType.MONTHLY -> design?.getMostPopularBgRes()
            else -> null
        }
}
