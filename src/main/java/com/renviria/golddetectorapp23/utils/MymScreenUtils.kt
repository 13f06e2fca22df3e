/*
 * Sets the status bar's color and icon contrast on an activity's window, branching by API level,
 * and sets or clears raw window layout flags.
 */
package com.renviria.golddetectorapp23.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.renviria.golddetectorapp23.core.MymUtils

object MymScreenUtils {
    fun setLightStatusBar(activity: Activity) {
        if (MymUtils.isContextInvalid(activity) || activity.window == null) return
        // On R and later the value and mask are the same bit, so only the light-status-bar bit is
        // turned on and other appearance bits stay as they were.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (activity.window.insetsController == null) return
            activity.window?.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                .isAppearanceLightStatusBars = true
        } else {
            // Below M, dark status-bar icons can't be requested, so the bar is made black instead.
            activity.window.statusBarColor = Color.BLACK
        }
    }

    fun setStatusBarColor(activity: Activity, @ColorRes colorRes: Int) {
        // The translucent flag must be cleared and bar-background drawing enabled for
        // statusBarColor to take effect.
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
        val isColorDark = MymColorUtils.isColorDark(activity, colorRes)
        val decorView = activity.window.decorView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // A dark color passes 0 under the light-status-bar mask, clearing the bit so icons
            // turn light; a light color sets it for dark icons. Below M only the color changes.
            decorView.windowInsetsController?.setSystemBarsAppearance(
                if (isColorDark) 0 else WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Assigning systemUiVisibility replaces every other visibility flag, not just the
            // light-status bit.
            decorView.systemUiVisibility = if (isColorDark) 0 else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * Example: flags 0b0010 with bits 0b0100 become 0b0110 when on and stay 0b0010 when off; the
     * attributes are reassigned so the window applies the change.
     */
    fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
        val win = activity.window
        val winParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }
}
