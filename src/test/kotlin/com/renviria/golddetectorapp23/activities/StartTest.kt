/*
 * Starts the app under Robolectric the way a fresh launch does and checks each screen it reaches.
 * Each test first resets process-wide flags in freshProcess, then builds SplashActivity from the
 * launcher intent. After that it advances the main looper until another activity is started and
 * builds that one by hand through start. Remote config values come from a temporary properties
 * file whose path goes in the "remoteconfig.file" system property. reset clears that property, the
 * ecpm property and any test entitlement, so one test's settings cannot reach the next test's
 * launch.
 */
package com.renviria.golddetectorapp23.activities

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.findNavController
import org.robolectric.RuntimeEnvironment
import com.renviria.golddetectorapp23.R
import com.renviria.golddetectorapp23.admost.AdMostConsent
import com.renviria.golddetectorapp23.admost.AdMostConsentConfig
import com.renviria.golddetectorapp23.admost.AdMostConsentListener
import com.renviria.golddetectorapp23.admost.AdMostRemoteConfigs
import com.renviria.golddetectorapp23.config.RemoteConfigHelper
import com.renviria.golddetectorapp23.core.activities.SplashInitSingleton
import com.renviria.golddetectorapp23.core.dialogs.ExitDialog
import com.renviria.golddetectorapp23.image_identifier.activities.ImageIdentifierActivity
import com.renviria.golddetectorapp23.metal_detector.activities.MetalDetectorActivity
import com.renviria.golddetectorapp23.purchase.SubscriptionDialog
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

/** Jobs 1-4: the app started as its host starts it (MyApplication, then the launcher activity). */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * A getter rather than a stored value, so each access reads the application Robolectric made
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * These flags and settings live in objects that outlive one test, so each is put back to what
     * a new process starts with before every test.
     */
    @Before
    fun freshProcess() {
        // the host installs the manifest's providers (Robolectric does not); TedPermission reads its context from one
        Robolectric.setupContentProvider(TedPermissionProvider::class.java)
        SplashInitSingleton.isInitiated = false
        AdMostConsentConfig.isAdMostConsentShown = false
        RemoteConfigHelper.setAdsEnabled(app, true) // a reload keeps a subscriber's "ads off", a new process does not
    }

    /**
     * Clears what a test may have set process-wide: the test entitlement and the two system
     * properties written by remoteConfig and by the revenue test.
     */
    @After
    fun reset() {
        Purchases.setActiveEntitlementForTests(null)
        System.clearProperty("remoteconfig.file")
        System.clearProperty("admost.ecpm")
    }

    /**
     * Runs main-looper tasks due within the next ms of app time (100 by default) and advances the
     * clock by that much; tasks due later stay queued.
     */
    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Advances the main looper until the app starts an activity (60 s of app time at most). */
    private fun nextStarted(): Intent {
        // 600 slices of 100 ms make the 60 s cap. The first started intent found leaves at once
        // through a non-local return out of the inline repeat lambda.
        repeat(600) {
            idle()
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        throw AssertionError("no activity started")
    }

    /**
     * Each call writes a new temp file, one key=value per line, and points the property at it. For
     * example remoteConfig("tutorial_frequency=none") gives a one-line file.
     */
    private fun remoteConfig(vararg lines: String) {
        val file = File.createTempFile("start-rc", ".properties").apply { writeText(lines.joinToString("\n")) }
        System.setProperty("remoteconfig.file", file.path)
    }

    /**
     * Checks that the manifest's launcher intent resolves to SplashActivity, builds the splash
     * from it and returns it with the first intent it starts. menuId, when given, is added as the
     * "menu_id" extra a launcher-notification shortcut carries; null leaves the intent without it.
     */
    private fun launch(menuId: Int? = null): Pair<SplashActivity, Intent> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        menuId?.let { intent.putExtra("menu_id", it) }
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        return splash to nextStarted()
    }

    /**
     * reified T lets one helper both compare the intent's class name and build that class. The 500
     * ms idle lets work posted during start-up run before the caller looks at the activity.
     */
    private inline fun <reified T : Activity> start(intent: Intent): T {
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get().also { idle(500) }
    }

    /**
     * Returns null for a dialog that was dismissed after being shown, so callers never act on a
     * stale one.
     */
    private fun showingDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * With tutorial_frequency=none the splash is expected to go straight to MainActivity; start
     * fails the test if it started anything else.
     */
    private fun home(): MainActivity {
        remoteConfig("tutorial_frequency=none")
        return start(launch().second)
    }

    @Test
    fun launchShowsSplashAndAnswersEachInitOnceThenOnboarding() {
        val (splash, next) = launch()

        assertEquals(app.getString(R.string.app_name), splash.findViewById<TextView>(R.id.start_app_name).text.toString())
        assertNotNull(splash.findViewById<ImageView>(R.id.start_background_image).drawable)
        // Each init's completion line must appear exactly once; a count of two would mean an init
        // answered twice.
        val answers = ShadowLog.getLogsForTag("MYM_StartAsync").map { it.msg }
        listOf("remoteAsync completed.", "adMostAsync completed.", "consentAsync completed.")
            .forEach { line -> assertEquals(line, 1, answers.count { it == line }) }
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashRecreatedBeforeItsInitsAnswerWaitsForThemAgain() {
        // created, its inits not answered yet (nothing has run on the main looper), then recreated
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).create().recreate()
        // Only one "awaitAll" line may exist: the recreated splash waits for the inits again, and
        // the follow-up runs once rather than once per splash instance.
        nextStarted()
        assertEquals(
            listOf("runAfterAsyncRunning called for first app running true after awaitAll."),
            ShadowLog.getLogsForTag("MYM_StartAsync").map { it.msg }.filter { it.startsWith("runAfterAsyncRunning called") }
        )
    }

    @Test
    fun onboardingJumpedToALaterPageGivesThatPagesFragment() {
        val onboarding = start<OnboardingActivity>(launch().second)
        onboarding.viewPager2.setCurrentItem(2, false)
        idle()
        val adapter = onboarding.viewPager2.adapter as com.renviria.golddetectorapp23.core.adapters.OnboardingPagerAdapter
        // ViewPager2 tags the fragments it adds with "f" plus the item id, so "f2" is page 2 here.
        // The adapter must hand back that same instance even though pages 0 and 1 were skipped.
        assertSame(onboarding.supportFragmentManager.findFragmentByTag("f2"), adapter.getFragment(2))
    }

    @Test
    fun onboardingGoesPageByPageThenItsInterstitialReportsRevenueAndMainStartsWithTheIncomingExtras() {
        val onboarding = start<OnboardingActivity>(launch(R.drawable.ic_metal_detector_notif).second)
        val titles = listOf(R.string.tutorial_title_1, R.string.tutorial_title_2, R.string.tutorial_title_3)

        // On each of the three pages the title must match before its button moves on. The 1 s idle
        // lets the page change settle before the next page's fragment is looked up. After the last
        // click nextStarted does the idling itself.
        titles.forEachIndexed { page, title ->
            assertEquals(page, onboarding.viewPager2.currentItem)
            val view = onboarding.supportFragmentManager.findFragmentByTag("f$page")!!.requireView()
            assertEquals(onboarding.getString(title), view.findViewById<TextView>(R.id.tutorial_text_1).text.toString())
            if (page == 2) {
                // Logs are cleared before the last click, so the revenue checks below see only the
                // interstitial shown at the end of onboarding.
                ShadowLog.clear()
                System.setProperty("admost.ecpm", "1200") // 0.012 a view: a CPM of 12
            }
            view.findViewById<View>(R.id.tutorial_button).performClick()
            if (page < 2) idle(1000)
        }

        val main = nextStarted()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The menu_id put on the launch intent must survive both the splash and onboarding to
        // reach MainActivity.
        assertEquals(R.drawable.ic_metal_detector_notif, main.getIntExtra("menu_id", 0))
        assertTrue(onboarding.isFinishing)
        assertTrue(ShadowLog.getLogsForTag("AdMostStandIn").any { it.msg.endsWith("tag inters_tutorial") })
        // The single revenue of 0.012 must be logged under these three tokens in this order. The
        // regex keeps only lines with exactly that revenue.
        assertEquals(
            listOf("placeholder_event_cpm_10", "placeholder_event_cpm_5", "placeholder_event_cpm_1"),
            ShadowLog.getLogsForTag("Adjust").mapNotNull { Regex("token=(\\S+) revenue=0.012 USD").find(it.msg)?.groupValues?.get(1) }
        )
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("ad_impression") && "value=0.012" in it.msg })
    }

    @Test
    fun homeShowsThePaywallThenConsentAndItsButtonsLeadOn() {
        val main = home()
        val paywall = showingDialog()
        assertTrue(paywall is SubscriptionDialog)
        ShadowLog.clear()
        // A full second with the paywall open must log no consent call; the consent request is
        // expected only after the paywall closes.
        idle(1000)
        assertTrue(ShadowLog.getLogsForTag("MYM_GoogleConsent").isEmpty())

        paywall!!.findViewById<View>(R.id.subs_dialog_close).performClick()
        idle(500)
        assertTrue(ShadowLog.getLogsForTag("MYM_GoogleConsent").any { it.msg == "google consent: called" })

        val tools = listOf(
            R.id.metalDetectorLayout to MetalDetectorActivity::class.java,
            R.id.goldFinderLayout to MetalDetectorActivity::class.java,
            R.id.rockIdentifierLayout to ImageIdentifierActivity::class.java,
            R.id.coinIdentifierLayout to ImageIdentifierActivity::class.java
        )
        // Each card is clicked in turn, and up to 100 slices of 100 ms are idled until a start is
        // seen. A showing rate dialog gets "no" and a showing paywall gets close, so dialogs that
        // follow an ad cannot hold up the start.
        for ((card, tool) in tools) {
            main.findViewById<View>(card).performClick()
            var next: Intent? = null
            repeat(100) {
                // repeat has no break, so once next is found the remaining iterations do nothing.
                if (next == null) {
                    idle()
                    next = shadowOf(app).nextStartedActivity
                    // the rate dialog and the paywall after an interstitial come on their turns: declined
                    showingDialog()?.let { dialog ->
                        (dialog.findViewById<View>(com.renviria.golddetectorapp23.popuprate.R.id.rate_no)
                            ?: dialog.findViewById(R.id.subs_dialog_close))?.performClick()
                    }
                }
            }
            assertEquals(tool.name, next!!.component!!.className)
        }

        // The premium button must open the paywall again; it is dismissed so it does not cover the
        // settings step.
        main.findViewById<View>(R.id.toolbar_premium).performClick()
        idle()
        assertTrue(showingDialog() is SubscriptionDialog)
        showingDialog()!!.dismiss()

        main.findViewById<View>(R.id.toolbar_settings).performClick()
        idle()
        assertEquals(R.id.nav_settings, main.findNavController(R.id.nav_host_fragment_content_main).currentDestination!!.id)
    }

    @Test
    fun recreatedHomeNeitherReopensItsMenuToolNorShowsThePaywallAgain() {
        remoteConfig("tutorial_frequency=none")
        // A menu_id launch must start the tool exactly once; nextStartedActivity takes that start
        // off the queue, so after recreate the queue must be empty.
        val tool = Robolectric.buildActivity(MainActivity::class.java, launch(R.drawable.ic_metal_detector_notif).second).setup()
        idle(500)
        assertEquals(MetalDetectorActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        tool.recreate()
        idle(500)
        assertEquals(null, shadowOf(app).nextStartedActivity)

        // Then a plain launch: the paywall is closed and the activity recreated, after which the
        // paywall must not come back.
        val home = Robolectric.buildActivity(MainActivity::class.java, launch().second).setup()
        idle(500)
        showingDialog()!!.findViewById<View>(R.id.subs_dialog_close).performClick()
        idle(500)
        home.recreate()
        idle(500)
        assertFalse(showingDialog() is SubscriptionDialog)
    }

    @Test
    fun backAtHomeAsksBeforeLeaving() {
        val main = home()
        showingDialog()!!.dismiss()
        idle()

        // Back goes through the dispatcher as a system back would. The first press shows
        // ExitDialog, and "no" must close it while the activity keeps running.
        main.onBackPressedDispatcher.onBackPressed()
        val exit = showingDialog()
        assertTrue(exit is ExitDialog)
        exit!!.findViewById<View>(com.renviria.golddetectorapp23.base.R.id.dialog_exit_no).performClick()
        assertFalse(exit.isShowing)
        assertFalse(main.isFinishing)

        // A second press shows the dialog again, and "yes" must finish the activity.
        main.onBackPressedDispatcher.onBackPressed()
        showingDialog()!!.findViewById<View>(com.renviria.golddetectorapp23.base.R.id.dialog_exit_yes).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun consentAfterThePaywallTellsAdMostAndClearsItsGuard() {
        val main = home()
        ShadowLog.clear()
        showingDialog()!!.findViewById<View>(R.id.subs_dialog_close).performClick()
        idle(500)

        // Once the paywall closes, the consent answer must reach AdMost as "can request ads:
        // true", and its shown flag must stay false.
        assertTrue(ShadowLog.getLogsForTag("AdMostStandIn").any { it.msg == "can request ads: true" })
        assertFalse(AdMostConsentConfig.isAdMostConsentShown)
        // With the flag clear, a later AdMost consent dialog request must call its listener's
        // closed within 500 ms of app time.
        var closed = false
        AdMostConsent.showGDPRDialog(main, true, { _, _ -> }, object : AdMostConsentListener {
            override fun closed(result: Boolean) { closed = true }
        })
        idle(500)
        assertTrue(closed)
    }

    @Test
    fun subscriberGoesStraightHomeWithoutPaywall() {
        // The entitlement is set before the splash runs, so the whole launch sees a subscriber;
        // reset removes it afterwards.
        Purchases.setActiveEntitlementForTests("premium")
        val (_, next) = launch()
        val main = start<MainActivity>(next)

        // A subscriber gets no dialog at all, ads turned off and the premium button hidden.
        assertEquals(null, showingDialog())
        assertFalse(RemoteConfigHelper.areAdsEnabled())
        assertEquals(View.GONE, main.findViewById<View>(R.id.toolbar_premium).visibility)

        // a later init with a listener (a splash's) rebuilds the helper: ads stay off, AdMost's configs stay
        RemoteConfigHelper.init(app) { }
        assertFalse(RemoteConfigHelper.areAdsEnabled())
        assertTrue(RemoteConfigHelper.configs is AdMostRemoteConfigs)
    }
}
