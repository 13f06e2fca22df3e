/*
 * Checks two Gson round trips through SharedPreferences under Robolectric with a bare Application,
 * so none of the app's start-up code runs. In the first, a list is written with setArrayList and
 * read back with getList and its TypeToken. In the second, an alarm object is stored for one
 * detector type. Both tests compare with assertEquals, so they depend on the model classes'
 * equals.
 */
package com.renviria.golddetectorapp23.apputils

import android.app.Application
import android.content.Context
import com.google.gson.reflect.TypeToken
import com.renviria.golddetectorapp23.image_identifier.models.ImidHistory
import com.renviria.golddetectorapp23.metal_detector.MetalDetectorApp
import com.renviria.golddetectorapp23.metal_detector.models.MDAlarm
import com.renviria.golddetectorapp23.metal_detector.utilities.MDConstants
import com.renviria.golddetectorapp23.metal_detector.utilities.MDSharedPrefUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPrefUtilsTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * The identifier history is stored this way: an ArrayList as Gson JSON, read back with its
     * TypeToken.
     */
    @Test
    fun aStoredListComesBackEqual() {
        val prefs = SharedPrefUtils(app.getSharedPreferences("imid_settings", Context.MODE_PRIVATE))
        val history = arrayListOf(
            ImidHistory("Quartz", 87.5f, "content://images/1", 1_700_000_000_000L),
            ImidHistory("Pyrite", 12.5f, "content://images/2", 1_700_000_360_000L)
        )

        prefs.setArrayList("imid_history_rock_key", history)

        // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
        // build ImidHistory items rather than maps.
        val type = object : TypeToken<ArrayList<ImidHistory>>() {}.type
        assertEquals(history, prefs.getList<ImidHistory>("imid_history_rock_key", type))
    }

    /**
     * The detector's chosen alarm is stored as a Gson object per detector type.
     */
    @Test
    fun aStoredObjectComesBackEqual() {
        // MDSharedPrefUtils is used only after the builder has run with this application.
        MetalDetectorApp.Companion.Builder(app).build()
        val alarm = MDAlarm(3, "md_sound_3.ogg")

        MDSharedPrefUtils.setAlarm(MDConstants.DETECTOR_TYPE.GOLD, alarm)

        assertEquals(alarm, MDSharedPrefUtils.getAlarm(MDConstants.DETECTOR_TYPE.GOLD))
        // A type that was never written reads back as DEFAULT_ALARM, and writing GOLD must leave
        // METAL's entry untouched.
        assertEquals(MDConstants.DEFAULT_ALARM, MDSharedPrefUtils.getAlarm(MDConstants.DETECTOR_TYPE.METAL))
    }
}
