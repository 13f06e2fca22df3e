/*
 * Collects the resource IDs, sizes and timer length that style a subscription offer screen, and
 * turns them into strings, colors and drawables only when read. Callers chain the setters, each of
 * which stores one value and returns the same instance, then read values back through getters or
 * read-only properties. Lookups run at read time, so a setter called after a getter affects only
 * later reads. Most fields start at 0 or null, meaning not set.
 */
package com.renviria.golddetectorapp23.purchase

import android.content.Context
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes

import com.renviria.golddetectorapp23.design.BaseModuleDesign
import com.renviria.golddetectorapp23.utils.MymColorUtils
import com.renviria.golddetectorapp23.utils.MymDrawableUtils

/**
 * Passes itself as the type argument of BaseModuleDesign; the constructor context goes to the
 * base, and every lookup below uses the context member inherited from it.
 */
class SubscriptionOfferDesignConfiguration(context: Context
) : BaseModuleDesign<SubscriptionOfferDesignConfiguration>(context) {
    /*
       InApp : Subscription Offer
   */
    @StringRes
    private var titleText: Int = 0


    @ColorRes
    private var titleTextColorRes: Int = 0

    /**
     * Needs setTitleText first: the default 0 is not a valid resource ID, and Context.getString
     * throws Resources.NotFoundException for it.
     */
    fun getTitleText() = context.getString(titleText)

    /**
     * Resolves the color resource to a ColorStateList and returns its default color, the one used
     * when no state matches; null whenever the utility yields no list.
     */
    fun getTitleTextColor() =
        MymColorUtils.getColorStateList(context, titleTextColorRes)?.defaultColor

    /*
        InApp : Subscription Offer
    */
    var titleFont: Int = 0

        private set

    /*
        InApp : Subscription Offer
    */
    var titleSizeInDp: Int = 0
        private set

    /*
        InApp : Subscription Offer
    */
    @StringRes
    private var subTitleText: Int = 0


    /**
     * Nullable, unlike the title color, so an unset subtitle color can be told apart from resource
     * 0.
     */
    @ColorRes
    private var subTitleTextColorRes: Int? = null

    fun getSubTitleText() = context.getString(subTitleText)
    /**
     * Returns null without touching resources when no color was set; otherwise resolves it the
     * same way as getTitleTextColor.
     */
    fun getSubTitleTextColor(): Int? {
        return subTitleTextColorRes?.let { resource ->
            MymColorUtils.getColorStateList(context, resource)?.defaultColor
        }
    }

    /*
        InApp : Subscription Offer
    */
    var subTitleFont: Int = 0
        private set

    /*
        InApp : Subscription Offer
    */
    var subTitleSizeInDp: Int = 0
        private set

    /*
        Design : Subscription Offer
    */
    @FontRes
    private var reelPriceFontRes: Int = 0


    /**
     * Read-only view of reelPriceFontRes; only setReelPriceFontRes changes it.
     */
    val reelPriceFont: Int
        get() = reelPriceFontRes

    /*
    Design : Subscription Offer
*/
    @ColorRes
    private var reelPriceTextColorRes: Int = 0


    fun getReelPriceTextColor() =
        MymColorUtils.getColorStateList(context, reelPriceTextColorRes)?.defaultColor

    /*
    Design : Subscription Offer
*/
    var reelPriceSizeInDp: Int = 0
        private set

    /*
    Design : Subscription Offer
*/
    @DrawableRes
    private var imageRes: Int = 0

    /**
     * Resolved on every call through MymDrawableUtils with whatever imageRes holds then, including
     * 0 if setImageRes never ran.
     */
    fun getImage() = MymDrawableUtils.getDrawable(context, imageRes)

    /*
    Design : Subscription Offer */
    @DrawableRes
    private var closeIconRes: Int = 0

    fun getCloseIcon() = MymDrawableUtils.getDrawable(context, closeIconRes)

    /*
    Design : Subscription Offer */
    @ColorRes
    private var timeTextColorRes: Int = 0

    fun getTimeTextColor() =
        MymColorUtils.getColorStateList(context, timeTextColorRes)?.defaultColor

    /*
    Design : Subscription Offer */
    private var timeTextFontRes: Int = 0
    /**
     * Exposes timeTextFontRes read-only, as reelPriceFont does for its field.
     */
    val timeTextFont: Int
        get() = timeTextFontRes

    /*
    Design : Subscription Offer */
    var timeTextSizeInDp: Int = 0
        private set

    /*
    Design : Subscription Offer */
    @DrawableRes
    var buttonBackground: Int = 0
        private set

    @ColorRes
    private var buttonTextColorRes: Int = 0

    fun getButtonTextColor() =
        MymColorUtils.getColorStateList(context, buttonTextColorRes)?.defaultColor

    /*
    Design : Subscription Offer */
    var buttonTextFont: Int? = null
        private set

    /*
    Design : Subscription Offer */
    var buttonTextSize: Int? = null
        private set

    /**
     * In Seconds
     */
    var timeInSecond: Int = 60
        private set


    /**
     * Null until setBackgroundImageWithScaleType runs; it is set only together with
     * backgroundImageScaleType, so the two stay paired.
     */
    var backgroundImageWithScaleType: Int? = null
        private set
    /**
     * Stays FIT_START unless setBackgroundImageWithScaleType supplies another value.
     */
    var backgroundImageScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_START
        private set

    /**
     * The only way to set either background field; for example (bg, CENTER_CROP) leaves
     * backgroundImageWithScaleType = bg and the scale type CENTER_CROP.
     */
    fun setBackgroundImageWithScaleType(
        backgroundImage: Int,
        scaleType: ImageView.ScaleType
    ): SubscriptionOfferDesignConfiguration {
        this.backgroundImageWithScaleType = backgroundImage
        this.backgroundImageScaleType = scaleType
        return this
    }


    /**
     * Every setter below stores its argument unchecked and returns this, so calls chain, e.g.
     * config.setTitleText(a).setTitleSizeInDp(20).
     */
    fun setTitleText(value: Int): SubscriptionOfferDesignConfiguration {
        titleText = value
        return this
    }

    fun setTitleTextColorRes(value: Int): SubscriptionOfferDesignConfiguration {
        titleTextColorRes = value
        return this
    }

    fun setTitleFont(value: Int): SubscriptionOfferDesignConfiguration {
        titleFont = value
        return this
    }

    fun setTitleSizeInDp(value: Int): SubscriptionOfferDesignConfiguration {
        titleSizeInDp = value
        return this
    }

    fun setSubTitleText(value: Int): SubscriptionOfferDesignConfiguration {
        subTitleText = value
        return this
    }

    fun setSubTitleTextColorRes(value: Int): SubscriptionOfferDesignConfiguration {
        subTitleTextColorRes = value
        return this
    }

    fun setSubTitleFont(value: Int): SubscriptionOfferDesignConfiguration {
        subTitleFont = value
        return this
    }

    fun setSubTitleSizeInDp(value: Int): SubscriptionOfferDesignConfiguration {
        subTitleSizeInDp = value
        return this
    }

    fun setReelPriceFontRes(value: Int): SubscriptionOfferDesignConfiguration {
        reelPriceFontRes = value
        return this
    }

    fun setReelPriceTextColorRes(value: Int): SubscriptionOfferDesignConfiguration {
        reelPriceTextColorRes = value
        return this
    }

    fun setReelPriceSizeInDp(value: Int): SubscriptionOfferDesignConfiguration {
        reelPriceSizeInDp = value
        return this
    }

    fun setImageRes(value: Int): SubscriptionOfferDesignConfiguration {
        imageRes = value
        return this
    }

    fun setCloseIconRes(value: Int): SubscriptionOfferDesignConfiguration {
        closeIconRes = value
        return this
    }

    fun setTimeTextColorRes(value: Int): SubscriptionOfferDesignConfiguration {
        timeTextColorRes = value
        return this
    }

    fun setTimeTextFontRes(value: Int): SubscriptionOfferDesignConfiguration {
        timeTextFontRes = value
        return this
    }

    fun setTimeTextSizeInDp(value: Int): SubscriptionOfferDesignConfiguration {
        timeTextSizeInDp = value
        return this
    }

    fun setButtonTextColorRes(value: Int): SubscriptionOfferDesignConfiguration {
        buttonTextColorRes = value
        return this
    }

    /**
     * Replaces the null default, so buttonTextFont is non-null afterwards even for 0;
     * setButtonTextSize does the same for buttonTextSize.
     */
    fun setButtonTextFont(value: Int): SubscriptionOfferDesignConfiguration {
        buttonTextFont = value
        return this
    }

    fun setButtonTextSize(value: Int): SubscriptionOfferDesignConfiguration {
        buttonTextSize = value
        return this
    }

    /**
     * timeInSecond keeps its default of 60 unless this runs; the value is stored as given,
     * including 0 or negatives.
     */
    fun setTimeInSecond(value: Int): SubscriptionOfferDesignConfiguration {
        timeInSecond = value
        return this
    }

    fun setButtonBackground(value: Int): SubscriptionOfferDesignConfiguration {
        buttonBackground = value
        return this
    }
}
