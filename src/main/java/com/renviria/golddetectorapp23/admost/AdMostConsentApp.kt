/*
 * Holds optional color and drawable resource IDs plus the Application for a consent screen, and
 * keeps one process-wide copy in the companion object. Builder gathers the values through chained
 * setters, and build() constructs the object and stores it through the private init. Each build()
 * call replaces whatever was stored before, and instance returns null until the first build(). A
 * null resource field means that setting was never supplied.
 */
package com.renviria.golddetectorapp23.admost

import android.app.Application
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * Every resource parameter is nullable and defaults to null, so only app is required; the
 * constructor is public, but only Builder.build() feeds the shared instance.
 */
class AdMostConsentApp(
    @param:ColorRes val continueButtonBgRes1: Int? = null,
    @param:ColorRes val continueButtonBgRes2: Int? = null,
    @param:ColorRes val titleColorRes: Int? = null,
    @param:ColorRes val text1ColorRes: Int? = null,
    @param:ColorRes val text2ColorRes: Int? = null,
    @param:ColorRes val checkBoxTextColorRes: Int? = null,
    @param:DrawableRes val imageLayoutDrawableRes: Int? = null, val app: Application
) {


    companion object {
        /**
         * Written only by init, so it stays null until Builder.build() runs and then holds the
         * most recent build.
         */
        private var sharedInstance: AdMostConsentApp? = null

        /**
         * Returns the stored value, but build() ignores it, so callers reach the result only
         * through instance.
         */
        private fun init(config: AdMostConsentApp): AdMostConsentApp? {
            sharedInstance = config
            return sharedInstance
        }

        val instance: AdMostConsentApp?
            get() = sharedInstance
    }

    /**
     * app must be given up front, while every styling field starts as null and stays so unless its
     * setter is called.
     */
    class Builder(var app: Application) {
        @ColorRes
        var continueButtonBgRes1: Int? = null

        @ColorRes
        var continueButtonBgRes2: Int? = null

        @ColorRes
        var titleColorRes: Int? = null

        @ColorRes
        var text1ColorRes: Int? = null

        @ColorRes
        var text2ColorRes: Int? = null

        @ColorRes
        var checkBoxTextColorRes: Int? = null

        @DrawableRes
        var imageLayoutDrawableRes: Int? = null


        /**
         * Sets both background resources together, so calling it with one argument resets the
         * second to null.
         */
        fun setContinueButtonBgColor(
            @ColorRes continueButtonBgRes1: Int? = null,
            @ColorRes continueButtonBgRes2: Int? = null
        ): Builder {
            this.continueButtonBgRes1 = continueButtonBgRes1
            this.continueButtonBgRes2 = continueButtonBgRes2
            return this
        }

        fun setCheckBoxTextColor(@ColorRes checkBoxTextColorRes: Int? = null): Builder {
            this.checkBoxTextColorRes = checkBoxTextColorRes
            return this
        }

        fun setTitleColor(@ColorRes titleColorRes: Int? = null): Builder {
            this.titleColorRes = titleColorRes
            return this
        }

        fun setText1Color(@ColorRes text1ColorRes: Int? = null): Builder {
            this.text1ColorRes = text1ColorRes
            return this
        }

        fun setText2Color(@ColorRes text2ColorRes: Int? = null): Builder {
            this.text2ColorRes = text2ColorRes
            return this
        }

        fun setImageLayoutDrawable(@DrawableRes imageLayoutDrawableRes: Int? = null): Builder {
            this.imageLayoutDrawableRes = imageLayoutDrawableRes
            return this
        }

        /**
         * Returns Unit rather than the built object; read it afterwards from
         * AdMostConsentApp.instance.
         */
        fun build() {
            init(
                AdMostConsentApp(
                    continueButtonBgRes1,
                    continueButtonBgRes2,
                    titleColorRes,
                    text1ColorRes,
                    text2ColorRes,
                    checkBoxTextColorRes,
                    imageLayoutDrawableRes,
                    app
                )
            )
        }
    }

}
