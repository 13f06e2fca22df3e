/*
 * Checks that AdHelper runs the runnable given to showOne exactly once, whether the interstitial
 * shows, fails to load, times out or is turned off in remote config. It also checks that thenStart
 * opens the next activity and finishes the current one. Each test builds a helper from one
 * adapter, with a listener that appends isAd to shown on every finished call. setUp starts AdMost,
 * saves the current remote configs and puts in ones where only main_inters_enabled is true and
 * every string is "zone"; tearDown restores the saved configs. Idling 60 s of app time lets every
 * timeout and callback fire before the asserts.
 */
package com.renviria.golddetectorapp23.core

import admost.sdk.base.AdMost
import admost.sdk.base.AdMostConfiguration
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import com.renviria.golddetectorapp23.admost.AdMostIntersAdapter
import com.renviria.golddetectorapp23.config.RemoteConfigHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdHelperTest {
    private lateinit var activity: ComponentActivity
    private lateinit var configs: RemoteConfigHelper.Configs
    private var runs = 0
    private val shown = mutableListOf<Boolean>()

    /** An adapter that fails to load, or never answers. */
    private class SilentAdapter(private val fails: Boolean) : Adapter("Silent", null) {
        override fun init() {
            if (fails) failed()
        }

        override fun show(tag: String?) {}
    }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AdMost.getInstance().init(AdMostConfiguration.Builder(activity, "app").build(), null)
        configs = RemoteConfigHelper.getConfigs()
        // getBoolean is true only for main_inters_enabled, so an adapter keyed to any other flag
        // counts as turned off.
        RemoteConfigHelper.setConfigs(object : RemoteConfigHelper.Configs() {
            override fun getBoolean(key: String) = key == "main_inters_enabled"
            override fun getString(key: String) = "zone"
        })
        idle()
    }

    @After
    fun tearDown() = RemoteConfigHelper.setConfigs(configs)

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun helper(adapter: Adapter) = AdHelperBuilder(activity)
        .listener(object : AdHelper.AAdapterListener() {
            override fun finished(activity: Activity?, index: Int, adapter: Class<out Adapter>?, isAd: Boolean, nextStarted: Boolean) {
                shown += isAd
            }
        })
        .add(adapter)

    @Test
    fun shownInterstitialRunsRunnableOnce() {
        val adHelper = helper(AdMostIntersAdapter("main_inters_enabled").withRemoteConfigId("admost_app_id", "inters_zone_id"))
            .build().setTag("inters_main")
        idle()
        adHelper.showOne { runs++ }
        idle(60)
        assertEquals(1, runs)
        assertEquals(listOf(true), shown)
    }

    @Test
    fun failedOrTimedOutInterstitialRunsRunnableOnce() {
        for (fails in listOf(true, false)) {
            runs = 0
            // A new helper is built for each case with a 5 s timeout, and 60 s of idling goes well
            // past it. shown collects across both cases, which is why two falses are expected.
            helper(SilentAdapter(fails).withTimeout(5000)).build().showOne { runs++ }
            idle(60)
            assertEquals(1, runs)
        }
        assertEquals(listOf(false, false), shown)
    }

    @Test
    fun adapterDisabledInRemoteConfigIsNotShown() {
        // tut_inters_enabled is false in these configs, so no ad is shown, yet the runnable must
        // still run once.
        helper(AdMostIntersAdapter("tut_inters_enabled").withRemoteConfigId("admost_app_id", "inters_zone_id"))
            .build().showOne { runs++ }
        idle(60)
        assertEquals(1, runs)
        assertEquals(listOf(false), shown)
    }

    @Test
    fun thenStartStartsNextScreenAndFinishes() {
        // Here thenStart takes the place of a runnable. When the ad finishes, the helper must
        // start this intent and finish the activity.
        helper(AdMostIntersAdapter("main_inters_enabled").withRemoteConfigId("admost_app_id", "app_open_zone_id").withTimeout(30000))
            .thenStart(Intent(activity, Activity::class.java)).build().setTag("inters_start").show()
        idle(60)
        assertEquals(Activity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        assertEquals(listOf(true), shown)
    }
}
