/*
 * Checks the ongoing launcher notification by inflating its content RemoteViews into a
 * FrameLayout, then reading titles and clicking shortcut slots. Started intents are read from the
 * application's shadow. setUp makes every default launch item resolvable, so each counts as
 * installed, and grants the notification permission. runUntilStarted plays out the app's screen
 * chain through splash and onboarding until the target tool starts. The Builder tests reconfigure
 * MymLauncherNotification and then call checkAndDisplay to post the notification again.
 */
package com.renviria.golddetectorapp23.launchernotification

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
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
        // The permission is granted up front, so a runtime notification permission check passes.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // a phone's own apps: dialer, clock, calendar, gallery, messages and contacts
        for (item in LNConstants.DEFAULT_LAUNCH_ITEMS) {
            // Every default item resolves to the package device.apps.
            // aDefaultShortcutNoInstalledAppOpensIsLeftOut removes a resolve entry by that same
            // package name.
            shadowOf(app.packageManager).addResolveInfoForIntent(item.intent, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "device.apps"; name = "device.apps.Main" }
            })
        }
    }

    /**
     * Inflates the content view of the notification currently posted under LNConstants.ID.
     */
    private fun shown(): View = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .getNotification(LNConstants.ID).contentView.apply(app, FrameLayout(app))

    /**
     * Slot i pairs item i with title i, and only slots left visible give a title.
     */
    private fun titles(view: View) = LNConstants.NOTIFICATION_LAUNCHER_ITEMS.indices
        .filter { view.findViewById<View>(LNConstants.NOTIFICATION_LAUNCHER_ITEMS[it]).visibility == View.VISIBLE }
        .map { view.findViewById<TextView>(LNConstants.NOTIFICATION_LAUNCHER_TITLES[it]).text.toString() }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * generateSequence stops at the first null, so this empties the queue of started intents.
     */
    private fun drainStarted(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /**
     * The intent's component class is loaded by name and taken through create, start and resume.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity = Robolectric.buildActivity(
        Class.forName(intent.component!!.className) as Class<out Activity>, intent
    ).setup().get()

    /**
     * Starts each screen the app starts and lets the top one run (pressing an onboarding page's
     * button when it shows) until an activity of the given class is started.
     */
    private fun runUntilStarted(first: Intent, target: Class<out Activity>): Intent {
        // The deque is used as a stack of open screens. The loop runs up to 120 rounds of one
        // second each.
        val screens = ArrayDeque(listOf(start(first)))
        repeat(120) {
            idle(1)
            for (intent in drainStarted()) {
                // The target is returned before it is built, so the tool screen itself never
                // starts.
                if (intent.component?.className == target.name) return intent
                screens.addLast(start(intent))
            }
            // Finished screens are popped from the top, but the first one is always kept.
            while (screens.size > 1 && screens.last().isFinishing) screens.removeLast()
            val top = screens.last()
            // On an onboarding screen, the tutorial button of the resumed page is clicked only if
            // it is visible.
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
        // The notification must be ongoing, so its flags include FLAG_ONGOING_EVENT.
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        val view = notification.contentView.apply(app, FrameLayout(app))
        assertEquals(
            listOf("Phone", "Alarm", "Calendar", "Metal Detector", "Gold Finder", "Rock Identifier"),
            LNConstants.NOTIFICATION_LAUNCHER_TITLES.map { view.findViewById<TextView>(it).text.toString() }
        )

        drainStarted()
        // Slot 3 is Metal Detector. Its shortcut reopens SplashActivity with that icon's drawable
        // id as menu_id.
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
        // Five more seconds pass with no second MetalDetectorActivity, so each shortcut opens its
        // tool only once.
        idle(5)
        assertTrue(drainStarted().none { it.component?.className == MetalDetectorActivity::class.java.name })
    }

    @Test
    fun aDefaultShortcutNoInstalledAppOpensIsLeftOut() {
        // With Phone no longer resolvable, it is left out, and Gallery moves into the sixth
        // visible slot.
        shadowOf(app.packageManager).removeResolveInfosForIntent(LNConstants.DEFAULT_LAUNCH_ITEMS[0].intent, "device.apps")
        MymLauncherNotification.checkAndDisplay(app)
        assertEquals(
            listOf("Alarm", "Calendar", "Gallery", "Metal Detector", "Gold Finder", "Rock Identifier"),
            titles(shown())
        )
    }

    @Test
    fun aBuilderWithItsOwnChannelAndNoItemsShowsTheDefaultsOnThatChannel() {
        // A custom channel with no items keeps the six default phone shortcuts.
        MymLauncherNotification.Builder(app, "tools", "Tools").build()
        MymLauncherNotification.checkAndDisplay(app)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals("tools", shadowOf(manager).getNotification(LNConstants.ID).channelId)
        assertEquals(listOf("Phone", "Alarm", "Calendar", "Gallery", "Messages", "Contacts"), titles(shown()))
    }

    @Test
    fun aRebuiltLongerListFitsAndEachShortcutOpensItsOwnItem() {
        MymLauncherNotification.checkAndDisplay(app)
        // the first item has no menu id, so it is left out
        val ids = listOf(0, R.drawable.ic_metal_detector_notif, R.drawable.ic_gold_finder_notif,
            R.drawable.ic_rock_identifier_notif, R.drawable.notificon)
        // All five items share one title, and their menu_id extras tell them apart. The item with
        // id 0 is left out, so Phone fills the first slot and four items follow.
        MymLauncherNotification.Builder(app).iconSmall(R.drawable.notificon).launcherItems(ids.map {
            LNItem(R.string.metal_detector, R.drawable.ic_metal_detector_notif, Intent(app, SplashActivity::class.java).putExtra("menu_id", it))
        }).build()
        MymLauncherNotification.checkAndDisplay(app)

        val view = shown()
        assertEquals(listOf("Phone") + List(4) { "Metal Detector" }, titles(view))
        val opened = (1..4).map { slot ->
            drainStarted()
            view.findViewById<View>(LNConstants.NOTIFICATION_LAUNCHER_ITEMS[slot]).performClick()
            idle(0)
            drainStarted().single { it.component?.className == SplashActivity::class.java.name }.getIntExtra("menu_id", 0)
        }
        // Slots 1 to 4 open the remaining ids in order, so each shortcut carries its own item's
        // intent.
        assertEquals(ids.drop(1), opened)
    }
}
