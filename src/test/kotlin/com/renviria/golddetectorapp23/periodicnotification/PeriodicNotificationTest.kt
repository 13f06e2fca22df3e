/*
 * Checks the daily notification. NotificationUtils.setNotifications schedules an alarm through
 * AlarmManager. With Robolectric's auto-scheduling, the main looper fires that alarm once its
 * clock reaches the trigger time, which posts the notification and schedules the next one. A
 * remote config file named by the remoteconfig.file property can switch the feature off, and
 * tearDown restores the defaults and turns auto-scheduling off again.
 */
package com.renviria.golddetectorapp23.periodicnotification

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.renviria.golddetectorapp23.R
import com.renviria.golddetectorapp23.activities.SplashActivity
import com.renviria.golddetectorapp23.config.RemoteConfigHelper
import com.renviria.golddetectorapp23.utils.NotificationUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PeriodicNotificationTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun setUp() {
        // A device creates the manifest's providers when the process starts; Robolectric on first use.
        Robolectric.setupContentProvider(TedPermissionProvider::class.java)
        // Granted so that posting is not refused on API levels that require this permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        System.clearProperty("remoteconfig.file")
        RemoteConfigHelper.init(app, true)
        ShadowAlarmManager.setAutoSchedule(false)
    }

    @Test
    fun initSchedulesAtNotifDaysAndPostsTheRemoteTextsWhenDue() {
        // Lets alarms fire as the looper clock advances past their trigger times.
        ShadowAlarmManager.setAutoSchedule(true)
        val start = SystemClock.elapsedRealtime()
        NotificationUtils.setNotifications(app)

        // The first alarm is set one day ahead on the elapsed-realtime clock.
        assertEquals(start + TimeUnit.DAYS.toMillis(1), alarms.peekNextScheduledAlarm()?.triggerAtTime)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(23))
        // After 23 hours the alarm has not fired, so nothing is posted yet.
        assertNull(notifications.getNotification(PeriodicNotification.ID))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        val notification = notifications.getNotification(PeriodicNotification.ID)
        // The title, text and ticker come from the remote config defaults, and tapping the
        // notification opens SplashActivity.
        assertEquals("🧲 Metal Detected!", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("🎯 Hone in on it, find its place.", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("🧲 Metal Detected!", notification.tickerText)
        assertEquals(R.drawable.notificon, notification.smallIcon.resId)
        assertEquals(
            SplashActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component?.className
        )
        // and the next one is due a day later
        assertEquals(start + TimeUnit.DAYS.toMillis(2), alarms.peekNextScheduledAlarm()?.triggerAtTime)
    }

    @Test
    fun notifEnableFalseSchedulesNothing() {
        val file = File.createTempFile("misc-remote", ".properties").apply {
            writeText("notif_enable=false\n")
            deleteOnExit()
        }
        System.setProperty("remoteconfig.file", file.path)
        RemoteConfigHelper.init(app, true)

        NotificationUtils.setNotifications(app)
        // With notif_enable false, no alarm is scheduled at all.
        assertNull(alarms.peekNextScheduledAlarm())
    }
}
