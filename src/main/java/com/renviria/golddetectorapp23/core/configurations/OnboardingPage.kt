/*
 * Holds the resource ids for one onboarding screen: up to three text strings, an image, a
 * background, a button label and a Lottie animation, each nullable. It is Parcelable through
 * @Parcelize, so it can travel in a Bundle. The secondary constructors differ only in argument
 * count and set the text slots they lack to null, always from the last one backwards.
 */
package com.renviria.golddetectorapp23.core.configurations

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingPage(
    @StringRes val text1Res: Int?,
    @StringRes val text2Res: Int?,
    @StringRes val text3Res: Int?,
    @DrawableRes val imageRes: Int?,
    @DrawableRes val backgroundRes: Int?,
    @StringRes val buttonTextRes: Int?,
    @RawRes val lottieRes: Int?,
) : Parcelable {
    /**
     * Four ids: all three text slots become null.
     */
    constructor(
        @DrawableRes imageRes: Int?,
        @DrawableRes backgroundRes: Int?,
        @StringRes buttonTextRes: Int?,
        @RawRes lottieRes: Int?,
    ) : this(
        null,
        null,
        null,
        imageRes,
        backgroundRes,
        buttonTextRes,
        lottieRes
    )

    /**
     * Five ids: text2Res and text3Res become null.
     */
    constructor(
        @StringRes text1Res: Int?,
        @DrawableRes imageRes: Int?,
        @DrawableRes backgroundRes: Int?,
        @StringRes buttonTextRes: Int?,
        @RawRes lottieRes: Int?,
    ) : this(
        text1Res,
        null,
        null,
        imageRes,
        backgroundRes,
        buttonTextRes,
        lottieRes
    )

    /**
     * Six ids: only text3Res becomes null.
     */
    constructor(
        @StringRes text1Res: Int?,
        @StringRes text2Res: Int?,
        @DrawableRes imageRes: Int?,
        @DrawableRes backgroundRes: Int?,
        @StringRes buttonTextRes: Int?,
        @RawRes lottieRes: Int?,
    ) : this(
        text1Res,
        text2Res,
        null,
        imageRes,
        backgroundRes,
        buttonTextRes,
        lottieRes
    )
}
