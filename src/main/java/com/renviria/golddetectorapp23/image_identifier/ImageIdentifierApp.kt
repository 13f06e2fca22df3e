/*
 * Keeps one process-wide ImageIdentifierApp that carries the application, the module's settings
 * store and an optional subscription helper. The nested Builder is the only way to create it:
 * build() opens the private "imid_settings" preferences file, stores the new instance in the
 * companion, and only then resets two first-show flags through ImidSharedPrefUtils. Both companion
 * getters return null until build() has run at least once.
 */
package com.renviria.golddetectorapp23.image_identifier

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.renviria.golddetectorapp23.image_identifier.utilities.ImidSharedPrefUtils
import com.renviria.golddetectorapp23.purchase.SubscriptionHelper

class ImageIdentifierApp(
    val app: Application,
    var settings: SharedPreferences?,
    var subsHelper: SubscriptionHelper?
) {

    companion object {
        /**
         * Null until Builder.build() runs; each later build() replaces it with a fresh object.
         */
        private var instance: ImageIdentifierApp? = null

        private fun init(imidApp: ImageIdentifierApp): ImageIdentifierApp? {
            instance = imidApp
            return instance
        }

        /**
         * Returns the same field as getInstance(); callers may use either name.
         */
        fun getINSTANCE(): ImageIdentifierApp? {
            return instance
        }

        fun getInstance(): ImageIdentifierApp? {
            return instance
        }
    }

    class Builder(var app: Application) {

        private var subsHelper: SubscriptionHelper? = null

        fun setSubsHelper(helper: SubscriptionHelper?): Builder {
            this.subsHelper = helper
            return this
        }

        /**
         * Opening the same preferences name again returns the same underlying file, so repeated
         * builds keep earlier settings but reset both flags to false.
         */
        fun build() {
            val settings =
                app.applicationContext.getSharedPreferences("imid_settings", Context.MODE_PRIVATE)

            ImageIdentifierApp.init(
                ImageIdentifierApp(
                    app,
                    settings,
                    subsHelper
                )
            )

            ImidSharedPrefUtils.setFirstSnapTripsRockShow(false)
            ImidSharedPrefUtils.setFirstSnapTripsCoinShow(false)

        }
    }
}
