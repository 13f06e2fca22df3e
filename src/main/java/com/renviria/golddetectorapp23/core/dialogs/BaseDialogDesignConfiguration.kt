/*
 * Holds the look of a base dialog as chained settings. Each setter stores one value and returns
 * the same instance, so calls can be strung together, and the private setters mean every field can
 * only be changed through these methods. Colour-resource fields are kept as ids and resolved to
 * colour ints through MymColorUtils each time their getters run. The background setters build or
 * load a Drawable at once. The gradient setters share one pattern: a single colour is doubled, the
 * list is resolved, and the gradient runs from top-right to bottom-left. A later call for the same
 * field replaces the earlier value.
 */
package com.renviria.golddetectorapp23.core.dialogs

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes

import com.renviria.golddetectorapp23.design.BaseModuleDesign
import com.renviria.golddetectorapp23.utils.MymColorUtils
import com.renviria.golddetectorapp23.utils.MymDrawableUtils

class BaseDialogDesignConfiguration(context: Context): BaseModuleDesign<BaseDialogDesignConfiguration>(context) {

    /**
     * Set only by setBlurColorRes, together with blurAlpha; stays null until then.
     */
    @ColorRes
    private var blurColorRes: Int? = null
    /**
     * Defaults to 100 and is stored as given, with no range check.
     */
    var blurAlpha = 100
        private set
    /**
     * Returns the raw colour resource id, not a resolved colour int, unlike the text colour
     * getters below.
     */
    val blurColor get() = blurColorRes

    @DrawableRes
    var topImageRes: Int? = null
        private set

    @DrawableRes
    var closeImageRes: Int? = null
        private set

    var bottomDrawableVisible = true
        private set

    var dialogBgCenterDrawable: Drawable? = null
        private set

    var dialogBgBottomDrawable: Drawable? = null
        private set

    var closeImageVisible = true
        private set

    var leftButtonBgDrawable: Drawable? = null
        private set

    @ColorRes
    private var leftButtonTextColorRes: Int? = null
    /**
     * Resolved on every read, so the value follows the context's current resources; null when no
     * colour was set.
     */
    val leftButtonTextColor get() =  leftButtonTextColorRes?.let {
        MymColorUtils.getColor(context, it)
    }

    var rightButtonBgDrawable: Drawable? = null
        private set

    @ColorRes
    private var rightButtonTextColorRes: Int? = null
    val rightButtonTextColor get() =  rightButtonTextColorRes?.let {
        MymColorUtils.getColor(context, it)
    }

    /**
     * Font ids and sizes start at 0 and are stored unchecked by their setters.
     */
    var titleFont: Int = 0
        private set

    var messageFont: Int = 0
        private set

    var titleSizeInDp: Int = 0
        private set

    var messageSizeInDp: Int = 0
        private set

    @ColorRes
    private var titleTextColorRes: Int? = null
    val titleTextColor get() =  titleTextColorRes?.let {
        MymColorUtils.getColor(context, it)
    }

    @ColorRes
    private var messageTextColorRes: Int? = null
    val messageTextColor get() =  messageTextColorRes?.let {
        MymColorUtils.getColor(context, it)
    }

    fun setTopImageRes(@DrawableRes drawableRes: Int): BaseDialogDesignConfiguration {
        topImageRes = drawableRes
        return this
    }

    fun setCloseImageRes(@DrawableRes drawableRes: Int): BaseDialogDesignConfiguration {
        closeImageRes = drawableRes
        return this
    }

    fun setCloseImageVisible(isVisible: Boolean): BaseDialogDesignConfiguration {
        closeImageVisible = isVisible
        return this
    }

    fun setBottomDrawableVisible(isVisible: Boolean): BaseDialogDesignConfiguration {
        bottomDrawableVisible = isVisible
        return this
    }
    /**
     * Builds a GradientDrawable from colour resources. With one argument, e.g.
     * setDialogBgCenterColors(R.color.a), the array becomes [a, a], because
     * GradientDrawable.setColors needs at least two colours, and the result is a solid fill. With
     * no argument, colorRes[0] throws ArrayIndexOutOfBoundsException. This method and
     * setDialogBgCenterDrawable write the same field, so whichever runs last wins.
     */
    fun setDialogBgCenterColors(@ColorRes vararg colorRes: Int): BaseDialogDesignConfiguration {
        dialogBgCenterDrawable = GradientDrawable().apply {
            var setColors = colorRes
            if (colorRes.size < 2) {
                setColors = intArrayOf(colorRes[0], colorRes[0])
            }
            setColors(setColors.map { MymColorUtils.getColor(context, it) }.toIntArray())
            orientation = GradientDrawable.Orientation.TR_BL
        }
        return this
    }

    /**
     * Loads the drawable now through MymDrawableUtils rather than keeping the id.
     */
    fun setDialogBgCenterDrawable(@DrawableRes drawableRes: Int): BaseDialogDesignConfiguration{
        dialogBgCenterDrawable = MymDrawableUtils.getDrawable(context, drawableRes)
        return this
    }

    fun setDialogBgBottomDrawable(@DrawableRes drawableRes: Int): BaseDialogDesignConfiguration{
        dialogBgBottomDrawable = MymDrawableUtils.getDrawable(context, drawableRes)
        return this
    }
    /**
     * Doubles a single colour like the centre gradient, but it is the only gradient here that also
     * rounds its corners, by 20 pixels.
     */
    fun setDialogBgBottomColors(@ColorRes vararg colorRes: Int): BaseDialogDesignConfiguration {
        dialogBgBottomDrawable = GradientDrawable().apply {
            var setColors = colorRes
            if (colorRes.size < 2) {
                setColors = intArrayOf(colorRes[0], colorRes[0])
            }
            setColors(setColors.map { MymColorUtils.getColor(context, it) }.toIntArray())
            orientation = GradientDrawable.Orientation.TR_BL
            cornerRadius = 20f
        }
        return this
    }

    fun setLeftButtonBgDrawable(@DrawableRes drawableRes: Int): BaseDialogDesignConfiguration{
        leftButtonBgDrawable = MymDrawableUtils.getDrawable(context, drawableRes)
        return this
    }
    /**
     * Shares the left button background with setLeftButtonBgDrawable; the later call wins.
     */
    fun setLeftButtonBgColors(@ColorRes vararg colorRes: Int): BaseDialogDesignConfiguration {
        leftButtonBgDrawable = GradientDrawable().apply {
            var setColors = colorRes
            if (colorRes.size < 2) {
                setColors = intArrayOf(colorRes[0], colorRes[0])
            }
            setColors(setColors.map { MymColorUtils.getColor(context, it) }.toIntArray())
            orientation = GradientDrawable.Orientation.TR_BL
        }
        return this
    }

    fun setLeftButtonTextColor(@ColorRes colorRes: Int): BaseDialogDesignConfiguration{
        leftButtonTextColorRes = colorRes
        return this
    }

    /**
     * Same pattern for the right button; an empty vararg fails at colorRes[0].
     */
    fun setRightButtonBgColors(@ColorRes vararg colorRes: Int): BaseDialogDesignConfiguration {
        rightButtonBgDrawable = GradientDrawable().apply {
            var setColors = colorRes
            if (colorRes.size < 2) {
                setColors = intArrayOf(colorRes[0], colorRes[0])
            }
            setColors(setColors.map { MymColorUtils.getColor(context, it) }.toIntArray())
            orientation = GradientDrawable.Orientation.TR_BL
        }
        return this
    }
    fun setRightButtonBgDrawable(@DrawableRes drawableRes: Int): BaseDialogDesignConfiguration{
        rightButtonBgDrawable = MymDrawableUtils.getDrawable(context, drawableRes)
        return this
    }

    fun setRightButtonTextColor(@ColorRes colorRes: Int): BaseDialogDesignConfiguration{
        rightButtonTextColorRes = colorRes
        return this
    }
    fun setTitleFont(@FontRes fontParam: Int): BaseDialogDesignConfiguration {
        titleFont = fontParam
        return this
    }

    fun setMessageFont(@FontRes fontParam: Int): BaseDialogDesignConfiguration{
        messageFont = fontParam
        return this
    }

    /**
     * Stores the number as given; no dp conversion happens here.
     */
    fun setTitleSizeInDp(dp: Int): BaseDialogDesignConfiguration {
        titleSizeInDp = dp
        return this
    }

    fun setMessageSizeInDp(dp: Int): BaseDialogDesignConfiguration{
        messageSizeInDp = dp
        return this
    }

    fun setTitleTextColor(@ColorRes colorRes: Int): BaseDialogDesignConfiguration{
        titleTextColorRes = colorRes
        return this
    }

    fun setMessageTextColor(@ColorRes colorRes: Int): BaseDialogDesignConfiguration{
        messageTextColorRes = colorRes
        return this
    }

    /**
     * Colour and alpha are set in one call, so blurAlpha keeps its default of 100 only when this
     * is never called.
     */
    fun setBlurColorRes(@ColorRes colorRes: Int, alpha: Int): BaseDialogDesignConfiguration{
        blurAlpha = alpha
        blurColorRes = colorRes
        return this
    }

}
