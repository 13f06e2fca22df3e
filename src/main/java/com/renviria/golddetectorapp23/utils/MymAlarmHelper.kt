/*
 * Schedules, cancels and checks broadcast alarms through AlarmManager, using wall-clock RTC_WAKEUP
 * times. setAlarm uses an exact alarm when MymAlarmUtils says exact alarms are allowed, and
 * otherwise falls back to an inexact one. setExactAlarm refuses instead of falling back. Both
 * exact paths go through mSetExactAlarm, which picks the variant that fires in idle mode on API 23
 * and up. The logs read the target action by reflection.
 */
package com.renviria.golddetectorapp23.utils

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import java.util.Date

object MymAlarmHelper {
    private const val TAG = "MYM_Alarm"

    @SuppressLint("MissingPermission")
    fun setAlarm(
        context: Context,
        alarmTime: Long,
        pendingIntent: PendingIntent,
    ) {
        // as? gives null when the service is not an AlarmManager, and then nothing is scheduled.
        val am = (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)

        am?.let {
            if (MymAlarmUtils.canExactAlarmsBeScheduled(context)) {
                mSetExactAlarm(am, alarmTime, pendingIntent)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // An inexact alarm may fire later than alarmTime, but the AllowWhileIdle
                    // variant still fires while the device is idle.
                    am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent)
                } else {
                    am.set(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent)
                }
                val kAlarmData = Date(alarmTime)
                Log.d(TAG, "Alarm set at $kAlarmData for action: ${getIntent(pendingIntent)?.action}")
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun setExactAlarm(
        context: Context,
        alarmTime: Long,
        pendingIntent: PendingIntent,
    ) {
        // When exact alarms are not allowed, this only logs a warning and schedules nothing. The
        // caller gets no other signal.
        if (!MymAlarmUtils.canExactAlarmsBeScheduled(context)) {
            Log.w(TAG, "canScheduleExactAlarms: false")
            return
        }

        val am = (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)

        am?.let {
            mSetExactAlarm(am, alarmTime, pendingIntent)
        }
    }

    @SuppressLint("MissingPermission")
    private fun mSetExactAlarm(
        am: AlarmManager,
        alarmTime: Long,
        pendingIntent: PendingIntent,
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent)
        } else {
            am.setExact(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent)
        }
        val kAlarmData = Date(alarmTime)
        Log.d(TAG, "Alarm set at $kAlarmData for action: ${getIntent(pendingIntent)?.action}")
    }

    fun cancelAlarm(
        context: Context,
        pendingIntent: PendingIntent,
    ) {
        // cancel removes only alarms whose PendingIntent matches this one: the same request code
        // and an Intent equal by action, data, type, component and categories.
        val am = (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        am.cancel(pendingIntent)
    }

    fun hasAlarm(
        context: Context,
        intent: Intent,
        requestCode: Int,
    ): Boolean {
        // intent and requestCode must match those used to build the alarm's PendingIntent;
        // FLAG_NO_CREATE returns null instead of creating one when there is none.
        val flag = PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        return PendingIntent.getBroadcast(context, requestCode, intent, flag) != null
    }

    // Reads the wrapped Intent through the hidden PendingIntent#getIntent
    @SuppressLint("DiscouragedPrivateApi")
    fun getIntent(pendingIntent: PendingIntent?): Intent? {
        // Any failure gives null, so the log then shows a null action. Failures include the method
        // being absent or blocked by hidden API limits.
        return try {
            val method =
                PendingIntent::class.java.getDeclaredMethod("getIntent")
            // A null pendingIntent makes invoke throw. The exception is caught above, so the
            // result is null.
            method.invoke(pendingIntent) as? Intent
        } catch (e: Exception) {
            null
        }
    }
}
