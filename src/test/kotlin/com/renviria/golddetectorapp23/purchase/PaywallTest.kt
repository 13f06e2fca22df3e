/*
 * Exercises the subscription helper's dialogs on a bare activity. These are the start paywall
 * filled from the store's offering file, the premium menu dialog with its comment box, the offer
 * dialog, the background video's scaling, and the two remote-controlled paywall triggers, on
 * return to the app and after an interstitial. setUp repeats the app's wiring of remote defaults
 * and dialog design, since the plain Application in Config does not run it. Remote values are
 * swapped through a properties file named by the remoteconfig.file property and re-read by
 * RemoteConfigHelper.init. tearDown clears that property, the entitlement, the stored subscription
 * status and the after-paywall flag, so later tests start unsubscribed.
 */
package com.renviria.golddetectorapp23.purchase

import android.app.Application
import android.graphics.Matrix
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.renviria.golddetectorapp23.config.RemoteConfigApp
import com.renviria.golddetectorapp23.config.RemoteConfigHelper
import com.renviria.golddetectorapp23.purchase.dialog_premium.PremiumMenu
import com.renviria.golddetectorapp23.utilities.RemoteUtils
import com.renviria.golddetectorapp23.utils.subscription.SubscriptionUtils
import com.revenuecat.purchases.Purchases
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaywallTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var helper: SubscriptionHelper
    private lateinit var controller: ActivityController<AppCompatActivity>
    private val activity get() = controller.get()

    /** The paywall wiring MyApplication.onCreate does: remote defaults, the store, the paywall design. */
    @Before
    fun setUp() {
        RemoteConfigApp.Builder(RemoteUtils.defaults).build()
        RemoteConfigHelper.init(app, true)
        helper = SubscriptionHelper(app, R.string.revenue_cat_sdk_key).setDialogDesign(
            SubscriptionDesignConfiguration(app)
                .setCheckIconRes(R.drawable.app_ic_check)
                .setMostPopularVisible(false)
                .setSelectedProductBgRes(R.drawable.app_ic_product_selected)
                .setUnselectedProductBgRes(R.drawable.app_ic_product_unselected)
                .setBestPriceBgRes(R.drawable.subs_best)
                .setFeatureTexts(
                    R.string.sub_description_1, R.string.sub_description_2, R.string.sub_description_3,
                    R.string.sub_description_4, R.string.sub_description_5
                )
        )
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        idle()
    }

    @After
    fun tearDown() {
        Purchases.setActiveEntitlementForTests(null)
        SubscriptionUtils.setSubscriptionStatus(false)
        System.clearProperty("remoteconfig.file")
        RemoteConfigHelper.init(app, true)
        MymIntersAfterPaywall.setRunnableWithSubscriptionDialog(false)
        idle()
    }

    /**
     * Advances the looper clock by that many seconds and runs what comes due; 0 runs only what is
     * due now.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun remote(values: String) {
        // The file is deleted when the JVM exits.
        val file = File.createTempFile("pay-remote", ".properties").apply { writeText(values); deleteOnExit() }
        System.setProperty("remoteconfig.file", file.path)
        RemoteConfigHelper.init(app, true)
        idle()
    }

    /** MainActivity.showSubscriptionDialog("start_main", consent) */
    private fun showStartPaywall(onDismiss: () -> Unit): SubscriptionDialog {
        helper.showDialog(activity, "start_main", dismissListener = { onDismiss() })
        idle()
        // The cast fails the test if no SubscriptionDialog opened.
        return ShadowDialog.getLatestDialog() as SubscriptionDialog
    }

    /**
     * Reads the product rows as the RecyclerView's attached children, in layout order.
     */
    private fun rows(dialog: SubscriptionDialog): List<View> {
        val products = dialog.findViewById<RecyclerView>(R.id.subs_dialog_products)
        return (0 until products.childCount).map { products.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun startPaywallShowsTheFeaturesAndTheStoreProductsAnnualFirstAndARowChangesTheChoice() {
        val dialog = showStartPaywall {}

        val features = dialog.findViewById<LinearLayout>(R.id.subs_dialog_features)
        // The five feature texts appear in the order given to setFeatureTexts.
        assertEquals(
            listOf(
                R.string.sub_description_1, R.string.sub_description_2, R.string.sub_description_3,
                R.string.sub_description_4, R.string.sub_description_5
            ).map { app.getString(it) },
            (0 until features.childCount).map { (features.getChildAt(it) as TextView).text.toString() }
        )
        // the stand-in store's offering, as its data file gives it
        val data = JSONObject(app.assets.open("stand-ins/billing_offerings.json").reader().readText())
        // "current" names the offering whose packages the paywall lists.
        val offered = data.getJSONObject("offerings").getJSONArray(data.getString("current"))
        val periodNames = mapOf("ANNUAL" to "Annual", "MONTHLY" to "Monthly")
        // Each row must read the period name followed by the price, in offering order. An entry of
        // type ANNUAL, for example, gives "Annual" and then its price.
        assertEquals(
            (0 until offered.length()).map { offered.getJSONObject(it) }
                .map { periodNames[it.getString("type")] + " " + it.getString("price") },
            rows(dialog).map { it.text(R.id.subs_dialog_period) + " " + it.text(R.id.subs_dialog_price) }
        )
        // The first row carries the best-price label, and its ANNUAL package starts selected.
        assertEquals(app.getString(R.string.subs_best_price), rows(dialog)[0].text(R.id.subs_dialog_period_description))
        assertEquals("ANNUAL", helper.selectedPackage?.packageType?.name)

        rows(dialog)[1].performClick()
        idle()
        // Tapping the second row selects its MONTHLY package.
        assertEquals("MONTHLY", helper.selectedPackage?.packageType?.name)
    }

    @Test
    fun continueIsRefusedByTheStoreAndGrantsNoPremium() {
        val dialog = showStartPaywall {}

        dialog.findViewById<TextView>(R.id.subs_dialog_continue).performClick()
        idle()

        // The store refuses the purchase: an error toast shows, no premium is granted, no purchase
        // is marked started, and the paywall stays open.
        assertEquals(app.getString(R.string.subs_something_went_wrong), ShadowToast.getTextOfLatestToast())
        assertFalse(SubscriptionUtils.hasSubscribed())
        assertFalse(helper.isPurchaseStarted)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun restoreAnswersNotPremiumAndCloseRunsTheDismissAction() {
        var dismissed = 0
        val dialog = showStartPaywall { dismissed++ }

        dialog.findViewById<TextView>(R.id.subs_dialog_restore).performClick()
        idle()
        assertEquals(app.getString(R.string.subs_you_are_not_a_premium_user), ShadowToast.getTextOfLatestToast())
        assertFalse(SubscriptionUtils.hasSubscribed())
        // Restore alone neither closes the paywall nor runs the dismiss action.
        assertEquals(0, dismissed)

        dialog.findViewById<View>(R.id.subs_dialog_close).performClick()
        idle()
        assertFalse(dialog.isShowing)
        // Close runs the dismiss action exactly once.
        assertEquals(1, dismissed)
    }

    @Test
    fun aSubscriberSeesNoPaywallAndTheDismissActionRuns() {
        Purchases.setActiveEntitlementForTests("premium")
        // Refreshes the helper's subscription status from the entitlement before the dialog is
        // asked for.
        helper.checkSubscription(null)
        idle()
        var dismissed = 0
        val before = ShadowDialog.getLatestDialog()

        helper.showDialog(activity, "result_more_rock", dismissListener = { dismissed++ })
        idle()

        // No new dialog opened, yet the dismiss action still ran once.
        assertSame(before, ShadowDialog.getLatestDialog())
        assertEquals(1, dismissed)
    }

    @Test
    fun premiumDialogMenuOpensTheToolsAndTheCommentGoesToTheDatabase() {
        val opened = mutableListOf<String>()
        // as Settings' subscription management row builds it
        helper.showPremiumDialog(
            activity,
            PremiumMenu(R.string.metal_detector) { opened += "metal" },
            PremiumMenu(R.string.gold_finder) { opened += "gold" },
            PremiumMenu(R.string.rock_identifier) { opened += "rock" },
            PremiumMenu(R.string.coin_identifier) { opened += "coin" },
        )
        idle()
        // The menu items sit in rows inside the wrapper, and this flattens them in row order.
        fun menuItems(dialog: android.app.Dialog): List<TextView> {
            val wrapper = dialog.findViewById<LinearLayout>(R.id.premium_dialog_menu_wrapper)
            return (0 until wrapper.childCount).flatMap { r ->
                val row = wrapper.getChildAt(r) as ViewGroup
                (0 until row.childCount).map { row.getChildAt(it) as TextView }
            }
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(
            listOf(R.string.metal_detector, R.string.gold_finder, R.string.rock_identifier, R.string.coin_identifier)
                .map { app.getString(it) },
            menuItems(dialog).map { it.text.toString() }
        )

        dialog.findViewById<TextView>(R.id.premium_dialog_send).performClick()
        idle()
        // An empty comment is refused, and the dialog stays open.
        assertEquals(app.getString(R.string.subs_3_comment_can_not_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        dialog.findViewById<EditText>(R.id.premium_dialog_comment).setText("Found a ring")
        dialog.findViewById<TextView>(R.id.premium_dialog_send).performClick()
        idle()
        assertEquals(app.getString(R.string.subs_3_comment_sent), ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
        // The sent comment is written as exactly one file under the app's files directory.
        val stored = File(app.filesDir, "firebase-database/user-comments").listFiles()!!.single()
        assertEquals("Found a ring", stored.readText())

        // Each pass opens a new dialog and taps item i, which closes it and runs that item's
        // action, so the four actions run in menu order.
        for (i in 0 until 4) {
            helper.showPremiumDialog(
                activity,
                PremiumMenu(R.string.metal_detector) { opened += "metal" },
                PremiumMenu(R.string.gold_finder) { opened += "gold" },
                PremiumMenu(R.string.rock_identifier) { opened += "rock" },
                PremiumMenu(R.string.coin_identifier) { opened += "coin" },
            )
            idle()
            val again = ShadowDialog.getLatestDialog()
            menuItems(again)[i].performClick()
            idle()
            assertFalse(again.isShowing)
        }
        assertEquals(listOf("metal", "gold", "rock", "coin"), opened)
    }

    @Test
    fun premiumDialogTakesMoreMenuItemsThanColours() {
        val colors = app.resources.getIntArray(R.array.subs_feature_menu_colors)
        val names = List(colors.size + 1) { R.string.metal_detector }
        helper.showPremiumDialog(activity, *names.map { PremiumMenu(it) {} }.toTypedArray())
        idle()
        val wrapper = ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.premium_dialog_menu_wrapper)
        val last = (wrapper.getChildAt(wrapper.childCount - 1) as ViewGroup).let { it.getChildAt(it.childCount - 1) }
        // The colours wrap around: with n colours, the item at index n takes colour 0.
        assertEquals(colors[0], (last as TextView).currentTextColor)
    }

    @Test
    fun offerPaywallButtonTakesTheDesignsBackground() {
        helper.setDialogOfferDesign(
            SubscriptionOfferDesignConfiguration(app).setTitleText(R.string.sub_offer_title)
                .setSubTitleText(R.string.sub_offer_subtitle).setButtonBackground(R.drawable.subs_best)
        )
        helper.showOfferDialog(activity, "offer", 20, "test_offer")
        idle()
        val button = ShadowDialog.getLatestDialog().findViewById<View>(R.id.subs_dialog_continue)
        // The continue button's background comes from the resource given to setButtonBackground.
        assertEquals(R.drawable.subs_best, shadowOf(button.background).createdFromResId)
    }

    @Test
    fun backgroundVideoIsCenterCroppedNotStretched() {
        // a landscape video in a portrait view, as the player's prepared listener passes them
        val view = TextureView(activity).apply { layout(0, 0, 1080, 1920) }
        SubscriptionDialog(activity, helper).adjustAspectRatio(view, 1920, 1080)
        val values = FloatArray(9).also { view.getTransform(null).getValues(it) }
        // Scaled to the view's height of 1920, the video is 1920 × 1920 / 1080 ≈ 3413 wide. The
        // texture already stretches it to the view's 1080, so x must scale by 3413 / 1080 ≈ 3.16
        // while y stays 1.
        assertEquals(1920f / 1080 * 1920 / 1080, values[Matrix.MSCALE_X], 0.01f)
        assertEquals(1f, values[Matrix.MSCALE_Y], 0.01f)
    }

    @Test
    fun onResumePaywallComesOnEveryNthReturnToTheApp() {
        // Frequency 2 makes every second start of the app show the paywall.
        remote("paywall_on_resume_enabled=true\npaywall_on_resume_frequency=2\n")
        // Built with an empty list and bound to this helper.
        PaywallOnResumeHelper(app, listOf()).setSubsHelper(helper)
        // what the system does before the app starts: the startup provider starts ProcessLifecycleOwner
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        idle()
        // Closes any dialog that this first start opened, so that returns are judged on their own.
        ShadowDialog.getLatestDialog()?.dismiss()

        fun returnToTheApp(): SubscriptionDialog? {
            val before = ShadowDialog.getLatestDialog()
            // ProcessLifecycleOwner reports the app as stopped only after a short delay, so the
            // clock moves one second before the app comes back.
            controller.pause().stop()
            idle(1)
            controller.restart().resume()
            idle()
            val latest = ShadowDialog.getLatestDialog()
            // A return counts only when a new SubscriptionDialog opened on this activity.
            return if (latest !== before && latest is SubscriptionDialog && latest.activity === activity) latest else null
        }

        // the launch above was the first start of the app, so the 2nd start is the first return
        val shown = (1..4).map { returnToTheApp()?.also { it.dismiss(); idle() } != null }
        // The four returns are starts 2 to 5, and with frequency 2 the paywall shows on starts 2
        // and 4.
        assertEquals(listOf(true, false, true, false), shown)
    }

    @Test
    fun afterInterstitialPaywallComesAtTheNthInterstitialThenTheToolOpens() {
        remote("inters_after_paywall_enabled=true\ninters_after_paywall_frequency=2\n")
        // the interstitial count starts with the process
        MymIntersAfterPaywall::class.java.getDeclaredField("intersCount").apply { isAccessible = true }.setInt(null, 0)
        var toolOpened = 0
        val before = ShadowDialog.getLatestDialog()

        // MainActivity.showModuleAd: an interstitial is shown (setIntersDisplayed) and then the wrapped runnable runs
        MymIntersAfterPaywall.setIntersDisplayed(true)
        MymIntersAfterPaywall.afterPaywall(activity, helper) { toolOpened++ }.run()
        idle()
        assertSame(before, ShadowDialog.getLatestDialog())
        // On the first of two interstitials there is no paywall, and the tool opens at once.
        assertEquals(1, toolOpened)

        MymIntersAfterPaywall.setIntersDisplayed(true)
        MymIntersAfterPaywall.afterPaywall(activity, helper) { toolOpened++ }.run()
        idle()
        val paywall = ShadowDialog.getLatestDialog()
        assertNotSame(before, paywall)
        assertTrue(paywall is SubscriptionDialog && paywall.isShowing)
        // On the second interstitial the paywall shows, and the tool waits.
        assertEquals(1, toolOpened)

        paywall.findViewById<View>(R.id.subs_dialog_close).performClick()
        idle()
        // Closing the paywall opens the waiting tool.
        assertEquals(2, toolOpened)
    }
}
