/*
 * Collects the look of a rate-the-app popup into one RateApp object: backgrounds, header images,
 * star drawables, description text, button colors and blur. The object is held in a process-wide
 * companion slot. Callers chain Builder setters, then call build(), which creates the RateApp,
 * stores it as instance and, by default, resets the session in RateSharedPrefs. Button backgrounds
 * can be given either as colors, turned into GradientDrawables when the setter runs, or as
 * drawable resource ids, and both kinds are stored. minRateForStore reads a remote config
 * threshold and does not depend on the builder.
 */
package com.renviria.golddetectorapp23.popuprate

import android.app.Application
import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.renviria.golddetectorapp23.config.RemoteConfigHelper
import com.renviria.golddetectorapp23.popuprate.common.RateSharedPrefs
import com.renviria.golddetectorapp23.utils.MymDimensionUtils
import com.renviria.golddetectorapp23.utils.MymDrawableUtils
import java.lang.ref.WeakReference

/**
 * Fields are mutable. Int resources that were never set arrive from Builder as 0, and unset
 * nullable ones as null. submitButtonBg and noButtonBg are already-built drawables, not resource
 * ids.
 */
class RateApp(
    @JvmField
    var app: Application,
    @DrawableRes
    var dialogBg: Int,
    var headers: IntArray?,
    @DrawableRes
    var filledStar: Int,
    @DrawableRes
    var emptyStar: Int,
    @StringRes
    var desc: Int,
    var submitButtonBg: GradientDrawable?,
    var noButtonBg: GradientDrawable?,
    @ColorRes
    var blurColorRes: Int?,
    var blurAlpha: Int = 100,
    @ColorRes
    var submitButtonTextColor: Int,
    @ColorRes
    var descTextColor: Int,
    @DrawableRes
    var singleHeader: Int,
    @DrawableRes
    var submitButtonBgDrawableRes: Int,
    @DrawableRes
    var noButtonBgDrawableRes: Int,
    @DrawableRes
    var backgroundDrawableRes: Int?,
    @DrawableRes
    var backgroundColorRes: Int?,
    @ColorRes
    var noButtonTextColor: Int,
    var sessionReset: Boolean = true
) {

    /**
     * Keeps only a weak reference to the application context, so the setters that build drawables,
     * and build() itself, dereference it with !! and throw NullPointerException if it has been
     * cleared.
     */
    class Builder(context: Application) {
        private var dialogBg = 0
        private var headers: IntArray? = null
        private var filledStar = 0
        private var emptyStar = 0
        private var desc = 0
        private var maybeLaterBg = 0
        private var submitButtonBg: GradientDrawable? = null
        private var noButtonBg: GradientDrawable? = null

        @ColorRes
        private var blurColorRes: Int? = null
        /**
         * Defaults to 100 and changes only through setBlurColor, together with the color.
         */
        private var blurAlpha = 100
        private val context: WeakReference<Context> = WeakReference(context.applicationContext)

        @ColorRes
        private var submitButtonTextColor: Int=0

        @ColorRes
        private var noButtonTextColor: Int=0

        @ColorRes
        private var descTextColor: Int=0

        private var backgroundDrawableRes: Int?=null
        private var backgroundColorRes: Int? = null

        @DrawableRes
        private var singleHeader: Int=0

        @DrawableRes
        private var submitButtonBgDrawableRes: Int=0

        @DrawableRes
        private var noButtonBgDrawableRes: Int=0

        /**
         * Defaults to true, so build() resets the session unless setSessionReset(false) was
         * called.
         */
        private var sessionReset: Boolean = true

        fun setDialogBackground(@DrawableRes dialogBg: Int): Builder {
            this.dialogBg = dialogBg
            return this
        }

        fun setHeaders(headers: IntArray): Builder {
            this.headers = headers
            return this
        }

        fun setSingleHeader(@DrawableRes singleHeader: Int): Builder {
            this.singleHeader = singleHeader
            return this
        }

        fun setFilledStar(@DrawableRes filledStar: Int): Builder {
            this.filledStar = filledStar
            return this
        }

        fun setEmptyStar(@DrawableRes emptyStar: Int): Builder {
            this.emptyStar = emptyStar
            return this
        }

        fun setDescription(@StringRes desc: Int): Builder {
            this.desc = desc
            return this
        }

        fun setDescriptionTextColor(@ColorRes descTextColor: Int): Builder {
            this.descTextColor = descTextColor
            return this
        }

        fun setSubmitButtonTextColor(@ColorRes submitTextColor: Int): Builder {
            this.submitButtonTextColor = submitTextColor
            return this
        }

        /**
         * Builds the submit background at once from two colors, using the
         * popup_rate_button_corner_radius dimension as the corner radius. If either color is null,
         * the !! assertion throws. Calling it again replaces the earlier drawable.
         */
        fun setSubmitBgColor(
            @ColorRes colorSubmitIconBgRes1: Int?,
            @ColorRes colorSubmitIconBgRes2: Int?
        ): Builder {
            submitButtonBg = MymDrawableUtils.getGradientDrawable(
                context.get()!!,
                MymDimensionUtils.getDimension(
                    context.get(), R.dimen.popup_rate_button_corner_radius
                ),
                colorSubmitIconBgRes1!!,
                colorSubmitIconBgRes2!!
            )

            return this
        }
        fun setSubmitButtonBgDrawableRes(@DrawableRes drawableRes: Int):Builder{
            this.submitButtonBgDrawableRes = drawableRes
            return this
        }

        fun setNegativeButtonBgColors(
            @ColorRes colorNoButtonBgRes: Int,
        ): Builder {
            // The same color is passed for both color arguments, so the No button gets a one-color
            // background with the shared corner radius.
            noButtonBg = MymDrawableUtils.getGradientDrawable(
                context.get()!!,
                MymDimensionUtils.getDimension(
                    context.get(), R.dimen.popup_rate_button_corner_radius
                ),
                colorNoButtonBgRes,
                colorNoButtonBgRes,
            )

            return this
        }
        fun setNoButtonBgDrawableRes(@DrawableRes drawableRes: Int):Builder{
            this.noButtonBgDrawableRes = drawableRes
            return this
        }
        fun setNoButtonTextColor(@ColorRes noTextColor: Int): Builder {
            this.noButtonTextColor = noTextColor
            return this
        }
        /**
         * Sets both values together; until this is called, blurColorRes stays null and blurAlpha
         * stays 100.
         */
        fun setBlurColor(@ColorRes blurColorRes: Int, blurAlpha: Int): Builder {
            this.blurAlpha = blurAlpha
            this.blurColorRes = blurColorRes
            return this
        }
        fun setBackgroundDrawableRes(@DrawableRes drawableRes: Int): Builder {
            this.backgroundDrawableRes = drawableRes
            return this
        }
        fun setBackgroundColorRes(@DrawableRes colorRes: Int): Builder {
            this.backgroundColorRes = colorRes
            return this
        }
        fun setSessionReset(reset: Boolean): Builder {
            this.sessionReset = reset
            return this
        }

        /**
         * Returns nothing, so the result can be reached only through RateApp.instance. Each call
         * creates a new RateApp from the current builder values and replaces any earlier instance.
         */
        fun build() {
            val application = context.get()!!.applicationContext as Application
            init(
                RateApp(
                    application,
                    dialogBg,
                    headers,
                    filledStar,
                    emptyStar,
                    desc,
                    submitButtonBg,
                    noButtonBg,
                    blurColorRes, blurAlpha,
                    submitButtonTextColor,
                    descTextColor,
                    singleHeader,
                    submitButtonBgDrawableRes,
                    noButtonBgDrawableRes,
                    backgroundDrawableRes,
                    backgroundColorRes,
                    noButtonTextColor,
                    sessionReset
                )
            )
            // Runs after instance is set. The safe call skips the reset when RateSharedPrefs.with
            // returns null.
            if (sessionReset) {
                RateSharedPrefs.with(application)?.sessionReset()
            }
        }


    }


    companion object {

        /**
         * Null until the first build(). The private setter means only init, which build() calls,
         * can change it.
         */
        var instance: RateApp? = null
            private set


        // Remote config value if it is set and at most 5, otherwise 4.
        @JvmStatic
        fun minRateForStore(): Int {

            // Example: a config value of 3 returns 3, while 0 or 7 falls back to 4.
            val configRate =
                RemoteConfigHelper.configs.getLong("min_rate_limit_to_go_store")
            return if (configRate != 0L && configRate <= 5) {
                configRate.toInt()
            } else {
                4
            }
        }

        /**
         * Returns the stored value, which build() ignores.
         */
        private fun init(rateApp: RateApp): RateApp? {
            instance = rateApp
            return instance
        }
    }
}
