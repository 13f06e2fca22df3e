package com.renviria.golddetectorapp23.core

import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import com.renviria.golddetectorapp23.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MymUtilsTest {

    /**
     * A launcher-notification shortcut starts the splash with "menu_id"; the intent to the next
     * screen must still carry it, or the tool never opens.
     */
    @Test
    fun intentTransferCarriesTheIncomingMenuId() {
        val incoming = Intent().putExtra("menu_id", R.drawable.ic_metal_detector_notif)
        val splash = Robolectric.buildActivity(ComponentActivity::class.java, incoming).create().get()

        val next = MymUtils.intentTransfer(splash, ComponentActivity::class.java)

        assertEquals(ComponentActivity::class.java.name, next.component?.className)
        assertEquals(R.drawable.ic_metal_detector_notif, next.getIntExtra("menu_id", 0))
    }
}
