/*
 * A mutable data record of image name, score, photo URI string and a Long date, made Parcelable by
 * @Parcelize.
 */
package com.renviria.golddetectorapp23.image_identifier.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ImidHistory(
    var imageName: String,
    var score: Float,
    var photoUriString: String,
    var date: Long
) : Parcelable
