/*
 * Holds shared styling choices: a back icon, a background color or drawable, a text color and
 * fonts. Each setter resolves resource ids through the given context as it runs. The
 * self-referencing type parameter lets every setter return the subclass type, so chains started on
 * a subclass keep its own setters available. Values stay null until set and change only through
 * these setters.
 */
package com.renviria.golddetectorapp23.design

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

import com.renviria.golddetectorapp23.utils.MymColorUtils
import com.renviria.golddetectorapp23.utils.MymDrawableUtils

open class BaseModuleDesign<T : BaseModuleDesign<T>>(val context: Context) {

    var backIcon: Drawable? = null
        private set

    @ColorRes
    var backgroundColorRes: Int? = null
        private set

    @ColorInt
    var backgroundColor: Int? = null
        private set

    @ColorInt
    var textColor: Int? = null
        private set


    var backgroundDrawable: Drawable? = null
        private set

    @Suppress("UNCHECKED_CAST")
    fun setBackIcon(@DrawableRes drawableRes: Int): T {
        backIcon = MymDrawableUtils.getDrawable(this.context, drawableRes)
        return this as T
    }

    @Suppress("UNCHECKED_CAST")
    fun setBackgroundColor(@ColorRes colorRes: Int): T {
        // Keeps the resource id alongside its resolved color so either form can be read later.
        this.backgroundColorRes = colorRes
        this.backgroundColor = MymColorUtils.getColor(this.context, colorRes)
        return this as T
    }

    @Suppress("UNCHECKED_CAST")
    fun setBackgroundColorsRes(@ColorRes vararg backgroundColorRes: Int): T {
        // At least one id must be passed, since the single-color branch reads index 0.
        val gradientDrawable = GradientDrawable()
        // A gradient needs at least two colors, so a single one is doubled
        val resolvedColors = if (backgroundColorRes.size < 2) {
            intArrayOf(backgroundColorRes[0], backgroundColorRes[0])
        } else {
            backgroundColorRes
        }
        val colors = resolvedColors.map { MymColorUtils.getColor(this.context, it) }
        gradientDrawable.colors = colors.toIntArray()
        // Colors run from top-right to bottom-left; the result overwrites any drawable set earlier
        // through setBackgroundDrawable.
        gradientDrawable.orientation = GradientDrawable.Orientation.TR_BL
        this.backgroundDrawable = gradientDrawable
        return this as T
    }

    @Suppress("UNCHECKED_CAST")
    fun setBackgroundDrawable(drawable: Drawable): T {
        this.backgroundDrawable = drawable
        return this as T
    }

    @Suppress("UNCHECKED_CAST")
    fun setBackgroundDrawable(@DrawableRes drawableRes: Int): T {
        backgroundDrawable = MymDrawableUtils.getDrawable(this.context, drawableRes)
        return this as T
    }

    val fonts: Fonts = Fonts()

    @Suppress("UNCHECKED_CAST")
    fun setFonts(fonts: Fonts): T {
        // Only positive ids are copied, so zero fields in the argument leave current values; for
        // example, Fonts(bold = id) changes just bold.
        if (fonts.regular > 0) this.fonts.regular = fonts.regular
        if (fonts.medium > 0) this.fonts.medium = fonts.medium
        if (fonts.bold > 0) this.fonts.bold = fonts.bold
        if (fonts.light > 0) this.fonts.light = fonts.light
        if (fonts.black > 0) this.fonts.black = fonts.black
        // The extra list is replaced whole when non-empty, not merged.
        if (fonts.extra.isNotEmpty()) this.fonts.extra = fonts.extra
        return this as T
    }

    @Suppress("UNCHECKED_CAST")
    fun setTextColor(@ColorRes res: Int): T {
        textColor = ResourcesCompat.getColor(context.resources, res, null)
        return this as T
    }
}
