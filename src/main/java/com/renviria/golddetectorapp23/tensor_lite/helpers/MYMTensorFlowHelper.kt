/*
 * Classifies one bitmap with a TensorFlow Lite model and reports the top scoring labels to a
 * callback. runModel turns a downloaded model file into an Interpreter and hands it to
 * modelInterpreter. That method works on a background coroutine: it loads the labels, reads the
 * model's tensor shapes, prepares the image through loadImage, runs inference and normalizes the
 * scores. getTopKProbability then sorts the labelled scores, the listener hears of success or
 * failure on the main thread, and the interpreter is closed when the coroutine ends.
 */
package com.renviria.golddetectorapp23.tensor_lite.helpers

import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

import com.google.firebase.ml.modeldownloader.CustomModel
import com.renviria.golddetectorapp23.tensor_lite.listeners.MYMTensorFlowCallback
import com.renviria.golddetectorapp23.tensor_lite.model.MYMTensorFlowRecognition

import java.io.FileNotFoundException
import java.util.ArrayList
import java.util.PriorityQueue

import kotlin.math.min

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.tensorflow.lite.DataType
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.support.common.FileUtil
import org.tensorflow.lite.support.common.TensorProcessor
import org.tensorflow.lite.support.common.ops.NormalizeOp
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.image.ops.ResizeOp
import org.tensorflow.lite.support.image.ops.ResizeWithCropOrPadOp
import org.tensorflow.lite.support.image.ops.Rot90Op
import org.tensorflow.lite.support.label.TensorLabel
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer

/**
 * Each instance classifies only the bitmap given here. width and height set the first scaling
 * step, while the model's own input size is read from its input tensor.
 */
class MYMTensorFlowHelper(
    private val activity: Activity,
    private val bitmap: Bitmap,
    private val labelName: String,
    private val width: Int,
    private val height: Int,
    private val mean: Float,
    private val stdRev : Float,
    private val maxResults: Int,
    private val listener : MYMTensorFlowCallback
) {

    /**
     * These are set in modelInterpreter and read by loadImage, so the buffer and both sizes must
     * be filled before loadImage is called.
     */
    private var inputImageBuffer: TensorImage? =null
    private var imageSizeX: Int = 0
    private var imageSizeY: Int = 0

    internal fun runModel(model: CustomModel?) {
        model?.let {
            // With a null model nothing runs; a model without a local file is reported as a
            // failure.
            val file = model.file ?: run {
                listener.onFailure(FileNotFoundException("The downloaded model has no local file"))
                return
            }
            // From here on modelInterpreter owns this interpreter and closes it when its coroutine
            // completes.
            modelInterpreter(Interpreter(file))
        }
    }

    internal fun modelInterpreter(interpreter: Interpreter) {

        val myJob = SupervisorJob()
        val backgroundScope = CoroutineScope(myJob)
        // The scope has no dispatcher, so this block runs on Dispatchers.Default, off the main
        // thread.
        // A missing label file, or a label count that differs from the model's outputs, ends the
        // run; the listener hears of it on the main thread.
        val failureHandler = CoroutineExceptionHandler { _, e ->
            Handler(Looper.getMainLooper()).post { listener.onFailure(e as? Exception ?: Exception(e)) }
        }
        backgroundScope.launch(failureHandler) {
            val labels = FileUtil.loadLabels(activity, labelName)

            val imageTensorIndex = 0
            val inputShape = interpreter.getInputTensor(imageTensorIndex).shape()
            // Index 1 is read as the height and index 2 as the width, so a shape of [1, 224, 224,
            // 3] gives a 224 by 224 model input.
            imageSizeY = inputShape[1]
            imageSizeX = inputShape[2]
            val imageDataType: DataType = interpreter.getInputTensor(imageTensorIndex).dataType()
            val probabilityTensorIndex = 0
            val outputShape: IntArray =
                interpreter.getOutputTensor(probabilityTensorIndex).shape()
            val probabilityDataType: DataType =
                interpreter.getOutputTensor(probabilityTensorIndex).dataType()
            // The buffer is created with the model's input type before loadImage runs, because
            // loadImage loads the bitmap into this buffer and then processes it.
            inputImageBuffer = TensorImage(imageDataType)
            val outputProbabilityBuffer =
                TensorBuffer.createFixedSize(outputShape, probabilityDataType)

            // NormalizeOp maps each output score x to (x - mean) / stdRev, so with mean 0 and
            // stdRev 255 a raw score of 255 becomes 1.0.
            val probabilityProcessor =
                TensorProcessor.Builder().add(NormalizeOp(mean, stdRev)).build()

            val bitmapRaw = Bitmap.createScaledBitmap(bitmap, width, height, true)


            // The copy gives loadImage a mutable ARGB_8888 bitmap, and an orientation of 0 means
            // no rotation is applied.
            inputImageBuffer = loadImage(bitmapRaw.copy(Bitmap.Config.ARGB_8888, true), 0)
            inputImageBuffer?.let {image->
                interpreter.run(image.buffer, outputProbabilityBuffer.buffer.rewind())
            }

            val labeledProbability = TensorLabel(labels, probabilityProcessor.process(outputProbabilityBuffer)).mapWithFloatValue

            val result = getTopKProbability(labeledProbability)


            // onSuccess runs on the main thread 3500 ms after inference finishes, while a failure
            // is posted without that delay.
            CoroutineScope(Dispatchers.Main).launch {
                val runnable = Runnable { listener.onSuccess(result) }
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(runnable, 3500)

            }
        }.invokeOnCompletion {
            // The run is over either way, so the interpreter's native memory is freed.
            interpreter.close()
        }
    }

    private fun getTopKProbability(labelProb: Map<String, Float>): List<MYMTensorFlowRecognition> {
        // Find the best classifications.
        val pqueue = PriorityQueue(
            maxResults
        ) { lhs: MYMTensorFlowRecognition?, rhs: MYMTensorFlowRecognition? ->
            if (lhs != null && rhs != null) {
                // Comparing rhs to lhs orders the queue by descending score, so poll returns the
                // highest remaining score first.
                rhs.score.compareTo(lhs.score)
            } else {
                0
            }
        }
        for ((key, value) in labelProb) {
            pqueue.add(
                MYMTensorFlowRecognition(
                    key, value
                )
            )
        }

        val recognitions: MutableList<MYMTensorFlowRecognition> = ArrayList()
        // Only the best min(size, maxResults) entries are taken. With scores a 0.7, b 0.2, c 0.1
        // and maxResults 2 the list is [a, b], and with maxResults 5 all three come back.
        val recognitionsSize = min(pqueue.size, maxResults)
        for (i in 0 until recognitionsSize) {
            val recognition = pqueue.poll()
            recognition?.let {
                recognitions.add(it)
            }
        }

        return recognitions
    }

    private fun loadImage(bitmap: Bitmap, sensorOrientation: Int): TensorImage? {
        // Loads bitmap into a TensorImage.
        inputImageBuffer?.load(bitmap)

        // Creates processor for the TensorImage.
        val cropSize = min(bitmap.width, bitmap.height)
        val numRotation = sensorOrientation / 90
        // For example, a 640 by 480 bitmap is cropped to 480 by 480, resized by nearest neighbour
        // to imageSizeX by imageSizeY, then turned sensorOrientation / 90 quarter turns, so an
        // orientation of 270 gives three turns.
        val imageProcessor = ImageProcessor.Builder() // Center crop the image to the largest square
            .add(ResizeWithCropOrPadOp(cropSize, cropSize))
            .add(ResizeOp(imageSizeX, imageSizeY, ResizeOp.ResizeMethod.NEAREST_NEIGHBOR))
            .add(Rot90Op(numRotation))
            .build()
        return imageProcessor.process(inputImageBuffer)

    }
}
