/*
 * Collects style choices for an open-app prompt screen and keeps the context from BaseModuleDesign
 * to resolve them. A caller fills it through chained setters, and the screen then reads the
 * getters. Most colors and images are kept as ids and turned into values on read. The yes-button
 * background is instead built into a GradientDrawable when it is set. Every field starts out null
 * except blurAlpha.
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

/**
 * Setters return this so calls can be chained. Getters that resolve resources do so through
 * context on every read and return null while unset.
 */
class OpenAppDesignConfiguration(context: Context) : BaseModuleDesign<OpenAppDesignConfiguration>(context) {
    @DrawableRes
    private var closeIconRes: Int? = null

    @DrawableRes
    private var imageRes: Int? = null

    @DrawableRes
    private var goToStoreImage: Int? = null

    @DrawableRes
    private var openAppImage: Int? = null

    @ColorRes
    private var yesButtonTextColorRes: Int? = null

    @ColorRes
    private var descriptionTextColorRes: Int? = null

    /**
     * Only setYesButtonColorsRes assigns this, and each call with colors replaces the previous
     * drawable.
     */
    var yesButtonDrawable: Drawable? = null
        private set

    @ColorRes
    private var blurColorRes: Int? = null

    /**
     * Starts at 100 and changes only together with blurColorRes in setBlurColorRes.
     */
    var blurAlpha: Int = 100
        private set

    val descriptionTextColor get() = descriptionTextColorRes?.let {
        MymColorUtils.getColor(context, it)
    }

    val closeIcon get() = closeIconRes?.let { MymDrawableUtils.getDrawable(context, it) }

    val image get() = imageRes?.let { MymDrawableUtils.getDrawable(context, it) }

    /**
     * Returns the raw id, unlike image and closeIcon, which resolve a Drawable.
     */
    val goToStoreImageRes get() = goToStoreImage

    val openAppImageRes get() = openAppImage

    val yesButtonTextColor get() = yesButtonTextColorRes?.let { MymColorUtils.getColor(context, it) }

    /**
     * Also returns the raw color id, not a resolved color.
     */
    val blurColor get() = blurColorRes

    fun setYesButtonTextColor(@ColorRes color: Int) = apply {
        this.yesButtonTextColorRes = color
    }

    fun setDescriptionTextColor(@ColorRes colorRes: Int) = apply {
        this.descriptionTextColorRes = colorRes
    }

    fun setCloseIconRes(@DrawableRes iconRes: Int) = apply {
        this.closeIconRes = iconRes
    }

    fun setImageRes(@DrawableRes imageRes: Int) = apply {
        this.imageRes = imageRes
    }

    fun setGoToStoreImageRes(@DrawableRes imageRes: Int) = apply {
        this.goToStoreImage = imageRes
    }

    fun setOpenAppImageRes(@DrawableRes imageRes: Int) = apply {
        this.openAppImage = imageRes
    }

    /**
     * One id R is doubled to [R, R] so the gradient gets a start and an end color, giving a flat
     * fill. Three ids A, B, C blend from the top-right corner to the bottom-left. An empty call
     * returns early and keeps any drawable set before.
     */
    fun setYesButtonColorsRes(@ColorRes vararg backgroundColorRes: Int): OpenAppDesignConfiguration {
        if (backgroundColorRes.isEmpty()) return this
        val gradientDrawable = GradientDrawable()
        val colorIDs = if (backgroundColorRes.size < 2) intArrayOf(backgroundColorRes[0], backgroundColorRes[0]) else backgroundColorRes
        gradientDrawable.colors = colorIDs.map {
            MymColorUtils.getColor(context, it)
        }.toIntArray()
        gradientDrawable.orientation = GradientDrawable.Orientation.TR_BL
        // The radius is in pixels.
        gradientDrawable.cornerRadius = 100F

        this.yesButtonDrawable = gradientDrawable
        return this
    }

    fun setBlurColorRes(@ColorRes colorRes: Int, alpha: Int) = apply {
        this.blurColorRes = colorRes
        this.blurAlpha = alpha
    }
}
