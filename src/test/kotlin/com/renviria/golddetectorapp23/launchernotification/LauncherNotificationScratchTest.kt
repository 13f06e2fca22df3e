package com.renviria.golddetectorapp23.launchernotification

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.renviria.golddetectorapp23.R
import com.renviria.golddetectorapp23.config.RemoteConfigApp
import com.renviria.golddetectorapp23.config.RemoteConfigHelper
import com.renviria.golddetectorapp23.utilities.RemoteUtils
import com.renviria.golddetectorapp23.utils.NotificationUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LauncherNotificationScratchTest {
    @Test
    fun scratch() {
        val app: Application = RuntimeEnvironment.getApplication()
        RemoteConfigApp.Builder(RemoteUtils.defaults).build()
        RemoteConfigHelper.init(app, true)
        org.robolectric.Robolectric.setupContentProvider(com.gun0912.tedpermission.provider.TedPermissionProvider::class.java)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val items = listOf(R.drawable.ic_metal_detector_notif, R.drawable.ic_gold_finder_notif, R.drawable.ic_rock_identifier_notif).map {
            LNItem(R.string.metal_detector, it, Intent().setClassName(app, "com.renviria.golddetectorapp23.activities.SplashActivity").putExtra("menu_id", it))
        }
        MymLauncherNotification.Builder(app).iconSmall(R.drawable.notificon).launcherItems(items).enableKey("launcher_notif_enable").build()
        NotificationUtils.tryToShow(app)
        val nm = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val n = nm.getNotification(LNConstants.ID)
        println("SCRATCH ongoing=" + (n.flags and android.app.Notification.FLAG_ONGOING_EVENT) + " channel=" + n.channelId)
        val v = n.contentView.apply(app, FrameLayout(app))
        for (id in LNConstants.NOTIFICATION_LAUNCHER_TITLES) println("SCRATCH title " + v.findViewById<TextView>(id).text)
        v.findViewById<android.view.View>(LNConstants.NOTIFICATION_LAUNCHER_ITEMS[3]).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        var i = shadowOf(app).nextStartedActivity
        while (i != null) { println("SCRATCH started " + i + " extras " + i.extras?.keySet()); i = shadowOf(app).nextStartedActivity }
    }
}
