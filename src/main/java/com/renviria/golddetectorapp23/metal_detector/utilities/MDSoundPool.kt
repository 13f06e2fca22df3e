/*
 * Plays the chosen alarm sound from the app's assets as a looping SoundPool stream whose rate
 * rises with magnitude. playAlarm creates the pool and opens the asset descriptor on demand, and
 * it reopens the descriptor when the stored alarm file changes. It then picks one of three rates
 * from the magnitude and starts or restarts the stream only when that rate changes. soundId,
 * streamId, currentSpeedNumber and the loading flag carry state between calls. stopAlarm forces
 * the next playAlarm to load and start again, and release frees the pool and descriptor, which
 * playAlarm recreates.
 */
package com.renviria.golddetectorapp23.metal_detector.utilities

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.SoundPool
import android.util.Log

class MDSoundPool(val detectorType: MDConstants.DETECTOR_TYPE?) {
	private var soundPool: SoundPool? = null
	private var afd: AssetFileDescriptor? = null
	/**
	 * -1 means no sound is loaded and 0 means no stream is playing; pause, resume and stop check
	 * these values.
	 */
	private var soundId = -1
	private var streamId = 0
	private val speeds = floatArrayOf(1f, 1.2f, 1.4f)
	private val speedNumbers = intArrayOf(0, 1, 2)
	private var currentSpeedNumber = -1
	private var loading = false
	/**
	 * Holds the file behind afd, so playAlarm can tell when the stored alarm has changed.
	 */
	private var fileName: String = MDSharedPrefUtils.getAlarm(detectorType).fileName
	
	/**
	 * Splits the span from threshold to ALARM_LEVEL_MAX into thirds by integer division. For
	 * example, with threshold 40 and max 100, the step is 20: 40..60 gives 0, 61..80 gives 1, and
	 * higher gives 2. The shared edge 60 goes to 0 because that test runs first.
	 */
	private fun getSpeedNumber(magnitude: Int): Int {
		val magneticThreshold = MDSharedPrefUtils.getMagneticThreshold(detectorType)
		return ((MDConstants.ALARM_LEVEL_MAX - magneticThreshold) / 3).let {
			if (magneticThreshold <= magnitude && magnitude <= (magneticThreshold + it))
				speedNumbers[0]
			else if ((magneticThreshold + it) <= magnitude && magnitude <= (magneticThreshold + it * 2))
				speedNumbers[1]
			else speedNumbers[2]
		}
	}
	
	fun pauseAlarm() {
		if (streamId > 0) soundPool?.pause(streamId)
	}
	
	fun playAlarm(context: Context, magnitude: Int) {
		try {
			if (soundPool == null) {
				soundPool = SoundPool.Builder().build()
			}
			
			if (afd == null) {
				afd = context.assets.openFd(
						MDSharedPrefUtils.getAlarm(detectorType).fileName
				)
				fileName = MDSharedPrefUtils.getAlarm(detectorType).fileName
			} else if (fileName != MDSharedPrefUtils.getAlarm(detectorType).fileName) {
				afd?.close()
				afd = context.assets.openFd(
						MDSharedPrefUtils.getAlarm(detectorType).fileName
				)
				fileName = MDSharedPrefUtils.getAlarm(detectorType).fileName
			}
			
			
			// While the first load is pending, the call returns before currentSpeedNumber is
			// updated, so the band is checked again once loading ends.
			if (loading) return
			
			val speedNumber = getSpeedNumber(magnitude)
			if (currentSpeedNumber != speedNumber) {
				if (soundId == -1) {
					// Loading is asynchronous, so playback starts in the completion listener. That
					// listener uses the rate from the call that began the load, and the -1 loop
					// count repeats the sound until it is stopped.
					soundId = soundPool!!.load(afd, 1)
					loading = true
					soundPool!!.setOnLoadCompleteListener { _, _, _ ->
						streamId =
							soundPool?.play(soundId, 1f, 1f, 1, -1, speeds[speedNumber])!!
						loading = false
					}
				} else {
					// The old stream is stopped first so only one looping stream sounds when the
					// rate changes.
					if (streamId > 0) soundPool?.stop(streamId)
					streamId =
						soundPool?.play(soundId, 1f, 1f, 1, -1, speeds[speedNumber])!!
				}
				
			}
			// Recorded even when nothing was replayed, so repeated calls in the same band leave
			// the stream alone.
			currentSpeedNumber = speedNumber
		} catch (e: Exception) {
			// Failures such as a missing asset are logged and swallowed, and any state already
			// changed in this call is kept.
			e.printStackTrace()
			Log.d("M_D_", "playAlarm Exception:" + e.message)
		}
	}
	
	fun resumeAlarm() {
		if (streamId > 0) soundPool?.resume(streamId)
	}
	
	
	/**
	 * Resetting soundId makes the next playAlarm load the current descriptor again, so the loaded
	 * sound is unloaded first. Resetting the speed to -1 forces playback to start on that call.
	 */
	fun stopAlarm() {
		if (streamId > 0) {
			soundPool?.stop(streamId)
			streamId = 0
		}
		currentSpeedNumber = -1
		if (soundId != -1) soundPool?.unload(soundId)
		soundId = -1
	}
	
	/**
	 * Stops the alarm and frees the sound pool and the descriptor; a later playAlarm opens them
	 * again.
	 */
	fun release() {
		stopAlarm()
		soundPool?.release()
		soundPool = null
		afd?.close()
		afd = null
	}
}
