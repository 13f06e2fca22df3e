/*
 * Watches connectivity for the app's activities and shows a blocking dialog, built from a
 * configured layout, when the network is missing. registerInternetChangeCallback creates the
 * shared companion instance, records the layout and hooks activity lifecycle callbacks, and all
 * state is then read through that instance. Each created activity gets its own default-network
 * callback until it is destroyed, and each resume runs a connection check, except for classes
 * whose name contains ".ads.". When connected, the listener set for that activity class is told,
 * and a stored count of shown dialogs is sent as analytics events and cleared.
 */
package com.renviria.golddetectorapp23.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.renviria.golddetectorapp23.config.RemoteConfigHelper
import com.renviria.golddetectorapp23.core.MymUtils
import com.renviria.golddetectorapp23.extensions.setOnClickListener
import java.lang.ref.WeakReference

class MymConnectionHelper internal constructor() {
    var activity: WeakReference<Activity>? = null
    /**
     * This stays -1 until a layout is configured, and showInternetDialog only builds its dialog
     * for values above 0.
     */
    private var dialogLayoutRes : Int = -1
    /**
     * Keys are activity class simple names, so a later listener for the same class replaces the
     * earlier one.
     */
    private var connectListeners : HashMap<String,OnConnectListener>? = null
    private val networkCallbacks = HashMap<Activity, ConnectivityManager.NetworkCallback>()
    companion object {
        var instance: MymConnectionHelper? = null
    }

    fun registerInternetChangeCallback(app: Application,layoutRes  : Int) : MymConnectionHelper?{

        synchronized(RemoteConfigHelper::class.java) {
            if (instance == null) {
                instance = MymConnectionHelper()
            }
        }

        instance?.dialogLayoutRes = layoutRes

        // Each call adds another set of lifecycle callbacks to the application, so calling this
        // more than once makes every event run more than once.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks{
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

                instance?.activity = WeakReference(activity)
                registerForInternet(activity)
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                if (!activity.javaClass.name.contains(".ads.")) {
                    checkInternet(activity)
                }
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                // The activity's network callback would otherwise keep it, and keep being called.
                instance?.networkCallbacks?.remove(activity)?.let {
                    (activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
                }
            }

        })
       return instance
    }

    fun registerForInternet(activity: Activity) {
        // Default-network callbacks exist from Android 7.0 (N); on older versions nothing is
        // registered and only the resume-time check applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onLost(network: Network) {
                    super.onLost(network)
                    // The dialog is shown only when MymUtils.isActivityEquals matches the most
                    // recently created activity with this callback's activity class.
                    if (MymUtils.isActivityEquals(instance?.activity?.get(), activity.javaClass)){
                        if (!activity.javaClass.name.contains(".ads.")) {
                            // onLost runs on a connectivity thread; the dialog needs the main one.
                            activity.runOnUiThread { showInternetDialog(activity) }
                        }
                    }
                }
            }.also { instance?.networkCallbacks?.put(activity, it) })
        }
    }

    private fun checkInternet(activity: Activity) {
        // When remote config allows use without internet, the check is skipped and the listener is
        // told the connection is available.
        if (RemoteConfigHelper.getConfigs().getBoolean("USE_WITHOUT_INTERNET")){
            instance?.connectListeners?.get(activity.javaClass.simpleName)?.connectionAvailable()
            return
        }

        if (!MymUtils.isConnected(activity)) {
            showInternetDialog(activity)
        } else {
            val sharedPreferences  =  activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
            // The count holds how many dialogs were shown while offline. For example, 3 sends
            // three appclosed_internet events, then the count resets to 0 so they are not sent
            // again.
            if (sharedPreferences.getInt("internet_dialog_count",0) > 0){
                repeat(sharedPreferences.getInt("internet_dialog_count",0)){
                    MymFirebaseEventUtils.sendEvent(activity,"appclosed_internet", null)
                }
                sharedPreferences.edit().putInt("internet_dialog_count",0).apply()
            }
            instance?.connectListeners?.get(activity.javaClass.simpleName)?.connectionAvailable()
        }
    }

    internal fun showInternetDialog(activity: Activity) {
        if (instance?.dialogLayoutRes!! > 0) {
            val sharedPreferences: SharedPreferences = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
            // Each dialog shown adds one to the count that checkInternet reports once the device
            // is online.
            sharedPreferences.edit().putInt(
                "internet_dialog_count",
                sharedPreferences.getInt("internet_dialog_count", 0) + 1
            ).apply()


            val inflater = LayoutInflater.from(activity)
            val dialogView = inflater.inflate(instance!!.dialogLayoutRes, null)
            // The dialog is not cancelable, so back presses and outside taps cannot dismiss it;
            // only the two buttons leave it.
            val internetDialog = AlertDialog.Builder(
                ContextThemeWrapper(
                    activity,
                    R.style.AlertDialogTheme
                )
            ).setView(dialogView).setCancelable(false).create()

            internetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val btnYes: View? = dialogView.findViewById(R.id.btnYes)
            val btnClose: View? = dialogView.findViewById(R.id.btnClose)
            btnYes?.setOnClickListener("mym_internet_dialog_yes") {
                internetDialog.dismiss()
                // If the device is still offline, the recheck shows a fresh dialog and adds one
                // more to the count.
                checkInternet(activity)
            }
            btnClose?.setOnClickListener("mym_internet_dialog_close") {
                internetDialog.dismiss()
                val startMain = Intent(Intent.ACTION_MAIN)
                startMain.addCategory(Intent.CATEGORY_HOME)
                startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(startMain)
            }
            internetDialog.show()
            internetDialog.window?.let {
                it.setBackgroundDrawable(null)
            }
        }else{
            // With no layout configured, the screen is let through as if it were connected.
            instance?.connectListeners?.get(activity.javaClass.simpleName)?.connectionAvailable()
        }



    }

    interface OnConnectListener{
        fun connectionAvailable()
    }

    fun setConnectListener(activity: Activity, connectListener: OnConnectListener) {
        if (instance?.connectListeners == null) instance?.connectListeners = HashMap()
        // This has no effect before registerInternetChangeCallback has created the shared
        // instance.
        instance?.connectListeners!![activity.javaClass.simpleName] = connectListener
    }
}
