/*
 * Callback interface with one method that receives a chosen MDAlarm.
 */
package com.renviria.golddetectorapp23.metal_detector.listeners

import com.renviria.golddetectorapp23.metal_detector.models.MDAlarm

interface MDDialogSelectAlarmCallback {
    fun alarmChanged(alarm: MDAlarm)
}
