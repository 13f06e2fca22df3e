/*
 * Runs TensorFlow Lite image classification for an Activity and reports progress through the given
 * callback. Each entry point first checks that the model path or name and the label name are
 * non-empty, and otherwise only calls onCancel. Asset runs build an Interpreter synchronously and
 * hand it to MYMTensorFlowHelper.modelInterpreter. Firebase runs fetch a CustomModel
 * asynchronously and hand it to runModel. The constructor's size, normalisation and result-count
 * values go unchanged to every helper.
 */
package com.renviria.golddetectorapp23.tensor_lite.manager.impl

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri

import com.google.firebase.ml.modeldownloader.CustomModel
import com.google.firebase.ml.modeldownloader.CustomModelDownloadConditions
import com.google.firebase.ml.modeldownloader.DownloadType
import com.google.firebase.ml.modeldownloader.FirebaseModelDownloader
import com.renviria.golddetectorapp23.apputils.AppFileUtils
import com.renviria.golddetectorapp23.tensor_lite.helpers.MYMTensorFlowHelper
import com.renviria.golddetectorapp23.tensor_lite.listeners.MYMTensorFlowCallback
import com.renviria.golddetectorapp23.tensor_lite.manager.MYMTensorFlowManager

import java.io.IOException

import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.support.common.FileUtil

/**
 * The defaults are a 224 by 224 input, mean 0.0, stdRev 255.0 and at most 4 results. The same
 * values are passed to every helper created below.
 */
class MYMTensorFlowManagerImpl(
        private val activity: Activity,
            private val listener: MYMTensorFlowCallback,
            private val width: Int = 224,
            private val height: Int = 224,
            private val mean: Float = 0.0f,
            private val stdRev: Float = 255.0f,
            private val maxResults: Int = 4
) : MYMTensorFlowManager {

    @Throws(IOException::class)
    override fun runWithAssetModelBitmap(
            bitmap: Bitmap,
            assetFilePath: String,
            labelName: String,
            isRequireWifi: Boolean
    ) {
        // If the path or label name is empty, only onCancel is called, so onLoading never fires
        // and no model is opened.
        if (assetFilePath.isNotEmpty() && labelName.isNotEmpty()) {
            // get asset model
            val buffer = FileUtil.loadMappedFile(activity, assetFilePath)
            // The loadMappedFile call above throws IOException for a missing asset. That exception
            // escapes to the caller before onLoading, so the listener is not notified.
            val model = Interpreter(buffer)

            // onLoading fires only after the interpreter is built, unlike the Firebase paths,
            // which signal it before the download starts.
            listener.onLoading()
            val tensorFlowHelper =
                    MYMTensorFlowHelper(activity, bitmap, labelName, width, height, mean, stdRev, maxResults, listener)
            tensorFlowHelper.modelInterpreter(model)
        } else {
            listener.onCancel()
        }
    }

    @Throws(IOException::class)
    override fun runWithAssetModelUri(
            uri: Uri,
            assetFilePath: String,
            labelName: String,
            isRequireWifi: Boolean
    ) {
        if (assetFilePath.isNotEmpty() && labelName.isNotEmpty()) {
            // get asset model
            val buffer = FileUtil.loadMappedFile(activity, assetFilePath)
            val model = Interpreter(buffer)

            val bitmap =
                    AppFileUtils.getBitmapFromUriString(activity, uri.toString())
            if (bitmap == null) {
                // Nothing to classify: the interpreter is released and the listener told.
                model.close()
                // This onFailure arrives without any earlier onLoading, because onLoading is
                // called only after a successful decode.
                listener.onFailure(IOException("Cannot decode the image at $uri"))
                return
            }

            // let only names the smart-cast non-null bitmap; the null case has already returned.
            bitmap.let { bitmap ->
                listener.onLoading()
                val tensorFlowHelper =
                        MYMTensorFlowHelper(activity, bitmap, labelName, width, height, mean, stdRev, maxResults, listener)
                tensorFlowHelper.modelInterpreter(model)
            }
        } else {
            listener.onCancel()
        }
    }

    override fun runWithFirebaseModelBitmap(
            bitmap: Bitmap,
            modelName: String,
            labelName: String,
            isRequireWifi: Boolean
    ) {
        if (modelName.isNotEmpty() && labelName.isNotEmpty()) {
            // download Remote Model
            val conditions: CustomModelDownloadConditions =
                    if (isRequireWifi)
                        // requireWifi makes the download wait for a Wi-Fi connection, while the
                        // plain builder adds no requirement.
                        CustomModelDownloadConditions.Builder()
                            .requireWifi()
                            .build()
                    else
                        CustomModelDownloadConditions.Builder().build()

            // onLoading fires before the download, so a later onCancel or onFailure can follow it.
            listener.onLoading()
            // LOCAL_MODEL_UPDATE_IN_BACKGROUND returns an already downloaded copy at once if one
            // exists and fetches any newer version in the background, so only a first run waits
            // for the network.
            FirebaseModelDownloader.getInstance()
                .getModel(
                        modelName,
                    DownloadType.LOCAL_MODEL_UPDATE_IN_BACKGROUND,
                        conditions
                )
                    .addOnSuccessListener { model: CustomModel ->
                        val tensorFlowHelper =
                                MYMTensorFlowHelper(activity, bitmap, labelName, width, height, mean, stdRev, maxResults, listener)
                        // No executor is given, so the Task listeners run on the main thread and
                        // the helper starts there.
                        tensorFlowHelper.runModel(model)
                    }
                    .addOnCanceledListener {
                        // Cancellation and failure of the download Task map directly to the
                        // listener's own methods.
                        listener.onCancel()
                    }
                    .addOnFailureListener { e: Exception ->
                        listener.onFailure(e)
                    }
        } else {
            listener.onCancel()
        }
    }

    override fun runWithFirebaseModelUri(
            uri: Uri,
            modelName: String,
            labelName: String,
            isRequireWifi: Boolean
    ) {
        if (modelName.isNotEmpty() && labelName.isNotEmpty()) {
            // download Remote Model
            val conditions: CustomModelDownloadConditions =
                    if (isRequireWifi)
                        CustomModelDownloadConditions.Builder()
                            .requireWifi()
                            .build()
                    else
                        CustomModelDownloadConditions.Builder().build()

            listener.onLoading()
            FirebaseModelDownloader.getInstance()
                .getModel(
                        modelName,
                    DownloadType.LOCAL_MODEL_UPDATE_IN_BACKGROUND,
                        conditions
                )
                    .addOnSuccessListener { model: CustomModel ->
                        val bitmap =
                                AppFileUtils.getBitmapFromUriString(activity, uri.toString())
                        // The image is decoded only after the model arrives. An unreadable Uri is
                        // therefore reported after onLoading and after a possibly lengthy
                        // download.
                        if (bitmap == null) {
                            listener.onFailure(IOException("Cannot decode the image at $uri"))
                            // return@addOnSuccessListener leaves only this lambda, because the
                            // outer method has already returned.
                            return@addOnSuccessListener
                        }

                        bitmap.let { bitmap ->
                            val tensorFlowHelper = MYMTensorFlowHelper(activity, bitmap, labelName, width, height, mean, stdRev, maxResults, listener
                            )
                            tensorFlowHelper.runModel(model)
                        }
                    }
                    .addOnCanceledListener {
                        listener.onCancel()
                    }
                    .addOnFailureListener { e: Exception ->
                        listener.onFailure(e)
                    }
        } else {
            listener.onCancel()
        }
    }
}
