package com.renviria.golddetectorapp23.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LifecycleOwner
import com.renviria.golddetectorapp23.utils.FirebaseUtils
import com.renviria.golddetectorapp23.utils.MymFirebaseEventUtils

private const val PRESSED_SCALE = 0.95f
private const val SCALE_DURATION = 100L

fun View.gone() {
    visibility = View.GONE
}

fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Logs the event (when given) through FirebaseUtils, then runs the listener. A bundle is sent
 * with the event as its parameters.
 */
fun View.setOnClickListener(eventName: String?, bundle: Bundle? = null, listener: View.OnClickListener) {
    setOnClickListener { view ->
        if (bundle == null) FirebaseUtils.sendEvent(view.context, eventName)
        else if (eventName != null) MymFirebaseEventUtils.sendEvent(view.context, eventName.take(40), bundle)
        listener.onClick(view)
    }
}

/**
 * Like setOnClickListener(eventName, ...), and the view also shrinks a little while it is pressed.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setOnScaleClickListener(eventName: String? = null, bundle: Bundle? = null, listener: View.OnClickListener) {
    setOnTouchListener { view, motionEvent ->
        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN ->
                view.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(SCALE_DURATION).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                view.animate().scaleX(1f).scaleY(1f).setDuration(SCALE_DURATION).start()
        }
        // Not consumed, so the view still handles the touch and reports the click.
        false
    }
    setOnClickListener(eventName, bundle, listener)
}

/**
 * Lays the window out behind transparent status and navigation bars.
 */
fun Window.fullScreenStatusAndNavigationBar() {
    WindowCompat.setDecorFitsSystemWindows(this, false)
    statusBarColor = Color.TRANSPARENT
    navigationBarColor = Color.TRANSPARENT
}

/**
 * Full screen like fullScreenStatusAndNavigationBar, with the bar icons kept as light or dark as
 * on the activity below the dialog.
 */
fun Window.fullScreenStatusAndNavigationBarForSubscriptionDialog(activity: Activity) {
    fullScreenStatusAndNavigationBar()
    val activityBars = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
    WindowCompat.getInsetsController(this, decorView).apply {
        isAppearanceLightStatusBars = activityBars.isAppearanceLightStatusBars
        isAppearanceLightNavigationBars = activityBars.isAppearanceLightNavigationBars
    }
}

/**
 * Full screen behind a transparent status bar, with the navigation bar hidden until a swipe
 * shows it for a moment.
 */
fun fullScreenStatusAndHideNavigationBar(activity: Activity) {
    activity.window.fullScreenStatusAndNavigationBar()
    WindowCompat.getInsetsController(activity.window, activity.window.decorView).apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsetsCompat.Type.navigationBars())
    }
}

/**
 * Lays the content out behind a transparent status bar; the navigation bar keeps its place.
 */
@Suppress("DEPRECATION")
fun Activity.coverStatusBar() {
    window.statusBarColor = Color.TRANSPARENT
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

/**
 * Dark status bar icons (for a light bar) when true, light ones when false.
 */
fun Activity.setStatusIconDark(dark: Boolean) {
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = dark
}

fun setCustomStatusBarColor(activity: Activity, @ColorRes colorRes: Int, iconDark: Boolean) {
    activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    activity.setStatusIconDark(iconDark)
}

fun setCustomNavigationBarColor(activity: Activity, @ColorRes colorRes: Int, iconDark: Boolean) {
    activity.window.navigationBarColor = ContextCompat.getColor(activity, colorRes)
    WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        .isAppearanceLightNavigationBars = iconDark
}

/**
 * The receiver form of setCustomNavigationBarColor(activity, ...); its own JVM name keeps the two
 * apart, as both would compile to the same static method.
 */
@JvmName("setCustomNavigationBarColorOf")
fun Activity.setCustomNavigationBarColor(@ColorRes colorRes: Int, iconDark: Boolean) =
    setCustomNavigationBarColor(this, colorRes, iconDark)

/**
 * Back does nothing on this screen while the owner is alive; each press logs the event.
 */
fun disableBackButtonWithFirebaseEvent(
    activity: ComponentActivity, owner: LifecycleOwner, event: String, bundle: Bundle?
) {
    activity.onBackPressedDispatcher.addCallback(owner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (bundle == null) FirebaseUtils.sendEvent(activity, event)
            else MymFirebaseEventUtils.sendEvent(activity, event.take(40), bundle)
        }
    })
}
