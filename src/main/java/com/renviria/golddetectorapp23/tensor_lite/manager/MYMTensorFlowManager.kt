/*
 * Declares four ways to classify an image, pairing a Bitmap or a Uri with either a bundled asset
 * model or a named Firebase model. In each one, isRequireWifi defaults to false.
 */
package com.renviria.golddetectorapp23.tensor_lite.manager

import android.graphics.Bitmap
import android.net.Uri

import java.io.IOException

interface MYMTensorFlowManager {
    @Throws(IOException::class)
    fun runWithAssetModelBitmap(bitmap: Bitmap, assetFilePath: String, labelName: String, isRequireWifi: Boolean=false)

    @Throws(IOException::class)
    fun runWithAssetModelUri(uri: Uri, assetFilePath: String, labelName: String, isRequireWifi: Boolean=false)

    /**
     * The Firebase variants declare no checked exception; in the implementation below, download
     * errors reach the callback instead.
     */
    fun runWithFirebaseModelBitmap(bitmap: Bitmap, modelName: String, labelName: String, isRequireWifi: Boolean=false)

    fun runWithFirebaseModelUri(uri: Uri, modelName: String, labelName: String, isRequireWifi: Boolean=false)
}
