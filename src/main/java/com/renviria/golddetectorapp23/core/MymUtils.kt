package com.renviria.golddetectorapp23.core

import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.text.format.DateUtils
import android.util.TypedValue
import androidx.fragment.app.Fragment

object MymUtils {

    /**
     * True for a null context, or for an activity (also one behind a ContextWrapper) that is
     * finishing or destroyed.
     */
    @JvmStatic
    fun isContextInvalid(context: Context?): Boolean {
        var c = context ?: return true
        while (c !is Activity && c is ContextWrapper && c.baseContext != null) c = c.baseContext
        return c is Activity && (c.isFinishing || c.isDestroyed)
    }

    /**
     * True for a null fragment, one not added to an activity, or one whose activity is invalid.
     */
    @JvmStatic
    fun isContextInvalid(fragment: Fragment?): Boolean {
        if (fragment == null || !fragment.isAdded || fragment.isDetached) return true
        return isContextInvalid(fragment.activity)
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float = dpToPx(context, dp.toFloat())

    /**
     * Whether the time in milliseconds falls on the current day, in the device's time zone.
     */
    @JvmStatic
    fun isToday(timeInMillis: Long): Boolean = DateUtils.isToday(timeInMillis)

    /**
     * An intent for the next screen that carries every extra this activity was started with, so
     * values such as a notification's "menu_id" reach the screen after it.
     */
    @JvmStatic
    fun intentTransfer(activity: Activity, clazz: Class<*>?): Intent {
        val intent = if (clazz != null) Intent(activity, clazz) else Intent()
        activity.intent?.extras?.let { intent.putExtras(it) }
        return intent
    }

    @JvmStatic
    fun openLink(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    /**
     * Opens the app's store listing, in the store app when there is one, else in the browser.
     */
    @JvmStatic
    fun openApp(context: Context, packageName: String) {
        try {
            openLink(context, "market://details?id=$packageName")
        } catch (e: ActivityNotFoundException) {
            openLink(context, "https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    @JvmStatic
    fun isDebugApk(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    @JvmStatic
    fun isActivityEquals(activity: Activity?, clazz: Class<*>): Boolean =
        activity != null && activity.javaClass == clazz

    /**
     * FLAG_UPDATE_CURRENT with FLAG_IMMUTABLE, which pending intents need from API 31.
     */
    @JvmStatic
    fun getFlagUpdateCurrent(): Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}

/**
 * The extension form of MymUtils.isContextInvalid.
 */
fun Context?.isContextInvalid(): Boolean = MymUtils.isContextInvalid(this)

fun Fragment?.isContextInvalid(): Boolean = MymUtils.isContextInvalid(this)
