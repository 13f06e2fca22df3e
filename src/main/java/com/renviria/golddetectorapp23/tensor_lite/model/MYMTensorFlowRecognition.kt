/*
 * Pairs a display label with its score as a parcelable result value kept by @Keep.
 */
package com.renviria.golddetectorapp23.tensor_lite.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MYMTensorFlowRecognition(
    var displayName: String,
    var score: Float
) : Parcelable
