/*
 * Drives the metal and gold detector screen under Robolectric, opened from the intent the home
 * screen itself builds, then feeds magnetometer readings and checks the dials, the chart, the
 * labels, the stored settings, the vibration and the alarm sound. Every test starts with open,
 * which registers the magnetometer, sets or leaves out the premium entitlement and closes the
 * calibrate dialog unless asked not to. Vibration and sound run off the main thread, so checks on
 * them poll through waitFor. The alarm only plays after alarmLoaded tells the recording sound pool
 * that its asset has finished loading.
 */
package com.renviria.golddetectorapp23.metal_detector

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.acorn.xfreechart.library.XFreeLineChart
import com.github.tomeees.scrollpicker.ScrollPicker
import com.renviria.golddetectorapp23.activities.MainActivity
import com.renviria.golddetectorapp23.config.RemoteConfigHelper
import com.renviria.golddetectorapp23.metal_detector.activities.MetalDetectorActivity
import com.renviria.golddetectorapp23.metal_detector.dialogs.MDAlarmLevelDialog
import com.renviria.golddetectorapp23.metal_detector.dialogs.MDCalibrateDialog
import com.renviria.golddetectorapp23.metal_detector.dialogs.MDSelectAlarmDialog
import com.renviria.golddetectorapp23.metal_detector.utilities.MDConstants.DETECTOR_TYPE
import com.renviria.golddetectorapp23.metal_detector.utilities.MDNeedleRoundView
import com.renviria.golddetectorapp23.metal_detector.utilities.MDRingRoundView
import com.revenuecat.purchases.Purchases
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVibrator

/**
 * The Config swaps ShadowAssetSoundPool in for every SoundPool, so the tests can see the alarm's
 * asset load, its stopped streams, its unloads and the pool's release.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAssetSoundPool::class])
class MetalDetectorTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val sensors get() = shadowOf(app.getSystemService(SensorManager::class.java))
    private val vibrator get() = shadowOf(app.getSystemService(Vibrator::class.java))
    private val prefs get() = app.getSharedPreferences("md_settings", Context.MODE_PRIVATE)
    /**
     * One sensor object serves twice: open registers it with the sensor manager, and reading sets
     * it on every event, so the listeners registered for it receive the values.
     */
    private val magnetometer: Sensor = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
    private lateinit var activity: MetalDetectorActivity

    @Before
    fun setUp() {
        // Clears the pool left by an earlier test, so that a null ShadowAssetSoundPool.last means
        // no alarm sound was set up in this one.
        ShadowAssetSoundPool.reset()
        RemoteConfigHelper.setAdsEnabled(app, true) // a new process has ads on until a subscriber's home turns them off
    }

    @After
    fun tearDown() {
        Purchases.setActiveEntitlementForTests(null)
        // Only the tests that pointed remote config at a file undo it. Clearing the property and
        // running init again reloads the defaults, and idle runs the work that init posted.
        if (System.getProperty("remoteconfig.file") != null) {
            System.clearProperty("remoteconfig.file")
            RemoteConfigHelper.init(app, true)
            idle()
        }
    }

    /**
     * Opens the detector as the app does: MainActivity.gotoMetalDetectorActivity builds the intent
     * (for a subscriber without ads, otherwise with the detector's ad holder).
     */
    private fun open(type: DETECTOR_TYPE, paid: Boolean = true, withSensor: Boolean = true, closeCalibrate: Boolean = true) {
        // Without this the sensor manager reports no magnetometer, which is the case
        // withoutAMagnetometerTheScreenSaysSo checks.
        if (withSensor) sensors.addSensor(magnetometer)
        if (paid) Purchases.setActiveEntitlementForTests("premium")
        idle() // the start-up work MyApplication posted, done before the home screen as in the app
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.gotoMetalDetectorActivity(type)
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        // The "ads" extra is absent exactly when paid is true, which checks that the entitlement
        // set above reached the home screen's decision.
        assertEquals(paid, intent.getSerializableExtra("ads") == null)
        activity = Robolectric.buildActivity(MetalDetectorActivity::class.java, intent).setup().get()
        idle()
        // The detector opens with the calibrate dialog, and closing it with got_it starts
        // measuring. Tests that must inspect the open dialog pass closeCalibrate = false.
        if (closeCalibrate) click(calibrateDialog(), R.id.got_it_button)
    }

    /**
     * Runs every task already queued on the paused main looper, including those that clicks and
     * sensor events posted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun calibrateDialog(): MDCalibrateDialog {
        // The cast fails the test if the latest dialog is of another type.
        val dialog = ShadowDialog.getLatestDialog() as MDCalibrateDialog
        assertTrue(dialog.isShowing)
        return dialog
    }

    private fun click(dialog: android.app.Dialog, id: Int) {
        dialog.findViewById<View>(id).performClick()
        idle()
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Sends one x, y, z sample in microtesla to the listeners registered for the magnetometer. If
     * none is registered, the sample goes nowhere.
     */
    private fun reading(x: Float, y: Float, z: Float) {
        sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(magnetometer).setValues(floatArrayOf(x, y, z)).build()
        )
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Gives the resource id that the ImageView's current drawable was created from, so an icon
     * swap can be compared with drawable ids.
     */
    private fun iconOf(id: Int) = shadowOf(activity.findViewById<ImageView>(id).drawable).createdFromResId

    /** The alarm and the vibration run on Dispatchers.IO. */
    private fun <T : Any> waitFor(what: String, value: () -> T?): T {
        // Polls every 10 ms for up to 10 s and returns the first non-null value. Callers use
        // takeIf to turn a state not yet reached into null.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** Lets the alarm's sound load and returns its playbacks. */
    private fun alarmLoaded(file: String): ShadowAssetSoundPool {
        val pool = waitFor("the alarm sound to load") { ShadowAssetSoundPool.last }
        // Marking the file as loaded fires the detector's load-complete listener, and only then
        // does the sound play.
        pool.notifyPathLoaded(file, true)
        return pool
    }

    @Test
    fun readingsShowOnTheDialsAndAboveTheThresholdTheMetalAlarmGoesOff() {
        open(DETECTOR_TYPE.METAL)

        reading(30f, 0f, 40f)
        // sqrt(30² + 0² + 40²) = 50 is the magnitude, while the axis views show the raw
        // components.
        assertEquals(listOf("50", "30", "0", "40"), listOf(R.id.magnitude_textview, R.id.x_value_textview, R.id.y_value_textview, R.id.z_value_textview).map(::text))
        // 0..600 µT over 270..450 degrees
        assertEquals(285f, activity.findViewById<MDNeedleRoundView>(R.id.needle_round_view).getDegree())
        // 50 µT maps to 270 + 50 × 180 / 600 = 285 degrees, the same on the ring as on the needle.
        assertEquals(285f, activity.findViewById<MDRingRoundView>(R.id.ring_round_view).getDegree())
        assertEquals(50f, activity.findViewById<XFreeLineChart>(R.id.line_chart).data!!.getDataSetByIndex(0)!!.entries.last().y)
        // 50 is below the default threshold of 120, so there is no label, no vibration and no
        // sound pool.
        assertEquals("", text(R.id.detected_textview))
        assertEquals(0L, vibrator.milliseconds)
        assertNull(ShadowAssetSoundPool.last)

        reading(0f, 300f, 0f) // above the default threshold 120, in the second band (280..440)
        assertEquals(app.getString(R.string.md_closest_metal), text(R.id.detected_textview))
        // 300 µT maps to 270 + 300 × 180 / 600 = 360 degrees.
        assertEquals(360f, activity.findViewById<MDNeedleRoundView>(R.id.needle_round_view).getDegree())
        waitFor("the vibration") { vibrator.milliseconds.takeIf { it == 500L } }
        val played = alarmLoaded("md_sound_1.ogg").getPathPlaybacks("md_sound_1.ogg").single()
        // A loop of -1 repeats the alarm until it is stopped. Rate 1.2 belongs to the second band,
        // against 1.0 in the first and 1.4 in the third.
        assertEquals(-1, played.loop)
        assertEquals(1.2f, played.rate)
    }

    @Test
    fun theChartKeepsTheLatestReadingsEachOnce() {
        open(DETECTOR_TYPE.METAL)
        // The entries list is taken once, before any reading, so the checks also depend on the
        // chart updating that same list.
        val entries = activity.findViewById<XFreeLineChart>(R.id.line_chart).data!!.getDataSetByIndex(0)!!.entries
        (1..11).forEach { reading(0f, 0f, it * 10f) }
        // After eleven readings of 10 to 110, only the last eight, 40 to 110, remain.
        assertEquals((4..11).map { it * 10f }, entries.map { it.y })

        (12..14).forEach { reading(0f, 0f, it * 10f) }
        // Three more readings push out the three oldest, leaving 70 to 140.
        assertEquals((7..14).map { it * 10f }, entries.map { it.y })
    }

    @Test
    fun aBandChangeStopsTheLoopingAlarmBeforePlayingItFaster() {
        open(DETECTOR_TYPE.METAL)
        reading(0f, 0f, 200f) // first band: 120..280
        // Loading the asset plays it once at rate 1, for the first band.
        val pool = alarmLoaded("md_sound_1.ogg")

        reading(0f, 0f, 500f) // third band
        // The second playback starts only after the first stream has been stopped, at the third
        // band's rate of 1.4.
        waitFor("the faster alarm") { pool.getPathPlaybacks("md_sound_1.ogg").takeIf { it.size == 2 } }
        assertEquals(listOf(1f, 1.4f), pool.getPathPlaybacks("md_sound_1.ogg").map { it.rate })
        assertEquals(listOf(1), pool.stoppedStreams.toList())
    }

    @Test
    fun goldModeHasItsTitleBackgroundNoChartAndTheGoldLabel() {
        // A threshold stored for the metal detector does not apply to the gold finder.
        prefs.edit().putInt("magnetic_threshold_keyMETAL", 400).commit()
        // Opened in GOLD mode, the key stored with the METAL suffix is not read, so the default
        // threshold of 120 applies.
        open(DETECTOR_TYPE.GOLD)

        assertEquals(app.getString(R.string.md_gold_finder), activity.supportActionBar!!.title)
        assertEquals(R.drawable.md_box_result_gold, iconOf(R.id.score_bg_imageview))
        // Gold mode hides the chart.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.chart_layout).visibility)

        reading(300f, 0f, 0f)
        // 300 µT exceeds 120, so the stored 400 had no effect, and the label names gold.
        assertEquals(app.getString(R.string.md_closest_gold), text(R.id.detected_textview))
    }

    @Test
    fun theCalibrateDialogShowsOnTheFirstVisitAndFromTheMenuAndClosingItStartsMeasuring() {
        // Not subscribed: closing the dialog goes through the interstitial. The paywall that may
        // follow an interstitial (it counts them across the whole run) is switched off here.
        val remote = File.createTempFile("md-remote", ".properties").apply {
            writeText("inters_after_paywall_enabled=false\n")
            deleteOnExit()
        }
        // RemoteConfigHelper.init re-reads the file named by this property. tearDown clears the
        // property again.
        System.setProperty("remoteconfig.file", remote.path)
        RemoteConfigHelper.init(app, true)
        open(DETECTOR_TYPE.METAL, paid = false, closeCalibrate = false)
        val dialog = calibrateDialog()
        // While the dialog is open, no sensor listener is registered yet.
        assertTrue(sensors.listeners.isEmpty())

        click(dialog, R.id.close_layout)
        // The interstitial is detected through the log line it writes when shown.
        assertTrue(ShadowLog.getLogsForTag("AdMostStandIn").any { it.msg.startsWith("show full-screen") })
        assertFalse(sensors.listeners.isEmpty())
        assertEquals(app.getString(R.string.md_metal_sensor_supported_with_attention), text(R.id.support_textview))
        // The app-wide flag records that the first-visit dialog was shown.
        assertTrue(MetalDetectorApp.instance!!.calibratePopupShown)

        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_calibrate))
        idle()
        val again = calibrateDialog()
        // The menu item builds a new dialog instance rather than showing the first one again.
        assertTrue(again !== dialog)
        click(again, R.id.got_it_button)
        reading(30f, 0f, 40f)
        // Once the second dialog closes, readings reach the dials again.
        assertEquals("50", text(R.id.magnitude_textview))
    }

    @Test
    fun recalibratingWhileTheAlarmSoundsLeavesNoAlarmLooping() {
        open(DETECTOR_TYPE.METAL)
        // 300 µT starts the looping alarm.
        reading(300f, 0f, 0f)
        val pool = alarmLoaded("md_sound_1.ogg")

        shadowOf(activity).clickMenuItem(R.id.action_calibrate)
        idle()
        click(calibrateDialog(), R.id.got_it_button)
        reading(30f, 0f, 40f)
        // After recalibrating, a reading below the threshold must stop the first stream. The stop
        // happens off the main thread.
        waitFor("the first alarm to stop") { pool.stoppedStreams.takeIf { it.isNotEmpty() } }
    }

    @Test
    fun soundAndVibrationTogglesAreStoredPerModeAndSilenceTheAlarm() {
        open(DETECTOR_TYPE.METAL)

        click(R.id.sound_layout)
        assertEquals(R.drawable.md_btn_sound_off, iconOf(R.id.sound_imageview))
        // The sound setting is stored under the METAL-suffixed key.
        assertFalse(prefs.getBoolean("sound_keyMETAL", true))
        reading(300f, 0f, 0f)
        waitFor("the vibration") { vibrator.milliseconds.takeIf { it == 500L } }
        // With sound off, a detection still vibrates but never sets up a sound pool.
        assertNull(ShadowAssetSoundPool.last)

        click(R.id.vibration_layout)
        click(R.id.sound_layout)
        assertEquals(R.drawable.md_btn_vibrate_off, iconOf(R.id.vibrationImageview))
        assertEquals(R.drawable.md_btn_sound, iconOf(R.id.sound_imageview))
        assertFalse(prefs.getBoolean("vibration_keyMETAL", true))
        // Toggles made in METAL mode write no GOLD keys.
        assertFalse(prefs.contains("vibration_keyGOLD") || prefs.contains("sound_keyGOLD"))
        // Zeroes the recorded vibration time, so the next check sees only what follows.
        ShadowVibrator.reset()
        reading(300f, 0f, 0f)
        alarmLoaded("md_sound_1.ogg")
        // With sound back on, the alarm loads, and with vibration off the recorded time stays 0.
        assertEquals(0L, vibrator.milliseconds)
    }

    @Test
    fun switchingTheSoundOffStopsTheRunningAlarm() {
        open(DETECTOR_TYPE.METAL)
        reading(300f, 0f, 0f)
        val pool = alarmLoaded("md_sound_1.ogg")
        assertEquals(1, pool.getPathPlaybacks("md_sound_1.ogg").size)

        click(R.id.sound_layout)
        // Switching sound off stops the stream that is playing.
        waitFor("the alarm to stop") { pool.stoppedStreams.takeIf { it.isNotEmpty() } }
    }

    @Test
    fun aStoppedAlarmIsUnloadedAndLeavingTheScreenReleasesItsPool() {
        open(DETECTOR_TYPE.METAL)
        reading(300f, 0f, 0f)
        val pool = alarmLoaded("md_sound_1.ogg")
        reading(30f, 0f, 40f)
        // Dropping below the threshold stops the alarm and unloads its sound.
        waitFor("the alarm sound to be unloaded") { pool.unloaded.takeIf { it.isNotEmpty() } }

        click(R.id.settings_layout)
        // Opening settings leaves the detector screen, which releases the pool.
        waitFor("the sound pool to be released") { pool.released.takeIf { it } }
    }

    @Test
    fun theSettingsStoreTheAlarmLevelAndSoundThatHomeThenUses() {
        open(DETECTOR_TYPE.METAL)
        click(R.id.settings_layout)
        // The defaults are level 120 and alarm 1, and the title shows the level range 75 to 600.
        assertEquals("120", text(R.id.alarm_level_textview))
        assertEquals(app.getString(R.string.md_alarm_name, 1), text(R.id.alarm_file_textview))
        assertEquals(app.getString(R.string.md_alarm_level, 75, 600), text(R.id.alarm_level_title_textview))

        click(R.id.alarm_level_layout)
        val levelDialog = ShadowDialog.getLatestDialog() as MDAlarmLevelDialog
        levelDialog.findViewById<ScrollPicker>(R.id.alarm_picker).setValue(400)
        click(levelDialog, R.id.got_it_button)
        assertEquals("400", text(R.id.alarm_level_textview))

        click(R.id.alarm_select_layout)
        val soundDialog = ShadowDialog.getLatestDialog() as MDSelectAlarmDialog
        // Picker value 2 is shown as alarm 3 and plays md_sound_3.ogg.
        soundDialog.findViewById<ScrollPicker>(R.id.alarm_picker).setValue(2)
        click(soundDialog, R.id.done_button)
        assertEquals(app.getString(R.string.md_alarm_name, 3), text(R.id.alarm_file_textview))
        assertEquals(400, prefs.getInt("magnetic_threshold_keyMETAL", 0))
        // Only the METAL key is written.
        assertFalse(prefs.contains("magnetic_threshold_keyGOLD"))

        @Suppress("DEPRECATION")
        activity.onBackPressed()
        idle()
        reading(300f, 0f, 0f)
        // Back on the detector, 300 is now below the stored threshold of 400.
        assertEquals("", text(R.id.detected_textview))
        reading(500f, 0f, 0f) // bands of 66 above 400: 500 is in the second
        assertEquals(app.getString(R.string.md_closest_metal), text(R.id.detected_textview))
        // The second band plays at 1.2, as it does with the default threshold, but with the newly
        // chosen sound file.
        assertEquals(1.2f, alarmLoaded("md_sound_3.ogg").getPathPlaybacks("md_sound_3.ogg").single().rate)
    }

    @Test
    fun withoutAMagnetometerTheScreenSaysSo() {
        open(DETECTOR_TYPE.METAL, withSensor = false)

        val message = app.getString(R.string.md_no_metal_sensor_supported)
        // The missing sensor is reported both by a toast and on the screen, and no listener is
        // registered.
        assertEquals(message, ShadowToast.getTextOfLatestToast())
        assertEquals(message, text(R.id.support_textview))
        assertTrue(sensors.listeners.isEmpty())
    }
}
