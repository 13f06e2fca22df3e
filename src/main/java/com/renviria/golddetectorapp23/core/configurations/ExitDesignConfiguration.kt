/*
 * Collects the colours, drawables and images for an exit screen through chained setters that each
 * return this. Most setters store only resource ids, and the icon, image and text-colour getters
 * resolve those ids through MymDrawableUtils or MymColorUtils each time they are read, so they
 * yield null until the matching setter has run. The button-colour setters instead resolve colours
 * at call time and build a finished GradientDrawable. For each button, the drawable resource id
 * and the gradient drawable sit in separate fields, and no setter clears the other one.
 */
package com.renviria.golddetectorapp23.core.configurations

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.renviria.golddetectorapp23.design.BaseModuleDesign
import com.renviria.golddetectorapp23.utils.MymColorUtils
import com.renviria.golddetectorapp23.utils.MymDrawableUtils

class ExitDesignConfiguration(context: Context) :
    BaseModuleDesign<ExitDesignConfiguration>(context) {

    val blurColor: Int?
        get() = blurColorRes

    private var blurColorRes: Int? = null
    /**
     * Stays 100 until setBlurColorRes replaces it together with the blur color, and no range check
     * is applied.
     */
    var blurAlpha: Int = 100
        private set

    private var closeIconRes: Int? = null

    /**
     * Resolved on every read rather than cached, and null until setCloseIconRes receives a
     * non-null id.
     */
    val closeIcon: Drawable? get() = closeIconRes?.let { MymDrawableUtils.getDrawable(context, it) }

    private var descriptionTextColorRes: Int? = null

    val descriptionTextColor: Int? get() = descriptionTextColorRes?.let {
        MymColorUtils.getColor(
            context,
            it
        )
    }

    private var imageRes: Int? = null

    val image: Drawable? get() = imageRes?.let { MymDrawableUtils.getDrawable(context, it) }

    var noButtonDrawableRes: Int? = null
        private set
    var noButtonDrawable: Drawable? = null
        private set

    private var noButtonTextColorRes: Int? = null

    val noButtonTextColor: Int? get() =
        noButtonTextColorRes?.let { MymColorUtils.getColor(context, it) }


    var yesButtonDrawableRes: Int? = null
        private set
    var yesButtonDrawable: Drawable? = null
        private set

    private var yesButtonTextColorRes: Int? = null

    val yesButtonTextColor: Int? get() =
        yesButtonTextColorRes?.let { MymColorUtils.getColor(context, it) }

    @Suppress("unused")
    fun setBlurColorRes(@ColorRes colorRes: Int, alpha: Int): ExitDesignConfiguration {
        blurColorRes = colorRes
        blurAlpha = alpha
        return this
    }

    @Suppress("unused")
    fun setCloseIconRes(@DrawableRes closeIconRes: Int?): ExitDesignConfiguration {
        this.closeIconRes = closeIconRes
        return this
    }

    @Suppress("unused")
    fun setDescriptionTextColor(@ColorRes colorRes: Int): ExitDesignConfiguration {
        descriptionTextColorRes = colorRes
        return this
    }

    @Suppress("unused")
    fun setImageRes(@DrawableRes imageRes: Int): ExitDesignConfiguration {
        this.imageRes = imageRes
        return this
    }

    @Suppress("unused")
    fun setNoButtonColorsRes(@ColorRes vararg backgroundColorRes: Int): ExitDesignConfiguration {
        // A call with no arguments keeps any gradient built by an earlier call.
        if (backgroundColorRes.isEmpty()) return this

        noButtonDrawable = GradientDrawable().apply {
            // A gradient needs at least two colors, so a single id is doubled: (R.color.a) becomes
            // [a, a], a flat fill, while three ids give a three-stop gradient running from
            // top-right to bottom-left.
            colors = (if (backgroundColorRes.count() < 2) intArrayOf(
                backgroundColorRes.first(),
                backgroundColorRes.first()
            )
            else backgroundColorRes).map { MymColorUtils.getColor(context, it) }.toIntArray()
            orientation = GradientDrawable.Orientation.TR_BL
            // A 100px radius gives fully round ends to any button up to 200px tall.
            cornerRadius = 100f
        }
        return this
    }

    @Suppress("unused")
    fun setNoButtonDrawable(@DrawableRes drawableRes: Int): ExitDesignConfiguration {
        // Only the id is stored here, and noButtonDrawable is left as it is, so both can be set at
        // once.
        noButtonDrawableRes = drawableRes
        return this
    }

    @Suppress("unused")
    fun setNoButtonTextColor(@ColorRes colorRes: Int): ExitDesignConfiguration {
        noButtonTextColorRes = colorRes
        return this
    }

    @Suppress("unused")
    fun setYesButtonColorsRes(@ColorRes vararg backgroundColorRes: Int): ExitDesignConfiguration {
        if (backgroundColorRes.isEmpty()) return this

        // Follows the same rules as the no-button gradient: empty input is ignored and a single id
        // is doubled into a flat fill.
        yesButtonDrawable = GradientDrawable().apply {
            colors = (if (backgroundColorRes.count() < 2) intArrayOf(
                backgroundColorRes.first(),
                backgroundColorRes.first()
            )
            else backgroundColorRes).map { MymColorUtils.getColor(context, it) }.toIntArray()
            orientation = GradientDrawable.Orientation.TR_BL
            cornerRadius = 100f
        }
        return this
    }

    @Suppress("unused")
    fun setYesButtonDrawable(@DrawableRes drawableRes: Int): ExitDesignConfiguration {
        // Stores only the id, independent of yesButtonDrawable.
        yesButtonDrawableRes = drawableRes
        return this
    }

    @Suppress("unused")
    fun setYesButtonTextColor(@ColorRes colorRes: Int): ExitDesignConfiguration {
        yesButtonTextColorRes = colorRes
        return this
    }
}
