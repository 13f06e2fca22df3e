/*
 * Callback interface with one method, onStart, that takes no arguments.
 */
package com.renviria.golddetectorapp23.metal_detector.listeners

interface MDDialogCalibrateCallback {
    fun onStart()
}
