/*
 * Gathers the look of the start (loading) screen: system bar colors and icon tint, loading colors,
 * font and Lottie, app name style, app icon and a bottom image. It is filled through chained
 * setters, each storing an id or flag and returning this, and is then read through the public
 * getters. Most color and drawable ids are stored raw and resolved through context when read. The
 * app icon and the background gradient become Drawables as soon as they are set.
 */
package com.renviria.golddetectorapp23.core.configurations

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.RawRes
import com.renviria.golddetectorapp23.design.BaseModuleDesign
import com.renviria.golddetectorapp23.utils.MymColorUtils
import com.renviria.golddetectorapp23.utils.MymDrawableUtils

class StartDesignConfiguration(context: Context) : BaseModuleDesign<StartDesignConfiguration>(context) {

    /**
     * Keeps the id given to setStatusBarColor unchanged; it is never resolved into a color here.
     */
    var statusBarColor: Int = 0
        private set

    @ColorRes
    private var loadingBgColorRes: Int = 0
    /**
     * Paired with loadingBgColorRes, since setLoadingColor sets both at once.
     */
    private var loadingColorRes: Int = 0
    private var loadingTextColorRes: Int = 0
    private var bottomDrawableRes: Int = 0

    @ColorRes
    private var appNameColorRes: Int = 0
    /**
     * These name-styling values are only stored here; the size is in dp, and the flags stay false
     * until set.
     */
    var appNameSizeInDp: Int = 0
        private set
    var appNameFirstWordBold: Boolean = false
        private set
    var appNameAllCaps: Boolean = false
        private set
    var appNameLineByLine: Boolean = false
        private set
    var appIconSizeInDp: Int = 0
        private set
    var appIconDrawable: Drawable? = null
        private set

    @FontRes
    var appNameFont: Int = 0
        private set

    @FontRes
    var loadingTextFont: Int = 0
        private set

    @RawRes
    var loadingLottie: Int = 0
        private set
    /**
     * Like statusBarColor, this holds the raw id given to its setter.
     */
    var navigationBarColor: Int = 0
        private set
    /**
     * Private and read through statusIconDark and navigationIconDark, so they only change through
     * their setters.
     */
    private var statusBarIconDark: Boolean = false
    private var navigationBarIconDark: Boolean = false

    /**
     * These getters resolve the stored id through context on each read. The ids stay 0 until a
     * setter runs.
     */
    val loadingBgColor: Int get() = MymColorUtils.getColor(context, loadingBgColorRes)
    val loadingColor: Int get() = MymColorUtils.getColor(context, loadingColorRes)
    val loadingTextColor: Int get() = MymColorUtils.getColor(context, loadingTextColorRes)
    val appNameColor: Int get() = MymColorUtils.getColor(context, appNameColorRes)
    /**
     * Unlike appIconDrawable, this resolves again on each read, so each call may return a new
     * Drawable.
     */
    val bottomDrawable get() = MymDrawableUtils.getDrawable(context, bottomDrawableRes)
    val statusIconDark get() = statusBarIconDark
    val navigationIconDark get() = navigationBarIconDark

    /**
     * The drawable is resolved here, when it is set. The bottom drawable is instead resolved on
     * each bottomDrawable read.
     */
    fun setAppIconDrawable(@DrawableRes appIconDrawable: Int) = apply {
        this.appIconDrawable = MymDrawableUtils.getDrawable(context, appIconDrawable)
    }

    fun setAppIconSizeInDp(appIconSize: Int) = apply {
        this.appIconSizeInDp = appIconSize
    }

    fun setStatusBarColor(@ColorRes color: Int) = apply {
        statusBarColor = color
    }

    fun setStatusBarIconDark(isStatusIconDark: Boolean) = apply {
        statusBarIconDark = isStatusIconDark
    }

    fun setNavigationBarColor(@ColorRes color: Int) = apply {
        navigationBarColor = color
    }

    fun setNavigationBarIconDark(isNavigationIconDark: Boolean) = apply {
        navigationBarIconDark = isNavigationIconDark
    }

    /**
     * The first argument colors the indicator and the second its background, and both are resolved
     * on read.
     */
    fun setLoadingColor(@ColorRes loadingColor: Int, @ColorRes backgroundColor: Int) = apply {
        this.loadingColorRes = loadingColor
        this.loadingBgColorRes = backgroundColor
    }

    fun setLoadingTextColor(@ColorRes textColor: Int) = apply {
        this.loadingTextColorRes = textColor
    }

    fun setLoadingTextFont(@FontRes font: Int) = apply {
        this.loadingTextFont = font
    }

    fun setLoadingLottie(@RawRes lottieRes: Int) = apply {
        this.loadingLottie = lottieRes
    }

    fun setBottomDrawable(@DrawableRes drawable: Int) = apply {
        this.bottomDrawableRes = drawable
    }

    fun setAppNameColor(@ColorRes appNameColor: Int) = apply {
        this.appNameColorRes = appNameColor
    }

    fun setAppNameSizeInDp(appNameSize: Int) = apply {
        this.appNameSizeInDp = appNameSize
    }

    fun setAppNameFont(@FontRes appNameFont: Int) = apply {
        this.appNameFont = appNameFont
    }

    fun setAppNameFirstWordBold(appNameFirstWordBold: Boolean) = apply {
        this.appNameFirstWordBold = appNameFirstWordBold
    }

    fun setAppNameAllCaps(appNameAllCaps: Boolean) = apply {
        this.appNameAllCaps = appNameAllCaps
    }

    fun setAppNameLineByLine(appNameLineByLine: Boolean) = apply {
        this.appNameLineByLine = appNameLineByLine
    }

    /**
     * One id R becomes [R, R] for a flat fill. Two or more blend from the top-right corner to the
     * bottom-left with no corner radius, unlike the yes button in OpenAppDesignConfiguration. An
     * empty call returns early and keeps any earlier background.
     */
    fun setBackgroundColors(@ColorRes vararg colorRes: Int): StartDesignConfiguration {
        if (colorRes.isEmpty()) return this
        val gradientDrawable = GradientDrawable()
        val colorIDs = if (colorRes.size < 2) intArrayOf(colorRes[0], colorRes[0]) else colorRes
        gradientDrawable.colors = colorIDs.map {
            MymColorUtils.getColor(context, it)
        }.toIntArray()
        gradientDrawable.orientation = GradientDrawable.Orientation.TR_BL
        // Hands the gradient to BaseModuleDesign instead of storing it in a field here.
        setBackgroundDrawable(gradientDrawable)
        return this
    }
}
