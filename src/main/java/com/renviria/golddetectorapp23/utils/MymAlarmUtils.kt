/*
 * Checks whether the app may schedule exact alarms and, if not, opens the system screen that
 * grants it. init registers the result launcher on a ComponentActivity and must run before
 * setExactAlarmPermission. The listener is kept in shared object state and gets a fresh check when
 * that screen returns.
 */
package com.renviria.golddetectorapp23.utils

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

object MymAlarmUtils {

    private var setExactPermissionActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    private var listener: MymPermissionUtils.MymPermissionListener? = null

    fun init(activity:ComponentActivity){
        setExactPermissionActivityResultLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { _ ->
            listener?.onPermissionResult(canExactAlarmsBeScheduled(activity))
        }
    }

    fun canExactAlarmsBeScheduled(context: Context): Boolean {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Before Android 12 (S) exact alarms need no runtime grant, so the check reports true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmManager.canScheduleExactAlarms()
        } else {
            true
        }
    }

    fun setExactAlarmPermission(activity: ComponentActivity, listener: MymPermissionUtils.MymPermissionListener){
        if (canExactAlarmsBeScheduled(activity)){
            listener.onPermissionResult(true)
        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MymAlarmUtils.listener = listener
                val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // If init was never called the launcher is null, so nothing opens and the stored
                // listener is never called.
                setExactPermissionActivityResultLauncher?.launch(intent)
            }
        }
    }


}
