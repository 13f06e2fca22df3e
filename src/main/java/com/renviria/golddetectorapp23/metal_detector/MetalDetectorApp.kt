package com.renviria.golddetectorapp23.metal_detector

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import java.lang.ref.WeakReference

class MetalDetectorApp(
    app: Application?, // Application instance; not retained
    var settings: SharedPreferences?, // SharedPreferences for saving and retrieving user settings
    var calibratePopupShown: Boolean // Boolean indicating if the calibration popup has been displayed
) {

    /**
     * instance stays null until Builder.build() runs; each build replaces the previous INSTANCE.
     */
    companion object {
        // Singleton instance
        var INSTANCE: MetalDetectorApp? = null

        // Get the singleton instance.
        val instance: MetalDetectorApp?
            get() = INSTANCE

        class Builder(context: Application) {
            private val context: WeakReference<Context>
            private var calibratePopupShown = false // Whether the calibration popup was shown

            init {
                // Only the application context is held, and weakly, so no Activity is retained.
                this.context = WeakReference(context.applicationContext)
            }

            fun build() {
                val context = context.get()
                // get() must be non-null here, otherwise the !! throws.
                val app = context!!.applicationContext as Application
                // Get the standard application settings file
                val settings = context.getSharedPreferences("md_settings", Context.MODE_PRIVATE)

                // calibratePopupShown is false in every instance built here, since the Builder
                // never changes it.
                INSTANCE = MetalDetectorApp(app, settings, calibratePopupShown)
                INSTANCE!!.settings = settings

            }

        }
    }

}
