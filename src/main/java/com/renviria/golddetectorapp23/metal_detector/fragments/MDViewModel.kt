/*
 * Holds the selected detector type as observable LiveData. Only setDetectorType writes it, and its
 * observers receive each new value.
 */
package com.renviria.golddetectorapp23.metal_detector.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renviria.golddetectorapp23.metal_detector.utilities.MDConstants

class MDViewModel : ViewModel() {
    private val _detectorType = MutableLiveData<MDConstants.DETECTOR_TYPE>()
    val detectorType : LiveData<MDConstants.DETECTOR_TYPE> = _detectorType

    fun setDetectorType(detector: MDConstants.DETECTOR_TYPE) {
        // Setting value directly must happen on the main thread.
        _detectorType.value = detector
    }
}
