/*
 * Callback interface with one method that receives an integer alarm level.
 */
package com.renviria.golddetectorapp23.metal_detector.listeners

interface MDDialogAlarmLevelCallback {
    fun alarmLevelChanged(alarmLevel: Int)
}
