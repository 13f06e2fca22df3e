/*
 * Wraps RevenueCat purchases around one entitlement named "premium". The constructor configures
 * the SDK, links the Adjust ad id, then fetches packages and the customer's status. Package
 * queries end in offeringFetched, which stores the list and picks the default selectedPackage that
 * purchase buys. purchase, restore and checkSubscription read the "premium" entitlement and copy
 * its active flag into SubscriptionUtils and MymSharedPrefUtils. The chaining setters must run
 * before a dialog reads design or offeringName, and both dialogs return early for subscribers.
 */
package com.renviria.golddetectorapp23.purchase

import admost.sdk.base.AdMost
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.util.Log
import androidx.annotation.StyleRes
import com.adjust.sdk.Adjust
import com.renviria.golddetectorapp23.adjust.MymAdjust
import com.renviria.golddetectorapp23.core.BaseSubsHelper
import com.renviria.golddetectorapp23.core.MymUtils
import com.renviria.golddetectorapp23.purchase.dialog_premium.PremiumDialog
import com.renviria.golddetectorapp23.purchase.dialog_premium.PremiumMenu
import com.renviria.golddetectorapp23.utils.MymSharedPrefUtils
import com.renviria.golddetectorapp23.utils.subscription.SubscriptionListener
import com.renviria.golddetectorapp23.utils.subscription.SubscriptionUtils
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction

class SubscriptionHelper : BaseSubsHelper {
    /**
     * Holds the most recent paywall so isDialogShowing can report on it; each showDialog call that
     * passes its checks replaces it.
     */
    private var dialog: SubscriptionDialog? = null

    /**
     * Non-null only while an offer dialog is open; showOfferDialog uses it to refuse a second one,
     * and the dismiss listener clears it.
     */
    private var dialogOffer: OfferSubscriptionDialog? = null


    private var sdkKey: String? = null

    /**
     * Null or blank makes queryPackages use the current offering; showOfferDialog sets it and
     * showDialog clears it.
     */
    private var offeringName: String? = null
    private lateinit var context: Context

    internal var design: SubscriptionDesignConfiguration? = null
        private set
    internal var offerDesign: SubscriptionOfferDesignConfiguration? = null
        private set
    /**
     * The package that purchase buys; offeringFetched sets a default, and the internal setter lets
     * other classes in the module change it.
     */
    internal var selectedPackage: Package? = null
    internal var selectedTestPackage: TestPackage? = null
    private var availablePackages: List<Package>? = null
    /**
     * True from the moment a purchase is launched until either callback runs; it stays false when
     * purchase returns early for lack of a package.
     */
    var isPurchaseStarted = false
        private set

    constructor(app: Application, sdkKeyRes: Int) {
        this.context = app.applicationContext
        sdkKey = context.getString(sdkKeyRes)
        Purchases.logLevel = LogLevel.DEBUG
        // configure has to run before any Purchases.sharedInstance call below; sdkKey was just
        // read from resources, so the !! holds.
        Purchases.configure(PurchasesConfiguration.Builder(context, sdkKey!!).build())

        Purchases.sharedInstance.collectDeviceIdentifiers()

        // Adjust may not have an ad id yet; the attribution listener below sends it once
        // attribution arrives.
        if (Adjust.getAdid() != null) {
            Purchases.sharedInstance.setAdjustID(Adjust.getAdid())
        }

        // With no MymAdjust.config the safe call skips this, and only the id sent above, if any,
        // reaches RevenueCat.
        MymAdjust.config?.setOnAttributionChangedListener { attribution ->
            Purchases.sharedInstance.collectDeviceIdentifiers()
            Purchases.sharedInstance.setAdjustID(attribution.adid)
        }

        // offeringName is still null here, so this fetches the current offering; neither call has
        // a listener to notify.
        queryPackages(null)
        checkSubscription(null)
    }

    /**
     * Reports the transaction to AdMost before looking at the entitlement, so a store purchase
     * that leaves "premium" inactive is still tracked but sets the stored status to false.
     */
    private fun completePurchase(
        activity: Activity,
        `package`: Package,
        listener: SubscriptionListener?,
        tag: String,
        storeTransaction: StoreTransaction,
        customerInfo: CustomerInfo
    ) {
        trackIAP(activity, `package`.product, tag, storeTransaction)
        val entitlementInfo = customerInfo.entitlements["premium"]
        if (entitlementInfo?.isActive == true) {
            logInfo("entitlement is active")
            SubscriptionUtils.setSubscriptionStatus(true)
            listener?.onStatusChanged(true)
            MymSharedPrefUtils(context).subscriptionStatus = true
        } else {
            logError(
                "entitlement is null or inactive",
                null
            )
            SubscriptionUtils.setSubscriptionStatus(false)
            listener?.onStatusChanged(false)
            MymSharedPrefUtils(context).subscriptionStatus = false
        }
    }

    internal fun logError(error: String?, underlyingErrorMessage: String?) {
        Log.e("MYM_Subscription", "subscription:$error, $underlyingErrorMessage")
    }

    private fun logInfo(text: String) = Log.e("MYM_Subscription", "subscription$text")

    /**
     * Stores the offering's packages and chooses a default. Example: monthly at 4,990,000 micros
     * and weekly at 1,990,000 micros, with no ANNUAL type, gives monthly.
     */
    internal fun offeringFetched(offering: Offering, listener: PackageReceivedListener?) {
        availablePackages = offering.availablePackages

        // Prefer the annual package, otherwise the most expensive one
        selectedPackage =
            availablePackages!!.find { it.packageType == PackageType.ANNUAL }
                ?: availablePackages!!.maxBy { it.product.price.amountMicros }

        logInfo("${availablePackages!!.size} package(s) available")

        // The listener gets the whole list, not just the chosen package.
        listener?.onPackagesReceived(availablePackages)
    }

    private fun queryCurrentPackages(listener: PackageReceivedListener?) {
        Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {
            override fun onError(error: PurchasesError) {
                logError(error.message, error.underlyingErrorMessage)

                listener?.onError(error.message)
            }

            override fun onReceived(offerings: Offerings) {
                // If the account has no current offering, only a log line is written and the
                // listener gets no call.
                offerings.current?.let {
                    offeringFetched(it, listener)
                } ?: logError("null current", null)
            }
        })
    }

    private fun queryPackagesByOfferingName(offeringName: String, listener: PackageReceivedListener?) {
        Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {
            override fun onError(error: PurchasesError) {
                logError(error.message, error.underlyingErrorMessage)
                listener?.onError(error.message)
            }

            override fun onReceived(offerings: Offerings) {
                // A blank name only logs and the listener gets no call; queryPackages already
                // sends null or blank names to queryCurrentPackages.
                if (offeringName.isNotBlank()) {
                    offerings.getOffering(offeringName)?.let {
                        offeringFetched(it, listener)
                    } ?: logError("null offering: $offeringName", null)
                } else
                    logError("null offeringName", null)
            }
        })
    }

    private fun setOfferShowStatus() {
        MymSharedPrefUtils(context).setSubscriptionOfferStatus()
    }

    /**
     * Passes the raw purchase JSON and signature with the price in micros and its currency; the
     * tag goes in a one-item array.
     */
    private fun trackIAP(
        activity: Activity,
        storeProduct: StoreProduct,
        tag: String,
        storeTransaction: StoreTransaction
    ) {
        AdMost.getInstance().trackIAP(
            storeTransaction.originalJson.toString(),
            storeTransaction.signature,
            storeProduct.price.amountMicros,
            storeProduct.price.currencyCode,
            arrayOf(tag),
            MymUtils.isDebugApk(activity)
        )
    }

    /**
     * The listener is only registered with SubscriptionUtils and is not called here; on error the
     * stored status stays as it was.
     */
    override fun checkSubscription(listener: SubscriptionListener?) {
        SubscriptionUtils.setListener(listener)

        Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
            override fun onError(error: PurchasesError) {
                Log.e("MYM_Subscription", "subscription:${error.message}")
            }

            override fun onReceived(customerInfo: CustomerInfo) {
                val entitlementInfo = customerInfo.entitlements["premium"]
                SubscriptionUtils.setSubscriptionStatus(entitlementInfo?.isActive == true)
                MymSharedPrefUtils(context)
                    .subscriptionStatus = entitlementInfo?.isActive == true
            }
        })
    }

    val isDialogShowing: Boolean
        get() = dialog?.isShowing == true

    /**
     * Gives the limit to the prefs helper, which counts the shows that setOfferShowStatus records.
     */
    fun isOfferShow(limit: Int): Boolean {
        return MymSharedPrefUtils(context)
            .getSubscriptionOfferStatus(limit)
    }

    internal fun purchase(activity: Activity, listener: SubscriptionListener?, tag: String) {
        // Without a package, which offeringFetched supplies, no purchase starts and the listener
        // gets no call.
        if (selectedPackage == null) {
            logError("no selected package", null)
            return
        }

        isPurchaseStarted = true

        Purchases.sharedInstance.purchase(
            PurchaseParams.Builder(activity, selectedPackage!!).build(),
            object : PurchaseCallback {
                override fun onCompleted(
                    storeTransaction: StoreTransaction,
                    customerInfo: CustomerInfo
                ) {
                    logInfo("purchase completed")

                    completePurchase(
                        activity,
                        selectedPackage!!,
                        listener,
                        tag,
                        storeTransaction,
                        customerInfo
                    )

                    isPurchaseStarted = false
                }

                // A user cancel takes the same path as any other error, and the listener hears
                // false.
                override fun onError(error: PurchasesError, userCancelled: Boolean) {
                    logError(error.message, error.underlyingErrorMessage)
                    isPurchaseStarted = false

                    listener?.onStatusChanged(false)
                }
            })
    }

    internal fun queryPackages(
        listener: PackageReceivedListener?
    ) {
        if (offeringName.isNullOrBlank())
            queryCurrentPackages(listener)
        else
            queryPackagesByOfferingName(offeringName!!, listener)

        availablePackages?.let { listener?.onPackagesReceived(it) }
    }

    /**
     * Restored or not, the result is written to SubscriptionUtils, the listener and the prefs the
     * same way that completePurchase writes it.
     */
    internal fun restore(listener: SubscriptionListener?) {
        Purchases.sharedInstance.restorePurchases(object : ReceiveCustomerInfoCallback {
            override fun onError(error: PurchasesError) {
                logError(error.message, error.underlyingErrorMessage)
                listener?.onStatusChanged(false)
            }

            override fun onReceived(customerInfo: CustomerInfo) {
                val entitlementInfo = customerInfo.entitlements["premium"]
                if (entitlementInfo?.isActive == true) {
                    logInfo("subscription restored")
                    SubscriptionUtils.setSubscriptionStatus(true)
                    listener?.onStatusChanged(true)
                    MymSharedPrefUtils(context).subscriptionStatus = true
                } else {
                    logInfo("user has no subscription")
                    SubscriptionUtils.setSubscriptionStatus(false)
                    listener?.onStatusChanged(false)
                    MymSharedPrefUtils(context).subscriptionStatus = false
                }
            }
        })
    }

    /**
     * Each setter returns the helper so calls can chain; dialogs read design and offerDesign
     * through the internal getters.
     */
    fun setDialogDesign(designConfiguration: SubscriptionDesignConfiguration): SubscriptionHelper {
        this.design = designConfiguration
        return this
    }

    fun setDialogOfferDesign(designConfiguration: SubscriptionOfferDesignConfiguration): SubscriptionHelper {
        this.offerDesign = designConfiguration
        return this
    }

    fun setOfferingName(offeringName: String?): SubscriptionHelper {
        this.offeringName = offeringName
        return this
    }

    fun showDialog(
        activity: Activity,
        tag: String,
        @StyleRes transactionAnim: Int? = null,
        listener: SubscriptionListener? = null,
        dismissListener: DialogInterface.OnDismissListener? = null
    ) {
        // Passes false, so the MymIntersAfterPaywall check is skipped for this entry point.
        showDialog(activity, tag, transactionAnim, false, listener, dismissListener)
    }

    fun showOfferDialog(
        activity: Activity,
        offerName: String,
        offerCost: Int,
        tag: String,
        listener: SubscriptionListener? = null,
        dismissListener: DialogInterface.OnDismissListener? = null
    ) {
        // Only one offer dialog at a time; a second call while one is open does nothing, and its
        // dismiss listener is not called.
        if (dialogOffer != null) return

        if (SubscriptionUtils.hasSubscribed()) return

        // Package queries made while this dialog is up use this offering until showDialog clears
        // the name.
        setOfferingName(offerName)

        dialogOffer = OfferSubscriptionDialog(activity, this)

        dialogOffer?.setCostPercentage(offerCost)
        dialogOffer?.setSubscriptionListener(listener)
        // Clearing the field here is what lets the next showOfferDialog call open a new dialog.
        dialogOffer?.setOnDismissListener { dialogInterface ->

            dialogOffer = null

            dismissListener?.onDismiss(dialogInterface)
        }
        dialogOffer?.show(tag)
        // Runs after show, so each display is counted for isOfferShow.
        setOfferShowStatus()
    }

    fun showPremiumDialog(
        activity: Activity,
        vararg menu: PremiumMenu
    ) {
        PremiumDialog(activity, this).setPremiumFeatures(*menu).show()
    }


    fun showDialog(
        activity: Activity,
        tag: String,
        @StyleRes transactionAnim: Int? = null,
        isControlAfterIntersPaywall: Boolean,
        listener: SubscriptionListener? = null,
        dismissListener: DialogInterface.OnDismissListener? = null
    ) {
        // Drops any offering name left by showOfferDialog, so later package queries use the
        // current offering.
        setOfferingName(null)

        // A subscriber sees no paywall; the caller's dismiss action still runs.
        if (SubscriptionUtils.hasSubscribed()) {
            dismissListener?.onDismiss(null)
            return
        }


        // This return skips dismissListener, unlike the subscriber branch above.
        if (isControlAfterIntersPaywall && MymIntersAfterPaywall.isRunnableWithSubscriptionDialog) return

        dialog = SubscriptionDialog(activity, this)
            .setSubscriptionListener(listener)

        dialog?.setOnDismissListener { dialogInterface -> dismissListener?.onDismiss(dialogInterface) }

        // Sets the window animation style only when one is given; otherwise the dialog's default
        // stays.
        transactionAnim?.let { dialog?.window?.attributes?.windowAnimations = it }

        // When the activity is invalid the dialog is still created and stored but not shown, so
        // isDialogShowing stays false.
        if (!MymUtils.isContextInvalid(activity))
            dialog?.show(tag)
    }

    /**
     * Callbacks for package queries; onError gets the RevenueCat error message, while the "null
     * offering" cases only log.
     */
    interface PackageReceivedListener {
        fun onError(error: String?)
        fun onPackagesReceived(packages: List<Package>?)
    }

    companion object {
        private val PREMIUM_ENTITLEMENT_ID = "premium"
    }
}
