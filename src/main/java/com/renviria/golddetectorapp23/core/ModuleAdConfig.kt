/*
 * Gates banner, native and interstitial ads for one module behind remote-config boolean flags,
 * then forwards the allowed requests to the shared ModuleAds singleton. Constructing a config
 * installs its listeners into ModuleAds, so whichever config was built last receives every
 * forwarded call. A null enable key means no gate. A key that is present but empty or false hides
 * the layout, or, for interstitials, runs the runnable straight away.
 */
package com.renviria.golddetectorapp23.core

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.renviria.golddetectorapp23.config.RemoteConfigHelper
import java.io.Serializable

abstract class ModuleAdConfig : Serializable {
    interface Listener : Serializable {
        fun loadBottom(activity: Activity?, layout: LinearLayout?)

        fun loadTop(activity: Activity?, layout: LinearLayout?)

        fun runnableFinished(activity: Activity?)

        fun showModuleAd(
            activity: Activity?,
            freq: String?,
            runnable: Runnable?,
            tag: String?,
            forceShow: Boolean
        )

        fun skipOnResumeAd(activity: Activity?)
    }

    interface ListenerForNative : Serializable {
        fun loadNative(activity: Activity?, layout: LinearLayout?)
    }

    /**
     * Used only to build the default interstitial tag.
     */
    private val moduleName: String
    private val nativeIds: ModuleIdsForNative?
    private val ids: ModuleIds?

    constructor(moduleName: String, listenerForNative: ListenerForNative?, nativeIds: ModuleIdsForNative?) {
        ModuleAds.setListenerForNative(listenerForNative)
        this.moduleName = moduleName
        this.nativeIds = nativeIds
        this.ids = null
    }

    /**
     * Unlike the native-only constructor, this one also replaces ModuleAds' main listener,
     * clearing it when listener is null. It also sets ids for the banner and interstitial gates.
     */
    @JvmOverloads
    constructor(
        moduleName: String,
        listener: Listener? = null,
        ids: ModuleIds? = null,
        listenerForNative: ListenerForNative? = null,
        nativeIds: ModuleIdsForNative? = null
    ) {
        ModuleAds.setListenerForNative(listenerForNative)
        ModuleAds.setListener(listener)
        this.moduleName = moduleName
        this.nativeIds = nativeIds
        this.ids = ids
    }

    fun loadBottom(act: Activity?, bottomLayout: LinearLayout?) {
        val bottomEnableKey = ids?.bottomEnableKey
        if (bottomEnableKey != null) {
            // If the flag is off or the key is empty, the banner container is hidden instead of
            // loaded.
            if (!checkEnabled(bottomEnableKey, "BOTTOM")) {
                bottomLayout?.setVisibility(View.GONE)
                return
            }
        }
        ModuleAds.loadBottom(act, bottomLayout)
    }

    fun loadTop(act: Activity?, topLayout: LinearLayout?) {
        val topEnableKey = ids?.topEnableKey
        if (topEnableKey != null) {
            if (!checkEnabled(topEnableKey, "TOP")) {
                topLayout?.setVisibility(View.GONE)
                return
            }
        }
        ModuleAds.loadTop(act, topLayout)
    }

    /**
     * Native ads are gated by nativeIds, independent of ids.
     */
    fun loadNative(act: Activity?, layout: LinearLayout?) {
        val nativeEnableKey = nativeIds?.nativeEnableKey
        if (nativeEnableKey != null) {
            if (!checkEnabled(nativeEnableKey, "NATIVE")) {
                layout?.setVisibility(View.GONE)
                return
            }
        }
        ModuleAds.loadNative(act, layout)
    }

    fun show(activity: Activity?, runnable: Runnable?) {
        show(activity, runnable, null, false)
    }

    fun show(activity: Activity?, runnable: Runnable?, freq: String?, forceShow: Boolean) {
        show(activity, runnable, freq, null, forceShow)
    }

    @JvmOverloads
    fun show(
        activity: Activity?,
        runnable: Runnable?,
        freq: String?,
        tag: String? = null,
        forceShow: Boolean = false
    ) {
        var tag = tag
        // Builds a default tag from the module name; for example, moduleName "scan" gives
        // "m_scan_int".
        if (TextUtils.isEmpty(tag)) tag = "m_" + moduleName + "_int"
        val intersEnableKey = ids?.intersEnableKey
        if (intersEnableKey != null) {
            if (!checkEnabled(intersEnableKey, "INTERS")) {
                // The skipped ad still runs the runnable so the caller's next step happens.
                if (runnable != null) runnable.run()
                return
            }
        }
        ModuleAds.show(activity, freq, runnable, tag, forceShow)
    }

    private fun checkEnabled(key: String, type: String): Boolean {
        // An empty key counts as disabled, unlike a null key, which callers treat as always
        // enabled.
        if (!TextUtils.isEmpty(key)) {
            val enabled = RemoteConfigHelper.configs.getBoolean(key)
            if (!enabled) Log.w("MyM_$type", "$key false, display:no")
            return enabled
        } else {
            return false
        }
    }

    fun runnableFinished(act: Activity?) {
        ModuleAds.runnableFinished(act)
    }

    /**
     * Needs ids to be non-null; it is null after the native-only constructor.
     */
    val frequencyKey: String?
        get() = ids!!.freq

    fun skipOnResumeAd(act: Activity?) {
        ModuleAds.skipOnResumeAd(act)
    }
}
