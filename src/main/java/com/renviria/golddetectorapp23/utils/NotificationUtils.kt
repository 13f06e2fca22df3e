/*
 * Starts optional notification modules by looking up their classes by name and calling a static
 * method that takes a Context, so the app runs whether or not those classes are in the build.
 * setNotifications runs the periodic, static and launcher modules in that order, while tryToShow
 * calls only the static and launcher checkAndDisplay methods.
 */
package com.renviria.golddetectorapp23.utils

import android.content.Context
import android.util.Log
import java.lang.reflect.InvocationTargetException

object NotificationUtils {

    private const val TAG = "MYM_NotificationUtils"


    private fun init(context: Context, className: String, methodName: String) {
        try {
            val clazz = Class.forName(className)
            val method = clazz.getMethod(methodName, Context::class.java)
            method.invoke(null, context)
            Log.d(TAG, "Notification init by reflection")
        } catch (e: ClassNotFoundException) {
            // Notification module is not part of this build
        } catch (e: NoSuchMethodException) {
            Log.e(TAG, e.message!!)

        } catch (e: IllegalAccessException) {
            Log.e(TAG, e.message!!)

        } catch (e: InvocationTargetException) {
            throw IllegalStateException(e)
        }
    }



    private fun initLauncherNotifIfExist(context: Context) {
        init(
            context,
            "com.renviria.golddetectorapp23.launchernotification.MymLauncherNotification",
            "checkAndDisplay"
        )
    }


    private fun initPeriodicNotifIfExist(context: Context) {
        init(
            context,
            "com.renviria.golddetectorapp23.periodicnotification.PeriodicNotification",
            "init"
        )
    }

    private fun initStaticNotifIfExist(context: Context) {
        init(
            context,
            "com.renviria.golddetectorapp23.core.staticnotification.MymStaticNotification",
            "checkAndDisplay"
        )
    }




    // METHOD TO START ALL NOTIFICATIONS
    fun setNotifications(context: Context) {
        initPeriodicNotifIfExist(context)
        initStaticNotifIfExist(context)
        initLauncherNotifIfExist(context)
    }


    // METHOD TO SHOW THE STATIC AND LAUNCHER NOTIFICATIONS RIGHT AWAY
    fun tryToShow(context: Context) {
        init(
            context,
            "com.renviria.golddetectorapp23.core.staticnotification.MymStaticNotification",
            "checkAndDisplay"
        )
        init(
            context,
            "com.renviria.golddetectorapp23.launchernotification.MymLauncherNotification",
            "checkAndDisplay"
        )
    }

}
