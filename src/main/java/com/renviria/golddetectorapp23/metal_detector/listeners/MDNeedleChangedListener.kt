/*
 * Listener interface that receives a needle position in degrees.
 */
package com.renviria.golddetectorapp23.metal_detector.listeners

interface MDNeedleChangedListener {
    fun needleChanged(degree: Float)
}
