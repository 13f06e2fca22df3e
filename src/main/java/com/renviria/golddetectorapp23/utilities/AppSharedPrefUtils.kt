/*
 * Tracks whether the app was opened before, using a single boolean flag in the application's
 * shared preferences.
 */
package com.renviria.golddetectorapp23.utilities

import com.renviria.golddetectorapp23.MyApplication
import com.renviria.golddetectorapp23.apputils.SharedPrefUtils

object AppSharedPrefUtils {
    private const val OPENED_BEFORE_TAG = "opened_before_tag"

    fun isFirstSession(): Boolean {
        MyApplication.sharedPreferences?.let {
            val sharedPref = SharedPrefUtils(it)
            val openedBefore = sharedPref.getBoolean(OPENED_BEFORE_TAG, false)
            // The first call stores the flag, so only that call returns true and later calls
            // return false.
            return if (openedBefore) {
                false
            } else {
                sharedPref.setBoolean(OPENED_BEFORE_TAG, true)
                true
            }
        }
        // With no shared preferences available nothing is stored, so every call reports a first
        // session.
        return true
    }
}
