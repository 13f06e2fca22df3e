package com.renviria.golddetectorapp23.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.renviria.golddetectorapp23.core.MymUtils

object MymDrawableUtils {

    /**
     * Returns null for resource id 0 or a null context instead of throwing.
     */
    fun getDrawable(context: Context?, @DrawableRes res: Int): Drawable? {
        if (res == 0) return null
        if (context == null) return null
        return ContextCompat.getDrawable(context, res)
    }

    /**
     * With mutate, the drawable gets its own state, so changing it leaves other users of the same
     * resource alone.
     */
    fun getDrawable(context: Context?, @DrawableRes res: Int, mutate: Boolean): Drawable? =
        getDrawable(context, res)?.let { if (mutate) it.mutate() else it }

    fun getGradientDrawable(
        context: Context?, radiusInDp: Float, @ColorRes color1: Int, @ColorRes color2: Int
    ): GradientDrawable = getGradientDrawable(context, radiusInDp, intArrayOf(color1, color2))

    fun getGradientDrawable(context: Context?, radiusInDp: Float, @ColorRes colors: IntArray): GradientDrawable =
        getGradientDrawable(context, radiusInDp, GradientDrawable.Orientation.TOP_BOTTOM, colors)

    /**
     * The colours are resource ids. A gradient needs two colours, so a single one is doubled into
     * a solid fill.
     */
    fun getGradientDrawable(
        context: Context?, radiusInDp: Float, orientation: GradientDrawable.Orientation, @ColorRes colors: IntArray
    ): GradientDrawable {
        val colorIds = if (colors.size < 2) intArrayOf(colors[0], colors[0]) else colors
        return GradientDrawable(orientation, colorIds.map { MymColorUtils.getColor(context, it) }.toIntArray()).apply {
            cornerRadius = context?.let { MymUtils.dpToPx(it, radiusInDp) } ?: 0f
        }
    }
}
