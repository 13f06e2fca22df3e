/*
 * Reads and writes the detector's settings: alarm threshold, vibration on/off, sound on/off and
 * the chosen alarm. Each value is stored under its base key followed by the detector type's
 * toString(), so every detector type keeps its own copy, and a null type uses the bare base key.
 * Every call wraps MetalDetectorApp.instance's settings in a fresh SharedPrefUtils, and the !!
 * throws if the instance or its settings are not yet set. Reads fall back to defaults when nothing
 * was stored: the threshold to ALARM_LEVEL_DEFAULT, vibration and sound to true, and the alarm to
 * DEFAULT_ALARM.
 */
package com.renviria.golddetectorapp23.metal_detector.utilities

import com.google.gson.reflect.TypeToken
import com.renviria.golddetectorapp23.apputils.SharedPrefUtils
import com.renviria.golddetectorapp23.metal_detector.MetalDetectorApp
import com.renviria.golddetectorapp23.metal_detector.models.MDAlarm
import java.lang.reflect.Type

class MDSharedPrefUtils {
	companion object {
		private const val MAGNETIC_THRESHOLD_KEY = "magnetic_threshold_key"
		private const val VIBRATION_KEY = "vibration_key"
		private const val SOUND_KEY = "sound_key"
		private const val ALARM_OBJECT_KEY = "alarm_object_key"
		
		
		/**
		 * Gson type token for MDAlarm, built once and handed to getObject so the stored value is
		 * read back as that class.
		 */
		private val alarmType: Type = object : TypeToken<MDAlarm>() {}.type
		
		/**
		 * The set/get pair must build the same key, so both append the type the same way; a value
		 * saved for one type is never seen by another.
		 */
		fun setMagneticThreshold(detectorType: MDConstants.DETECTOR_TYPE?, value: Int) {
			SharedPrefUtils(MetalDetectorApp.instance?.settings!!).setInt(
					MAGNETIC_THRESHOLD_KEY.plus("${detectorType?.toString() ?: ""}"),
					value
			)
		}
		
		fun getMagneticThreshold(detectorType: MDConstants.DETECTOR_TYPE?): Int {
			return SharedPrefUtils(MetalDetectorApp.instance?.settings!!).getInt(
					MAGNETIC_THRESHOLD_KEY.plus("${detectorType?.toString() ?: ""}"),
					MDConstants.ALARM_LEVEL_DEFAULT
			)
		}
		
		fun setVibration(detectorType: MDConstants.DETECTOR_TYPE?, value: Boolean) {
			SharedPrefUtils(MetalDetectorApp.instance?.settings!!).setBoolean(
					VIBRATION_KEY.plus("${detectorType?.toString() ?: ""}"),
					value
			)
		}
		
		fun isVibration(detectorType: MDConstants.DETECTOR_TYPE?): Boolean {
			return SharedPrefUtils(MetalDetectorApp.instance?.settings!!).getBoolean(
					VIBRATION_KEY.plus("${detectorType?.toString() ?: ""}"),
					true
			)
		}
		
		fun setSound(detectorType: MDConstants.DETECTOR_TYPE?, value: Boolean) {
			SharedPrefUtils(MetalDetectorApp.instance?.settings!!).setBoolean(
					SOUND_KEY.plus("${detectorType?.toString() ?: ""}"),
					value
			)
		}
		
		fun isSound(detectorType: MDConstants.DETECTOR_TYPE?): Boolean {
			return SharedPrefUtils(MetalDetectorApp.instance?.settings!!).getBoolean(
					SOUND_KEY.plus("${detectorType?.toString() ?: ""}"),
					true
			)
		}
		
		fun setAlarm(detectorType: MDConstants.DETECTOR_TYPE?, value: MDAlarm) {
			SharedPrefUtils(MetalDetectorApp.instance?.settings!!).setObject(
					ALARM_OBJECT_KEY.plus("${detectorType?.toString() ?: ""}"),
					value
			)
		}
		
		/**
		 * The object stored by setAlarm is read back through alarmType; DEFAULT_ALARM is returned
		 * when the key is absent.
		 */
		fun getAlarm(detectorType: MDConstants.DETECTOR_TYPE?): MDAlarm {
			return SharedPrefUtils(MetalDetectorApp.instance?.settings!!).getObject(
					ALARM_OBJECT_KEY.plus("${detectorType?.toString() ?: ""}"),
					MDConstants.DEFAULT_ALARM,
					alarmType
			)
		}
	}
}
