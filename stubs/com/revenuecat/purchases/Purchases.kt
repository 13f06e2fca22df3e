// Stand-in for RevenueCat's Purchases SDK (com.revenuecat.purchases), which cannot be had here.
// Answers as a store for a user who has paid nothing: no active entitlement, offerings read from
// the stand-in's own data file (assets/stand-ins/billing_offerings.json), and every purchase
// refused by the store. Only test code may make it answer paid, through setActiveEntitlementForTests.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import org.json.JSONObject

enum class LogLevel { DEBUG, INFO }

class PurchasesConfiguration(val context: Context, val apiKey: String) {
    class Builder(private val context: Context, private val apiKey: String) {
        fun build() = PurchasesConfiguration(context, apiKey)
    }
}

class PurchaseParams(val activity: Activity, val packageToPurchase: Package) {
    class Builder(private val activity: Activity, private val packageToPurchase: Package) {
        fun build() = PurchaseParams(activity, packageToPurchase)
    }
}

class PurchasesError(val message: String, val underlyingErrorMessage: String? = null)

class Purchases private constructor(private val context: Context) {
    private val main = Handler(Looper.getMainLooper())

    /**
     * These calls are only logged here; RevenueCat sends them as subscriber attributes of the
     * user.
     */
    fun collectDeviceIdentifiers() = log("collectDeviceIdentifiers")

    fun setAdjustID(adjustID: String?) = log("setAdjustID $adjustID")

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        val info = customerInfo()
        main.post { callback.onReceived(info) }
    }

    /**
     * Nothing is restored here: the answer is the same as getCustomerInfo's, unlike RevenueCat,
     * which first syncs the store's purchases.
     */
    fun restorePurchases(callback: ReceiveCustomerInfoCallback) {
        val info = customerInfo()
        main.post { callback.onReceived(info) }
    }

    fun getOfferings(callback: ReceiveOfferingsCallback) {
        val offerings = try {
            readOfferings()
        } catch (e: Exception) {
            val error = PurchasesError("Offerings could not be read", e.toString())
            main.post { callback.onError(error) }
            return
        }
        main.post { callback.onReceived(offerings) }
    }

    fun purchase(purchaseParams: PurchaseParams, callback: PurchaseCallback) {
        log("purchase ${purchaseParams.packageToPurchase.packageType}: refused")
        val error = PurchasesError("The store is not available", "no store on this device")
        main.post { callback.onError(error, false) }
    }

    private fun customerInfo(): CustomerInfo =
        CustomerInfo(activeEntitlement?.let { mapOf(it to EntitlementInfo(true)) } ?: emptyMap())

    private fun readOfferings(): Offerings {
        val json = JSONObject(context.assets.open(DATA_FILE).bufferedReader().use { it.readText() })
        val all = json.getJSONObject("offerings")
        val offerings = HashMap<String, Offering>()
        for (name in all.keys()) {
            val rows = all.getJSONArray(name)
            offerings[name] = Offering((0 until rows.length()).map { i ->
                val row = rows.getJSONObject(i)
                val price = Price(row.getString("price"), row.getLong("micros"), row.getString("currency"))
                Package(PackageType.valueOf(row.getString("type")), StoreProduct(price, period(row.getString("period"))))
            })
        }
        return Offerings(offerings[json.getString("current")], offerings)
    }

    /** ISO 8601 with one unit, as the data file writes it: "P1Y", "P1M", "P1W", "P3D". */
    private fun period(iso: String): Period {
        val unit = Period.Unit.values().first { it.name[0] == iso.last() }
        return Period(iso.substring(1, iso.length - 1).toInt(), unit)
    }

    private fun log(text: String) {
        if (logLevel == LogLevel.DEBUG) Log.d(TAG, text)
    }

    companion object {
        private const val TAG = "Purchases"
        private const val DATA_FILE = "stand-ins/billing_offerings.json"
        private var instance: Purchases? = null
        private var activeEntitlement: String? = null

        var logLevel = LogLevel.INFO

        val sharedInstance: Purchases
            get() = instance ?: throw IllegalStateException("Purchases.configure must be called first")

        fun configure(configuration: PurchasesConfiguration): Purchases {
            Log.i(TAG, "configured (billing stand-in, no store)")
            return Purchases(configuration.context.applicationContext).also { instance = it }
        }

        /** For tests only: null answers unpaid (the default); a name answers that entitlement active. */
        @VisibleForTesting
        @JvmStatic
        fun setActiveEntitlementForTests(entitlementId: String?) {
            activeEntitlement = entitlementId
        }
    }
}
