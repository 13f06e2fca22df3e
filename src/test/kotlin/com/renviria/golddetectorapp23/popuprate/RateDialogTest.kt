/*
 * Checks the rating prompt that comes before a tool opens. Each clickToolCard builds a RateDialog
 * with a listener that records the tool, and that listener runs whether the dialog was skipped,
 * declined, rated low, backed out of, or left for the store and returned from. The plain
 * Application in Config keeps the app's own startup out, so setUp repeats the remote config and
 * RateApp wiring and builds a bare activity. The rate preferences belong to a process-wide object,
 * so setUp and tearDown both reset it to a first run, keeping one test's click counting out of the
 * next.
 */
package com.renviria.golddetectorapp23.popuprate

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.renviria.golddetectorapp23.config.RemoteConfigApp
import com.renviria.golddetectorapp23.config.RemoteConfigHelper
import com.renviria.golddetectorapp23.popuprate.common.RateSharedPrefs
import com.renviria.golddetectorapp23.popuprate.dialog.GoToStoreDialog
import com.renviria.golddetectorapp23.popuprate.dialog.RateAppView
import com.renviria.golddetectorapp23.popuprate.dialog.RateDialog
import com.renviria.golddetectorapp23.popuprate.listeners.RateClickListener
import com.renviria.golddetectorapp23.utilities.RemoteUtils
import com.willy.ratingbar.ScaleRatingBar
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RateDialogTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<AppCompatActivity>
    private val activity get() = controller.get()
    /**
     * Records the tools whose listener fired, in order. Tests compare it with the clicks made.
     */
    private val toolsOpened = mutableListOf<String>()

    /** The rate wiring MyApplication.onCreate does. */
    @Before
    fun setUp() {
        firstRunRatePrefs()
        RemoteConfigApp.Builder(RemoteUtils.defaults).build()
        RemoteConfigHelper.init(app, true)
        RateApp.Builder(app)
            .setBlurColor(com.renviria.golddetectorapp23.R.color.black, 100)
            .setSubmitBgColor(
                com.renviria.golddetectorapp23.R.color.color_exit_icon_bg_gradient_1,
                com.renviria.golddetectorapp23.R.color.color_exit_icon_bg_gradient_1
            )
            .build()
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        idle()
    }

    @After
    fun tearDown() = firstRunRatePrefs()

    /** The rate prefs object outlives a test (a process-wide singleton): give it its first-run state. */
    private fun firstRunRatePrefs() {
        RateSharedPrefs.with(app)?.saveLogicStatus(true)
        RateSharedPrefs.with(app)?.saveStatus(true)
        RateSharedPrefs.with(app)?.sessionReset()
    }

    /**
     * Duration.ZERO runs only the tasks due now, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ZERO)

    /**
     * A tool card click as MainActivity.showRateWithInters runs it: the rate step first, and the tool
     * once the rate step is done (no interstitial is loaded here, so showModuleAd runs the tool).
     * Returns the rate dialog when one opened.
     */
    private fun clickToolCard(tool: String): RateAppView? {
        // Compared with the dialog after the call, so that an earlier dialog still on record is
        // not taken as newly opened.
        val before = ShadowDialog.getLatestDialog()
        RateDialog(activity, object : RateClickListener {
            override fun onRateCompleted(isShowed: Boolean, thanksClicked: Boolean, givenRate: Int) {
                toolsOpened += tool
            }
        }).showByTag("main", 2, 4)
        idle()
        val latest = ShadowDialog.getLatestDialog()
        return if (latest !== before && latest is RateAppView && latest.isShowing) latest else null
    }

    private fun RateAppView.rate(stars: Int) {
        // The rating bar's children are its stars, so star n is child n − 1.
        findViewById<ScaleRatingBar>(R.id.rate_stars).getChildAt(stars - 1).performClick()
    }

    private fun RateAppView.emoji() = shadowOf(findViewById<ImageView>(R.id.rate_img).drawable).createdFromResId

    @Test
    fun rateDialogShowsOnTheSecondAndSixthToolClick() {
        // Each dialog that shows is closed with its "no" button before the next click.
        val shownAt = (1..7).filter { click ->
            clickToolCard("tool$click")?.also { it.findViewById<TextView>(R.id.rate_no).performClick(); idle() } != null
        }

        assertEquals(listOf(2, 6), shownAt)
        // Every click opens its tool, whether or not the dialog showed.
        assertEquals((1..7).map { "tool$it" }, toolsOpened)
    }

    @Test
    fun twoStarSubmitThanksAndOpensTheTool() {
        assertEquals(null, clickToolCard("metal"))
        val dialog = clickToolCard("gold")!!
        assertEquals(listOf("metal"), toolsOpened)
        // Before any rating the dialog shows emoji 6, and two stars change it to emoji 3.
        assertEquals(R.drawable.design_rate_emoji_6, dialog.emoji())
        // MyApplication's submit colours
        assertSame(RateApp.instance!!.submitButtonBg, dialog.findViewById<TextView>(R.id.rate_yes).background)

        dialog.rate(2)
        assertEquals(R.drawable.design_rate_emoji_3, dialog.emoji())
        dialog.findViewById<TextView>(R.id.rate_yes).performClick()
        idle()

        // A low-star submit thanks the user by toast, closes the dialog and opens the tool.
        assertEquals(app.getString(R.string.mym_popup_rate_thanks), ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
        assertEquals(listOf("metal", "gold"), toolsOpened)
    }

    @Test
    fun fiveStarSubmitOpensTheGoToStoreDialogAndYesOpensTheStoreListing() {
        clickToolCard("metal")
        val dialog = clickToolCard("rock")!!
        dialog.rate(5)
        assertEquals(R.drawable.design_rate_emoji_6, dialog.emoji())
        dialog.findViewById<TextView>(R.id.rate_yes).performClick()
        idle()

        val store = ShadowDialog.getLatestDialog()
        assertTrue(store is GoToStoreDialog && store.isShowing)
        // The tool waits while the store dialog is open.
        assertEquals(listOf("metal"), toolsOpened)

        store.findViewById<TextView>(R.id.rate_yes).performClick()
        idle()
        val listing = shadowOf(app).nextStartedActivity
        assertNotNull(listing)
        assertEquals(Intent.ACTION_VIEW, listing.action)
        // The listing opens through the market scheme with the app's own package name.
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), listing.data)
        assertFalse(store.isShowing)
        assertFalse(dialog.isShowing)

        // back from the store: the result reaches the listener and the tapped tool opens
        controller.pause().resume()
        idle()
        assertEquals(listOf("metal", "rock"), toolsOpened)
    }

    @Test
    fun backOnTheRateDialogStillOpensTheTool() {
        clickToolCard("metal")
        val dialog = clickToolCard("coin")!!

        // Back counts as closing the dialog, so the tool still opens.
        dialog.onBackPressed()
        idle()

        assertFalse(dialog.isShowing)
        assertEquals(listOf("metal", "coin"), toolsOpened)
    }
}
