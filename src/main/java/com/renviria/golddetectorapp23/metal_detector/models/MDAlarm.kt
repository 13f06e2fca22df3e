/*
 * Parcelable value that holds an alarm number and a file name; data-class equality compares both
 * fields.
 */
package com.renviria.golddetectorapp23.metal_detector.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MDAlarm(val alarmNumber: Int, val fileName: String):
    Parcelable
