/*
 * Holds the look of a subscription screen as resource ids, dp sizes, flags, an optional background
 * video path or Uri, feature string ids and store comments. The setters store each value unchanged
 * and return the same instance, so calls can be chained in any order. The getters do the resolving
 * at read time against the context inherited from BaseModuleDesign: color ids become the default
 * color of a ColorStateList, drawable ids become Drawables, and feature ids become strings. A bad
 * id is therefore only met when a getter is read, not when it is set. Unset Int fields keep 0 and
 * nullable fields keep null.
 */
package com.renviria.golddetectorapp23.purchase

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes

import com.renviria.golddetectorapp23.core.MymUtils
import com.renviria.golddetectorapp23.design.BaseModuleDesign
import com.renviria.golddetectorapp23.purchase.comment_page.StoreComment
import com.renviria.golddetectorapp23.utils.MymColorUtils
import com.renviria.golddetectorapp23.utils.MymDrawableUtils

/**
 * Passes its own type as the type argument of BaseModuleDesign and forwards the Context; the
 * getters below use the inherited context, not this constructor parameter, which is not stored
 * here.
 */
class SubscriptionDesignConfiguration(context: Context) :
    BaseModuleDesign<SubscriptionDesignConfiguration>(context) {
    /**
     * Drawable id read through the image getter; 0 until setImageRes is called.
     */
    private var imageRes: Int = 0
    /**
     * Path and Uri are kept separately; nothing here makes one override or clear the other.
     */
    private var videoPath: String? = null
    private var videoUri: Uri? = null
    /**
     * Null until setBackgroundImageWithScaleTypeRes runs, which also sets the scale type below, so
     * the two always change together.
     */
    private var backgroundImageWithScaleType: Int? = null
    /**
     * FIT_START is used when only the image id is read and no scale type was ever given.
     */
    private var backgroundImageScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_START

    //Title
    private var titleTextColorRes: Int = 0

    /**
     * Font ids like this one are returned raw; resolving the font is left to the caller.
     */
    private var titleFont: Int = 0
    private var titleSizeInDp: Int = 0

    /**
     * Nullable rather than 0 so that an unset title can be told apart from any real id.
     */
    @StringRes
    private var titleTextRes: Int? = null

    //Sub Title
    private var subTitleSizeInDp: Int = 0

    /**
     * Same null meaning "not set" as the title text id.
     */
    @StringRes
    private var subTitleTextRes: Int? = null

    private var subTitleFont: Int = 0

    /**
     * Unlike the other color ids this one is nullable, so subTitleTextColor can return null
     * without calling the color helper.
     */
    private var subTitleTextColorRes: Int? = null

    //Features Item

    private var features: IntArray? = null

    private var featureTextFontRes: Int = 0

    private var featureTextSizeInDp: Int = 0

    private var featureTextColorRes: Int = 0

    /**
     * These three spacing values stay null until set, and their getters pass null straight
     * through.
     */
    private var featureDrawablePaddingSizeInDp: Int? = null
    private var featureHorizontalMarginSizeInDp: Int? = null
    private var featureVerticalMarginSizeInDp: Int? = null
    /**
     * Stays null when setStoreComments is only ever called with no arguments.
     */
    private var comments: Array<out StoreComment>? = null

    //CheckIcon
    private var checkIconRes: Int = R.drawable.subs_ic_check

    /**
     * Read as a whole ColorStateList, not just its default color, by commentCardBgColor.
     */
    private var cardBgColorRes: Int = 0

    //CloseIcon
    private var closeIconRes: Int = 0

    //DiamondIcon
    private var diamondIconRes: Int = 0

    //Autorenewable Text
    private var autoRenewableTextColorRes: Int = 0

    //Renew description Text
    private var renewDescriptionTextColorRes: Int = 0

    /**
     * Null until setButtonDrawable; returned as an id, not resolved to a Drawable.
     */
    private var buttonDrawableRes: Int? = null
    /**
     * Kept in dp; only the buttonRadius getter converts it.
     */
    private var buttonCornerRadius: Float? = null

    @StringRes
    private var buttonTextRes: Int? = null
    private var buttonTextSize: Int? = null
    private var buttonTextFont: Int? = null
    /**
     * Returned as stored; 0 when never set.
     */
    private var buttonActiveDelayInSecond: Int = 0

    private var buttonTextColorRes: Int = 0

    private var buttonColorRes: Int = 0

    // Product Item
    private var selectedProductBgRes: Int = 0
    private var selectedProductTextColorRes: Int = 0

    private var unselectedProductBgRes: Int = 0
    private var unselectedProductTextColorRes: Int = 0

    private var periodSizeInDp: Int = 0
    private var periodFontRes: Int = 0
    private var periodTextColorRes: Int = 0

    private var priceSizeInDp: Int = 0
    private var priceFontRes: Int = 0
    private var priceTextColorRes: Int = 0

    private var mostPopularBgRes: Int = 0
    private var mostPopularSizeInDp: Int = 0
    private var mostPopularFontRes: Int = 0
    private var mostPopularTextColorRes: Int = 0
    private var mostPopularImageRes: Int = 0

    private var bestPriceBgRes: Int = 0
    private var bestPriceSizeInDp: Int = 0
    private var bestPriceFontRes: Int = 0
    private var bestPriceTextColorRes: Int = 0
    private var bestPriceImageRes: Int = 0

    //Mores:
    private var mostPopularVisible: Boolean = true
    private var bestPriceVisible: Boolean = true

    //Restore
    private var restoreTextColorRes: Int = 0
    private var restoreTextSizeInDp: Int = 0

    /**
     * Resolved on every read, so a new Drawable lookup happens each time this property is
     * accessed.
     */
    val image: Drawable?
        get() = MymDrawableUtils.getDrawable(context, imageRes)

    fun getBackgroundImageScaleType(): ImageView.ScaleType =
        backgroundImageScaleType

    fun getVideoPath(): String? =
        videoPath

    fun getVideoUri(): Uri? =
        videoUri

    fun getBackgroundImageWithScaleType(): Int? =
        backgroundImageWithScaleType

    //Title
    fun getTitleFont(): Int =
        titleFont

    fun getTitleSizeInDp(): Int =
        titleSizeInDp

    /**
     * The safe call makes this null when the helper returns no ColorStateList; otherwise only the
     * color for the default state is kept, so state-specific colors in the resource are dropped.
     */
    val titleTextColor: Int?
        get() = MymColorUtils.getColorStateList(context, titleTextColorRes)?.defaultColor

    val titleText: Int?
        get() = titleTextRes

    //Sub Title
    fun getSubTitleFont(): Int =
        subTitleFont

    fun getSubTitleSizeInDp(): Int =
        subTitleSizeInDp

    val subTitleText: Int?
        get() = subTitleTextRes

    /**
     * Skips the helper entirely when no id was set, giving null; with an id it behaves like
     * titleTextColor.
     */
    val subTitleTextColor: Int?
        get() = subTitleTextColorRes?.let {
            MymColorUtils.getColorStateList(context, it)
        }?.defaultColor

    //Autorenewable Text
    val autoRenewableTextColor: Int?
        get() = MymColorUtils.getColorStateList(context, autoRenewableTextColorRes)?.defaultColor

    //Features Item
    fun getFeatures(): List<String>? =
        features?.map {
            // Each stored string id is looked up in order; Context.getString throws
            // Resources.NotFoundException for an id that does not exist. Null features give null,
            // an empty array gives an empty list.
            context.getString(it)
        }

    val featureTextFont: Int
        get() = featureTextFontRes

    fun getFeatureTextSizeInDp(): Int =
        featureTextSizeInDp

    val featureTextColor: Int?
        get() = MymColorUtils.getColorStateList(context, featureTextColorRes)?.defaultColor

    fun getFeatureDrawablePaddingSizeInDp(): Int? =
        featureDrawablePaddingSizeInDp

    fun getFeatureHorizontalMarginSizeInDp(): Int? =
        featureHorizontalMarginSizeInDp

    fun getFeatureVerticalMarginSizeInDp(): Int? =
        featureVerticalMarginSizeInDp

    /**
     * Returns the full ColorStateList so the card can still react to view states.
     */
    val commentCardBgColor: ColorStateList?
        get() = MymColorUtils.getColorStateList(context, cardBgColorRes)

    fun getComments(): Array<out StoreComment>? =
        comments

    //CheckIcon
    val checkIcon: Drawable?
        get() = MymDrawableUtils.getDrawable(context, checkIconRes)

    //Close Icon
    val closeIcon: Drawable?
        get() = MymDrawableUtils.getDrawable(context, closeIconRes)

    //Renew description Text
    val renewDescriptionTextColor: Int?
        get() = MymColorUtils.getColorStateList(context, renewDescriptionTextColorRes)?.defaultColor

    //DiamondIcon
    val diamondIcon: Drawable?
        get() = MymDrawableUtils.getDrawable(context, diamondIconRes)

    /**
     * Raw id, null when unset.
     */
    fun getButtonDrawableRes(): Int? =
        buttonDrawableRes

    /**
     * Only this dp value is converted here, through MymUtils.dpToPx; the other *InDp getters
     * return plain dp numbers. Null stays null.
     */
    val buttonRadius: Float?
        get() = buttonCornerRadius?.let { MymUtils.dpToPx(context, it) }

    /**
     * String id, not the resolved text; null when unset.
     */
    val buttonText: Int?
        get() = buttonTextRes

    /**
     * Button size and font stay null until set, letting callers keep their own defaults.
     */
    fun getButtonTextSize(): Int? =
        buttonTextSize

    fun getButtonTextFont(): Int? =
        buttonTextFont

    fun getButtonActiveDelayInSecond(): Int =
        buttonActiveDelayInSecond

    /**
     * Default color only, as with the other text colors.
     */
    val buttonTextColor: Int?
        get() = MymColorUtils.getColorStateList(context, buttonTextColorRes)?.defaultColor

    val buttonColor: Int?
        get() = MymColorUtils.getColorStateList(context, buttonColorRes)?.defaultColor

    // Product Item
    fun getSelectedProductBgRes(): Drawable? =
        MymDrawableUtils.getDrawable(context, selectedProductBgRes, true)

    /**
     * Resolved the same way as the other text colors, through the default color of the
     * ColorStateList.
     */
    val selectedProductTextColor: Int?
        get() = MymColorUtils.getColorStateList(context, selectedProductTextColorRes)?.defaultColor

    /**
     * Despite the name this returns a Drawable; like the selected background it passes true as a
     * third argument to MymDrawableUtils.getDrawable, which the most-popular and best-price
     * backgrounds do not.
     */
    fun getUnselectedProductBgRes(): Drawable? =
        MymDrawableUtils.getDrawable(context, unselectedProductBgRes, true)

    val unselectedProductTextColor: Int?
        get() = MymColorUtils.getColorStateList(context, unselectedProductTextColorRes)?.defaultColor

    fun getPeriodSizeInDp(): Int =
        periodSizeInDp

    val periodFont: Int
        get() = periodFontRes

    val periodTextColor: Int?
        get() = MymColorUtils.getColorStateList(context, periodTextColorRes)?.defaultColor

    fun getPriceSizeInDp(): Int =
        priceSizeInDp

    val priceFont: Int
        get() = priceFontRes

    val priceTextColor: Int?
        get() = MymColorUtils.getColorStateList(context, priceTextColorRes)?.defaultColor

    /**
     * Uses the two-argument getDrawable call, unlike the product item backgrounds.
     */
    fun getMostPopularBgRes(): Drawable? =
        MymDrawableUtils.getDrawable(context, mostPopularBgRes)

    fun getMostPopularSizeInDp(): Int =
        mostPopularSizeInDp

    val mostPopularFont: Int
        get() = mostPopularFontRes

    val mostPopularTextColor: Int?
        get() = MymColorUtils.getColorStateList(context, mostPopularTextColorRes)?.defaultColor

    /**
     * Returns the id itself, not a Drawable, unlike the background getter above.
     */
    fun getMostPopularImageRes(): Int =
        mostPopularImageRes

    fun getBestPriceBgRes(): Drawable? =
        MymDrawableUtils.getDrawable(context, bestPriceBgRes)

    fun getBestPriceSizeInDp(): Int =
        bestPriceSizeInDp

    val bestPriceFont: Int
        get() = bestPriceFontRes

    val bestPriceTextColor: Int?
        get() = MymColorUtils.getColorStateList(context, bestPriceTextColorRes)?.defaultColor

    fun getBestPriceImageRes(): Int =
        bestPriceImageRes

    //more setting
    fun getMostPopularVisible(): Boolean =
        mostPopularVisible

    /**
     * Both tag flags start as true, so tags show unless turned off.
     */
    fun getBestPriceVisible(): Boolean =
        bestPriceVisible

    //Restore
    val restoreTextColor: Int?
        get() = MymColorUtils.getColorStateList(context, restoreTextColorRes)?.defaultColor

    fun getRestoreTextSizeInDp(): Int =
        restoreTextSizeInDp

    //Title functions
    fun setTitleFont(@FontRes fontParam: Int): SubscriptionDesignConfiguration {
        // Like every setter below, stores the argument as given with no range or id check and
        // returns this for chaining.
        this.titleFont = fontParam
        return this
    }

    fun setTitleSizeInDp(dp: Int): SubscriptionDesignConfiguration {
        this.titleSizeInDp = dp
        return this
    }

    fun setTitleTextColorRes(@ColorRes titleTextColorRes: Int): SubscriptionDesignConfiguration {
        this.titleTextColorRes = titleTextColorRes
        return this
    }

    fun setTitleTextRes(@StringRes titleTextRes: Int): SubscriptionDesignConfiguration {
        this.titleTextRes = titleTextRes
        return this
    }

    //SubTitle functions
    fun setSubTitleFont(@FontRes fontParam: Int): SubscriptionDesignConfiguration {
        this.subTitleFont = fontParam
        return this
    }

    fun setSubTitleSizeInDp(dp: Int): SubscriptionDesignConfiguration {
        this.subTitleSizeInDp = dp
        return this
    }

    fun setSubTitleTextRes(@StringRes subTitleTextRes: Int): SubscriptionDesignConfiguration {
        this.subTitleTextRes = subTitleTextRes
        return this
    }

    fun setSubTitleTextColorRes(@ColorRes subTitleTextColorRes: Int): SubscriptionDesignConfiguration {
        this.subTitleTextColorRes = subTitleTextColorRes
        return this
    }

    /* Feature Text Items */

    //Feature text
    fun setFeatureTexts(vararg featureRes: Int): SubscriptionDesignConfiguration {
        // Calling with no ids stores an empty array, so getFeatures then returns an empty list
        // rather than null.
        this.features = featureRes
        return this
    }

    fun setFeatureTextFont(@FontRes fontParam: Int): SubscriptionDesignConfiguration {
        this.featureTextFontRes = fontParam
        return this
    }

    fun setFeatureTextSizeInDp(dp: Int): SubscriptionDesignConfiguration {
        this.featureTextSizeInDp = dp
        return this
    }

    fun setFeatureTextColorRes(@ColorRes featureTextColorRes: Int): SubscriptionDesignConfiguration {
        this.featureTextColorRes = featureTextColorRes
        return this
    }

    fun setFeatureDrawablePaddingSizeInDp(dp: Int): SubscriptionDesignConfiguration {
        this.featureDrawablePaddingSizeInDp = dp
        return this
    }

    fun setFeatureHorizontalMarginSizeInDp(dp: Int): SubscriptionDesignConfiguration {
        this.featureHorizontalMarginSizeInDp = dp
        return this
    }

    fun setFeatureVerticalMarginSizeInDp(dp: Int): SubscriptionDesignConfiguration {
        this.featureVerticalMarginSizeInDp = dp
        return this
    }

    fun setCommentCardBgColorRes(@ColorRes colorRes: Int): SubscriptionDesignConfiguration {
        this.cardBgColorRes = colorRes
        return this
    }

    fun setStoreComments(vararg comments: StoreComment): SubscriptionDesignConfiguration {
        // An empty call leaves earlier comments in place, so comments cannot be reset to null
        // through this method.
        if (comments.isNotEmpty()) {
            this.comments = comments
        }
        return this
    }

    /*Check icon*/
    fun setCheckIconRes(@DrawableRes iconRes: Int): SubscriptionDesignConfiguration {
        // Replaces the R.drawable.subs_ic_check default, the only icon field that starts with a
        // real resource id instead of 0.
        this.checkIconRes = iconRes
        return this
    }

    /*Close icon*/
    fun setCloseIconRes(@DrawableRes iconRes: Int): SubscriptionDesignConfiguration {
        this.closeIconRes = iconRes
        return this
    }

    /*Diamond icon*/
    fun setDiamondIconRes(@DrawableRes iconRes: Int): SubscriptionDesignConfiguration {
        this.diamondIconRes = iconRes
        return this
    }

    /*Auto renewable text*/
    fun setAutoRenewableTextColorRes(@ColorRes autoRenewableTextColorRes: Int): SubscriptionDesignConfiguration {
        this.autoRenewableTextColorRes = autoRenewableTextColorRes
        return this
    }

    /*Renew description text*/
    fun setRenewDescriptionTextColorRes(@ColorRes renewDescriptionTextColorRes: Int): SubscriptionDesignConfiguration {
        this.renewDescriptionTextColorRes = renewDescriptionTextColorRes
        return this
    }

    /*Button*/
    fun setButtonDrawable(@DrawableRes drawableRes: Int): SubscriptionDesignConfiguration {
        this.buttonDrawableRes = drawableRes
        return this
    }

    /**
     * Stored in dp as a Float; conversion happens in buttonRadius on each read.
     */
    fun setButtonCornerRadius(dp: Float): SubscriptionDesignConfiguration {
        this.buttonCornerRadius = dp
        return this
    }

    /*ButtonText*/
    fun setButtonTextRes(@StringRes buttonTextRes: Int): SubscriptionDesignConfiguration {
        this.buttonTextRes = buttonTextRes
        return this
    }

    fun setButtonTextSize(size: Int): SubscriptionDesignConfiguration {
        this.buttonTextSize = size
        return this
    }

    fun setButtonFont(fontRes: Int): SubscriptionDesignConfiguration {
        this.buttonTextFont = fontRes
        return this
    }

    /**
     * Any Int is accepted, including 0 and negatives.
     */
    fun setButtonActiveDelayInSecond(delay: Int): SubscriptionDesignConfiguration {
        this.buttonActiveDelayInSecond = delay
        return this
    }

    fun setButtonTextColorRes(@ColorRes buttonTextColorRes: Int): SubscriptionDesignConfiguration {
        this.buttonTextColorRes = buttonTextColorRes
        return this
    }

    /*ButtonColor*/
    fun setButtonColorRes(@ColorRes buttonColorRes: Int): SubscriptionDesignConfiguration {
        this.buttonColorRes = buttonColorRes
        return this
    }

    /*Selected Product Item*/
    fun setSelectedProductBgRes(@DrawableRes bgRes: Int): SubscriptionDesignConfiguration {
        this.selectedProductBgRes = bgRes
        return this
    }

    fun setSelectedProductTextColor(colorRes: Int): SubscriptionDesignConfiguration {
        this.selectedProductTextColorRes = colorRes
        return this
    }

    /*UnSelected Product Item*/
    fun setUnselectedProductBgRes(@DrawableRes bgRes: Int): SubscriptionDesignConfiguration {
        this.unselectedProductBgRes = bgRes
        return this
    }

    fun setUnselectedProductTextColor(@ColorRes res: Int): SubscriptionDesignConfiguration {
        this.unselectedProductTextColorRes = res
        return this
    }

    /*Period*/
    fun setPeriodSizeInDp(dp: Int): SubscriptionDesignConfiguration {
        this.periodSizeInDp = dp
        return this
    }

    fun setPeriodFont(@FontRes fontParam: Int): SubscriptionDesignConfiguration {
        this.periodFontRes = fontParam
        return this
    }

    fun setPeriodTextColorRes(@ColorRes textColorRes: Int): SubscriptionDesignConfiguration {
        this.periodTextColorRes = textColorRes
        return this
    }

    /*Price*/
    fun setPriceSizeInDp(dp: Int): SubscriptionDesignConfiguration {
        this.priceSizeInDp = dp
        return this
    }

    fun setPriceFont(@FontRes fontParam: Int): SubscriptionDesignConfiguration {
        this.priceFontRes = fontParam
        return this
    }

    fun setPriceTextColorRes(@ColorRes textColorRes: Int): SubscriptionDesignConfiguration {
        this.priceTextColorRes = textColorRes
        return this
    }

    /*Most Popular Tag*/
    fun setMostPopularBgRes(@DrawableRes bgRes: Int): SubscriptionDesignConfiguration {
        this.mostPopularBgRes = bgRes
        return this
    }

    fun setMostPopularSizeInDp(dp: Int): SubscriptionDesignConfiguration {
        this.mostPopularSizeInDp = dp
        return this
    }

    fun setMostPopularFont(@FontRes fontParam: Int): SubscriptionDesignConfiguration {
        this.mostPopularFontRes = fontParam
        return this
    }

    fun setMostPopularTextColorRes(@ColorRes textColorRes: Int): SubscriptionDesignConfiguration {
        this.mostPopularTextColorRes = textColorRes
        return this
    }

    fun setMostPopularImageRes(@DrawableRes imageRes: Int): SubscriptionDesignConfiguration {
        this.mostPopularImageRes = imageRes
        return this
    }

    /*Best Price Tag*/
    fun setBestPriceBgRes(@DrawableRes bgRes: Int): SubscriptionDesignConfiguration {
        this.bestPriceBgRes = bgRes
        return this
    }

    fun setBestPriceSizeInDp(dp: Int): SubscriptionDesignConfiguration {
        this.bestPriceSizeInDp = dp
        return this
    }

    fun setBestPriceFont(@FontRes fontParam: Int): SubscriptionDesignConfiguration {
        this.bestPriceFontRes = fontParam
        return this
    }

    fun setBestPriceTextColorRes(@ColorRes textColorRes: Int): SubscriptionDesignConfiguration {
        this.bestPriceTextColorRes = textColorRes
        return this
    }

    fun setBestPriceImageRes(@DrawableRes imageRes: Int): SubscriptionDesignConfiguration {
        this.bestPriceImageRes = imageRes
        return this
    }

    /*Show/hide*/
    fun setMostPopularVisible(visible: Boolean): SubscriptionDesignConfiguration {
        // Visibility flags only change through these setters; nothing else here reads or alters
        // them.
        this.mostPopularVisible = visible
        return this
    }

    fun setBestPriceVisible(visible: Boolean): SubscriptionDesignConfiguration {
        this.bestPriceVisible = visible
        return this
    }

    /*Restore*/
    fun setRestoreTextColorRes(@ColorRes restoreTextColorRes: Int): SubscriptionDesignConfiguration {
        this.restoreTextColorRes = restoreTextColorRes
        return this
    }

    fun setRestoreTextSizeInDp(dp: Int): SubscriptionDesignConfiguration {
        this.restoreTextSizeInDp = dp
        return this
    }

    /**
     * Sets the image id and scale type in one call so the stored pair always matches.
     */
    fun setBackgroundImageWithScaleTypeRes(
        imageRes: Int,
        backgroundImageScaleType: ImageView.ScaleType
    ): SubscriptionDesignConfiguration {
        this.backgroundImageWithScaleType = imageRes
        this.backgroundImageScaleType = backgroundImageScaleType
        return this
    }

    /**
     * Uses apply, so the inferred return type is this class and it chains like the other setters.
     */
    fun setVideoPath(videoPath: String) =
        apply {
            this.videoPath = videoPath
        }

    /**
     * Leaves any stored video path untouched; both can be set at once.
     */
    fun setVideoUri(videoUri: Uri): SubscriptionDesignConfiguration {
        this.videoUri = videoUri
        return this
    }

    /**
     * Feeds the image getter; passing 0 returns it to its unset state.
     */
    fun setImageRes(@DrawableRes imageRes: Int): SubscriptionDesignConfiguration {
        this.imageRes = imageRes
        return this
    }
}
