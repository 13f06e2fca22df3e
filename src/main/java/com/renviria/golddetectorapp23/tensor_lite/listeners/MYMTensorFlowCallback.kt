/*
 * Receives the outcome of an image classification run: loading started, cancelled, labelled
 * results, or an exception.
 */
package com.renviria.golddetectorapp23.tensor_lite.listeners

import com.renviria.golddetectorapp23.tensor_lite.model.MYMTensorFlowRecognition

interface MYMTensorFlowCallback {
    fun onLoading()
    fun onCancel()
    fun onSuccess(recognitionList: List<MYMTensorFlowRecognition>)
    fun onFailure(e: Exception)
}
