/*
 * Helpers for the detector screens: integer ranges for scroll pickers, detector names from string
 * resources, and a fixed catalogue of five alarms with display names and index lookup. They also
 * give a 500 ms vibration that works across Android versions, map a magnitude to dial angles, and
 * check for a magnetic field sensor. The alarm list is rebuilt on each call, and its order is what
 * the names and indices refer to.
 */
package com.renviria.golddetectorapp23.metal_detector.utilities

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import com.renviria.golddetectorapp23.core.MymUtils
import com.renviria.golddetectorapp23.metal_detector.R
import com.renviria.golddetectorapp23.metal_detector.models.MDAlarm

class MDUtils {
	companion object {
		/**
		 * Inclusive range, so 1 and 3 give [1, 2, 3]; the list is empty when minValue exceeds
		 * maxValue.
		 */
		fun getScrollPickerItems(minValue: Int, maxValue: Int): List<Int> {
			val list = ArrayList<Int>(0)
			for (i in minValue..maxValue) {
				list.add(i)
			}
			
			return list
		}
		
		/**
		 * Returns an empty string for a null context or for a type other than METAL or GOLD.
		 */
		fun getDetectorName(context: Context?, detectorType: MDConstants.DETECTOR_TYPE?): String {
			if (context == null) return ""
			
			var name = ""
			when (detectorType) {
				MDConstants.DETECTOR_TYPE.METAL -> {
					name = context.getString(R.string.md_metal_detector)
				}
				
				MDConstants.DETECTOR_TYPE.GOLD -> {
					name = context.getString(R.string.md_gold_finder)
				}
				
				else -> {}
			}
			
			return name
		}
		
		/**
		 * The order here fixes the positions used by getAlarmNames and getAlarmIndex, with the
		 * default alarm at index 0.
		 */
		fun getAlarms(): List<MDAlarm> {
			val list = ArrayList<MDAlarm>(0)
			list.add(MDConstants.DEFAULT_ALARM)
			list.add(MDAlarm(2, "md_sound_2.ogg"))
			list.add(MDAlarm(3, "md_sound_3.ogg"))
			list.add(MDAlarm(4, "md_sound_4.ogg"))
			list.add(MDAlarm(5, "md_sound_5.ogg"))
			return list
		}
		
		fun getAlarmNames(context: Context): List<String> {
			val list: ArrayList<String> = ArrayList(0)
			getAlarms().forEach {
				// Each name comes from the md_alarm_name format filled with the alarm's number, in
				// list order.
				list.add(context.getString(R.string.md_alarm_name, it.alarmNumber))
			}
			return list
		}
		
		/**
		 * Matching uses MDAlarm's equals, and the result is -1 when no catalogue entry matches.
		 */
		fun getAlarmIndex(alarm: MDAlarm): Int {
			return getAlarms().indexOf(alarm)
		}
		
		fun vibrate(context: Context?) {
			if (context == null) return
			
			var vibrator: Vibrator? = null
			// From Android 12 the vibrator comes from VibratorManager; older versions use the
			// vibrator service directly.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				val vibratorManager =
					context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
				vibrator = vibratorManager.defaultVibrator
			} else {
				vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
			}
			
			// VibrationEffect exists from Android 8, so older versions fall back to the plain
			// millisecond vibrate call.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				vibrator?.vibrate(
					VibrationEffect.createOneShot(
						500,
						VibrationEffect.DEFAULT_AMPLITUDE
					)
				)
			} else {
				vibrator?.vibrate(500)
			}
			
		}
		
		/**
		 * Linear map that gives MIN_DEGREE at magnitude 0, with a slope equal to the ring's degree
		 * span divided by 600.
		 */
		fun getRingRoundViewDegree(magnitude: Float): Float {
			return magnitude * ((MDRingRoundView.MAX_DEGREE - MDRingRoundView.MIN_DEGREE) / 600) + MDRingRoundView.MIN_DEGREE
		}
		
		fun getNeedleRoundViewDegree(magnitude: Float): Float {
			// The slope is 180/600 = 0.3 degrees per unit, so magnitude 300 gives MIN_DEGREE + 90.
			return magnitude * ((180f - 0f) / 600) + MDNeedleRoundView.MIN_DEGREE
		}
		
		/**
		 * Returns false for a context that MymUtils reports invalid; otherwise returns true only
		 * if a magnetic field sensor exists.
		 */
		fun isMetalSensorSupported(context: Context): Boolean {
			if (MymUtils.isContextInvalid(context)) {
				return false
			}
			val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
			return (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null)
		}
	}
}
