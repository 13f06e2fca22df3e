/*
 * Resolves color resources into color ints, solid drawables and color state lists, with neutral
 * fallbacks for a 0 id or a null context. It also tests colors for darkness by perceived
 * brightness.
 */
package com.renviria.golddetectorapp23.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

object MymColorUtils {

    fun getColor(context: Context?, @ColorRes res: Int): Int {
        // A fallback of 0 is a fully transparent color int.
        if (res == 0) return 0
        if (context == null) return 0

        val resources = context.resources
        return ResourcesCompat.getColor(resources, res, null)
    }

    fun getColorDrawable(context: Context?, @ColorRes res: Int): Drawable {
        if (res == 0) return GradientDrawable()
        if (context == null) return GradientDrawable()

        val gD  = GradientDrawable()
        gD.setColor(getColor(context,res))
        return gD
    }

    fun getColorStateList(context: Context?, @ColorRes res: Int): ColorStateList? {
        if (res == 0) return null
        if (context == null) return null

        val resources = context.resources
        return ResourcesCompat.getColorStateList(resources, res, null)
    }

    fun isColorDark(color: Int): Boolean {
        // Weighted brightness is inverted into darkness. White gives 1 - 255/255 = 0, which is not
        // dark; pure red (255,0,0) gives 1 - 0.299 = 0.701, which is dark; exactly 0.5 counts as
        // dark.
        val luminance = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return luminance >= 0.5
    }

    fun isColorDark(context: Context, @ColorRes colorRes: Int): Boolean {
        // This is the same test, run after resolving the resource without a theme.
        val color = ResourcesCompat.getColor(context.resources, colorRes, null)
        val luminance = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return luminance >= 0.5
    }
}
