package com.renviria.golddetectorapp23.launchernotification

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.renviria.golddetectorapp23.R
import com.renviria.golddetectorapp23.activities.SplashActivity
import com.renviria.golddetectorapp23.core.activities.BaseOnboardingActivity
import com.renviria.golddetectorapp23.metal_detector.activities.MetalDetectorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LauncherNotificationTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // A device creates the manifest's providers when the process starts; Robolectric on first use.
        Robolectric.setupContentProvider(TedPermissionProvider::class.java)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun drainStarted(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity = Robolectric.buildActivity(
        Class.forName(intent.component!!.className) as Class<out Activity>, intent
    ).setup().get()

    /**
     * Starts each screen the app starts and lets the top one run (pressing an onboarding page's
     * button when it shows) until an activity of the given class is started.
     */
    private fun runUntilStarted(first: Intent, target: Class<out Activity>): Intent {
        val screens = ArrayDeque(listOf(start(first)))
        repeat(120) {
            idle(1)
            for (intent in drainStarted()) {
                if (intent.component?.className == target.name) return intent
                screens.addLast(start(intent))
            }
            while (screens.size > 1 && screens.last().isFinishing) screens.removeLast()
            val top = screens.last()
            if (top is BaseOnboardingActivity) {
                val page = top.supportFragmentManager.fragments
                    .firstOrNull { it.lifecycle.currentState == Lifecycle.State.RESUMED }
                page?.view?.findViewById<View>(R.id.tutorial_button)
                    ?.takeIf { it.visibility == View.VISIBLE }?.performClick()
            }
        }
        throw AssertionError("${target.simpleName} never started")
    }

    @Test
    fun shortcutsShowAndEachToolShortcutOpensOnlyThatToolThroughSplash() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle(1)

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).getNotification(LNConstants.ID)
        assertEquals("easy_access", notification.channelId)
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        val view = notification.contentView.apply(app, FrameLayout(app))
        assertEquals(
            listOf("Phone", "Alarm", "Calendar", "Metal Detector", "Gold Finder", "Rock Identifier"),
            LNConstants.NOTIFICATION_LAUNCHER_TITLES.map { view.findViewById<TextView>(it).text.toString() }
        )

        drainStarted()
        view.findViewById<View>(LNConstants.NOTIFICATION_LAUNCHER_ITEMS[3]).performClick()
        idle(0)
        val shortcut = drainStarted().single { it.component?.className == SplashActivity::class.java.name }
        assertEquals(R.drawable.ic_metal_detector_notif, shortcut.getIntExtra("menu_id", 0))

        val tool = runUntilStarted(shortcut, MetalDetectorActivity::class.java)
        assertEquals("METAL", tool.getStringExtra("detector_type_name"))

        // the next shortcut, the first screens still alive: its own tool opens, once
        drainStarted()
        view.findViewById<View>(LNConstants.NOTIFICATION_LAUNCHER_ITEMS[4]).performClick()
        idle(0)
        val next = drainStarted().single { it.component?.className == SplashActivity::class.java.name }
        assertEquals("GOLD", runUntilStarted(next, MetalDetectorActivity::class.java).getStringExtra("detector_type_name"))
        idle(5)
        assertTrue(drainStarted().none { it.component?.className == MetalDetectorActivity::class.java.name })
    }
}
