package com.renviria.golddetectorapp23.utils

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.aboutlibraries.ui.LibsActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LicenceScratchTest {
    @Test
    fun scratch() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MymLicenceUtils.openLicenceActivity(host)
        val intent = shadowOf(host).nextStartedActivity
        println("SCRATCH " + intent)
        val libs = Robolectric.buildActivity(LibsActivity::class.java, intent).setup().get()
        for (k in 0 until 20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(100) }
        fun walk(v: android.view.View, d: Int) {
            if (v is TextView && v.text.isNotEmpty()) println("SCRATCH text " + v.text)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), d + 1)
        }
        walk(libs.window.decorView, 0)
    }
}
