/*
 * Goes from home to the other-apps screen the way a user does: start MainActivity, close the
 * paywall, tap the our-apps button, then close the paywall that follows the interstitial. It then
 * builds the activity that was started. The list must show the data file's apps in order, with
 * this app marked Open because it is installed and the other marked Download. A tap on the
 * uninstalled app must show OpenAppDialog with the store text.
 */
package com.renviria.golddetectorapp23.core.othersapps

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.renviria.golddetectorapp23.R
import com.renviria.golddetectorapp23.activities.MainActivity
import com.renviria.golddetectorapp23.core.activities.OurAppsActivity
import com.renviria.golddetectorapp23.core.dialogs.OpenAppDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.renviria.golddetectorapp23.base.R as BaseR

@RunWith(RobolectricTestRunner::class)
class OurAppsTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The user closes the paywall that is showing. */
    private fun closePaywall() {
        // Clicks close on each showing dialog that has subs_dialog_close; dialogs without that
        // view are left alone, and nothing happens when no paywall is showing.
        ShadowDialog.getShownDialogs().filter { it.isShowing }
            .forEach { it.findViewById<View>(R.id.subs_dialog_close)?.performClick() }
        idle(1)
    }

    @Test
    fun homeButtonListsTheDataFileAppsWithTheirStateAndATapOpensTheOpenAppDialog() {
        // A device creates the manifest's providers when the process starts; Robolectric on first use.
        Robolectric.setupContentProvider(TedPermissionProvider::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1)
        closePaywall()
        main.findViewById<View>(R.id.our_apps_button).performClick()
        idle(1)
        // the interstitial shown on the way is followed by the paywall
        closePaywall()

        // nextStartedActivity removes one intent per call, so this drains the queue up to
        // OurAppsActivity's intent and drops the starts before it. The sequence ends at null, and
        // first throws if no intent matches.
        val started = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == OurAppsActivity::class.java.name }
        val activity = Robolectric.buildActivity(OurAppsActivity::class.java, started).setup().get()
        idle()

        val list = activity.findViewById<RecyclerView>(BaseR.id.design_recycler_view_others_apps)
        // Only rows the RecyclerView has laid out are its children, so this expects both apps to
        // be on screen.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("Gold Detector", "Example App"), rows.map { text(it, BaseR.id.our_apps_item_app_name) })
        // This app is installed, the other one is not.
        assertEquals(listOf("Open", "Download"), rows.map { text(it, BaseR.id.our_apps_item_app_download_text) })

        // Row 1 is the app that is not installed, so the tap must lead to the store dialog.
        rows[1].performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is OpenAppDialog && dialog.isShowing)
        assertEquals(
            activity.getString(BaseR.string.design_open_app_store_text),
            dialog.findViewById<TextView>(BaseR.id.dialog_open_app_text).text.toString()
        )
    }
}
