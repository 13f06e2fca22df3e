package com.renviria.golddetectorapp23.core.othersapps

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.renviria.golddetectorapp23.R
import com.renviria.golddetectorapp23.core.activities.OurAppsActivity
import com.renviria.golddetectorapp23.core.dialogs.OpenAppDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.renviria.golddetectorapp23.base.R as BaseR

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OurAppsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun listShowsTheDataFileAppsWithTheirStateAndATapOpensTheOpenAppDialog() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MymOurAppsManager.setContext(host.application)
            .setGroupType(GroupType.APPWEST)
            .setBackground(R.color.white)
            .setDownloadButtonColor(R.color.color_download_button_bg)
            .setToolbarColor(R.color.black)
        MymOurAppsManager.goOurAppsActivity(host)

        val started = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(OurAppsActivity::class.java, started).setup().get()
        idle()

        val list = activity.findViewById<RecyclerView>(BaseR.id.design_recycler_view_others_apps)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        fun text(row: android.view.View, id: Int) = row.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("Gold Detector", "Example App"), rows.map { text(it, BaseR.id.our_apps_item_app_name) })
        // This app is installed, the other one is not.
        assertEquals(listOf("Open", "Download"), rows.map { text(it, BaseR.id.our_apps_item_app_download_text) })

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
