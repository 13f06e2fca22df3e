/*
 * Describes one tutorial page as up to four optional text string resources plus optional image,
 * background and Lottie raw resource ids, and makes it Parcelable so a page can travel in a Bundle
 * or Intent. Every secondary constructor delegates to the primary one and sets only the trailing
 * text slots to null, so texts are filled in order starting from text1Res.
 */
package com.renviria.golddetectorapp23.core.configurations

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from the primary constructor properties, so all seven
 * nullable ids are written and restored, nulls included.
 */
@Parcelize
data class TutorialPage(
    @StringRes val text1Res: Int?,
    @StringRes val text2Res: Int?,
    @StringRes val text3Res: Int?,
    @StringRes val text4Res: Int?,

    @DrawableRes val imageRes: Int?,
    @DrawableRes val backgroundRes: Int?,
    @RawRes val lottieRes: Int?
) : Parcelable {

    /**
     * Page with media only: all four text slots are null.
     */
    constructor(@DrawableRes imageRes: Int?, @DrawableRes backgroundRes: Int?, @RawRes lottieRes: Int?) : this(
        null,
        null,
        null,
        null,
        imageRes = imageRes,
        backgroundRes = backgroundRes,
        lottieRes = lottieRes
    )

    constructor(@StringRes text1Res: Int?, @DrawableRes imageRes: Int?, @DrawableRes backgroundRes: Int?, @RawRes lottieRes: Int?) : this(
        text1Res,
        null,
        null,
        null,
        imageRes = imageRes,
        backgroundRes = backgroundRes,
        lottieRes = lottieRes
    )

    constructor(
        @StringRes text1Res: Int?,
        @StringRes text2Res: Int?,
        @DrawableRes imageRes: Int?,
        @DrawableRes backgroundRes: Int?,
        @RawRes lottieRes: Int?
    ) : this(
        text1Res = text1Res,
        text2Res = text2Res,
        text3Res = null,
        text4Res = null,
        imageRes = imageRes,
        backgroundRes = backgroundRes,
        lottieRes = lottieRes
    )

    /**
     * Only text4Res is left null here.
     */
    constructor(
        @StringRes text1Res: Int?,
        @StringRes text2Res: Int?,
        @StringRes text3Res: Int?,
        @DrawableRes imageRes: Int?,
        @DrawableRes backgroundRes: Int?,
        @RawRes lottieRes: Int?
    ) : this(
        text1Res = text1Res,
        text2Res = text2Res,
        text3Res = text3Res,
        text4Res = null,
        imageRes = imageRes,
        backgroundRes = backgroundRes,
        lottieRes = lottieRes
    )
}
