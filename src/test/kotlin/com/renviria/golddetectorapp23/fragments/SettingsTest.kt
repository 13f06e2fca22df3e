/*
 * Tests each row of the settings screen, reached as a user reaches it. openSettings builds
 * MainActivity, closes any paywall, taps the settings button and checks that navigation arrived at
 * nav_settings. The notification permission is granted up front, but the permission library still
 * starts its own activity to check it. runStarted builds and idles each such activity so its check
 * can answer, and returns the other started intents. drainStarted takes every queued start as it
 * is, for tests that expect exactly one, and tearDown clears the subscriber entitlement some tests
 * set.
 */
package com.renviria.golddetectorapp23.fragments

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.mikepenz.aboutlibraries.ui.LibsActivity
import com.renviria.golddetectorapp23.R
import com.renviria.golddetectorapp23.activities.MainActivity
import com.renviria.golddetectorapp23.admost.AdMostConsentConfig
import com.renviria.golddetectorapp23.launchernotification.LNConstants
import com.renviria.golddetectorapp23.launchernotification.MymLauncherNotification
import com.renviria.golddetectorapp23.popuprate.dialog.RateAppView
import com.renviria.golddetectorapp23.purchase.dialog_premium.PremiumDialog
import com.revenuecat.purchases.Purchases
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        // A device creates the manifest's providers when the process starts; Robolectric on first use.
        Robolectric.setupContentProvider(TedPermissionProvider::class.java)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        Purchases.setActiveEntitlementForTests(null)
    }

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * nextStartedActivity removes one intent per call, so this empties the queue and returns the
     * intents oldest first.
     */
    private fun drainStarted(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /** Runs each screen the app starts on the way (the permission check's activity) and returns the others. */
    private fun runStarted(): List<Intent> = drainStarted().filter {
        // Any intent that is not the permission activity's is kept for the caller.
        if (it.component?.className != com.gun0912.tedpermission.TedPermissionActivity::class.java.name) return@filter true
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<out Activity>, it).setup()
        idle()
        false
    }

    /** Home as the app opens it (a paywall, if one shows, closed by the user), then its settings button. */
    private fun openSettings() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        ShadowDialog.getShownDialogs().filter { it.isShowing }
            .forEach { it.findViewById<View>(R.id.subs_dialog_close)?.performClick() }
        idle()
        // Starts made while home opened are run or dropped here, so the queue is empty before the
        // settings button is tapped.
        runStarted()
        main.findViewById<View>(R.id.toolbar_settings).performClick()
        idle()
        // restoring the switch runs its listener, which checks the permission
        runStarted()
        assertEquals(R.id.nav_settings, main.findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id)
    }

    private fun row(id: Int): View = main.findViewById(id)

    @Test
    fun shareOpensAChooserWithTheShareTextAndTheStoreLink() {
        openSettings()
        row(R.id.share).performClick()
        // single fails if the share row starts anything besides the chooser.
        val chooser = drainStarted().single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith(app.getString(R.string.share_text)))
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=com.renviria.golddetectorapp23"))
    }

    @Test
    fun rateOpensTheRateDialog() {
        openSettings()
        row(R.id.rate).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is RateAppView && dialog.isShowing)
    }

    @Test
    fun licencesListTheLibrariesOfTheDataFile() {
        openSettings()
        row(R.id.licences).performClick()
        // The licences row must start exactly one activity, built here as LibsActivity.
        val libs = Robolectric.buildActivity(LibsActivity::class.java, drainStarted().single()).setup().get()

        // The expected names come from the same raw aboutlibraries JSON, taken as a set of its
        // libraries' name fields, so a duplicate name counts once.
        val json = app.resources.openRawResource(com.renviria.golddetectorapp23.utils.R.raw.aboutlibraries)
            .bufferedReader().use { JSONObject(it.readText()) }.getJSONArray("libraries")
        val expected = (0 until json.length()).map { json.getJSONObject(it).getString("name") }.toSet()
        val shown = mutableSetOf<String>()
        var list: RecyclerView? = null
        // Up to 50 rounds of looper idling plus 100 ms of real sleep, because the list is filled
        // from a background thread. The loop stops once the adapter holds more items than there
        // are expected names.
        for (wait in 0 until 50) {
            idle(0)
            Thread.sleep(100) // the screen reads the data file off the main thread
            list = libs.findViewById<View>(android.R.id.content).findRecycler()
            if ((list?.adapter?.itemCount ?: 0) > expected.size) break
        }
        // RecyclerView binds only visible rows, so each position is scrolled to and its holder's
        // texts are collected; a position with no holder adds nothing.
        for (position in 0 until list!!.adapter!!.itemCount) {
            list.scrollToPosition(position)
            idle(0)
            list.findViewHolderForAdapterPosition(position)?.itemView?.texts()?.let { shown += it }
        }
        // The failure message lists the names that were never seen.
        assertTrue("missing: ${expected - shown}", shown.containsAll(expected))
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView found, or null.
     */
    private fun View.findRecycler(): RecyclerView? = when (this) {
        is RecyclerView -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findRecycler() }
        else -> null
    }

    /**
     * Collects every TextView's text under a view, including hidden and blank ones.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun adSettingsShowsWhileConsentIsRequiredAndOpensTheFormAgain() {
        openSettings()
        assertEquals(View.VISIBLE, row(R.id.ad_settings).visibility)
        // answered when the app started: only a forced request shows the form again
        assertTrue(UserMessagingPlatform.getConsentInformation(app).canRequestAds())
        ShadowLog.clear()

        // A tap must log google_consent_seen, leave the status OBTAINED and leave AdMost's shown
        // flag false.
        row(R.id.ad_settings).performClick()
        idle()
        runStarted()
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "google_consent_seen" })
        assertEquals(
            ConsentInformation.ConsentStatus.OBTAINED,
            UserMessagingPlatform.getConsentInformation(app).consentStatus
        )
        assertFalse(AdMostConsentConfig.isAdMostConsentShown)
    }

    @Test
    fun notificationSwitchTurnsTheLauncherNotificationOffAndOn() {
        openSettings()
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val switch = row(R.id.notification) as androidx.appcompat.widget.SwitchCompat
        // With the permission granted, the switch is expected to start checked.
        assertTrue(switch.isChecked)

        // Each click runs the switch's listener, whose permission check starts an activity.
        // runStarted runs that activity before the stored status and the notification with
        // LNConstants.ID are checked.
        switch.performClick()
        idle()
        runStarted()
        assertFalse(MymLauncherNotification.getStatus(app))
        assertNull(manager.getNotification(LNConstants.ID))

        switch.performClick()
        idle()
        runStarted()
        assertTrue(MymLauncherNotification.getStatus(app))
        assertNotNull(manager.getNotification(LNConstants.ID))
    }

    @Test
    fun subscriptionManagementIsHiddenForAnUnsubscribedUserWithAds() {
        openSettings()
        assertEquals(View.GONE, row(R.id.subs_management).visibility)
    }

    @Test
    fun subscriptionManagementOpensThePremiumDialogForASubscriber() {
        // Set before MainActivity is built, so the settings screen sees a subscriber when it is
        // first shown.
        Purchases.setActiveEntitlementForTests("premium")
        openSettings()
        assertEquals(View.VISIBLE, row(R.id.subs_management).visibility)
        row(R.id.subs_management).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PremiumDialog && dialog.isShowing)
    }

    @Test
    fun backReturnsHome() {
        openSettings()
        // The toolbar's back row must return to nav_home rather than finish MainActivity.
        row(R.id.toolbar_back).performClick()
        idle()
        assertEquals(R.id.nav_home, main.findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id)
    }
}
