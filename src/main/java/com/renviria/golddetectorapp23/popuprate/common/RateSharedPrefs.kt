/*
 * Keeps the rate popup's state in a private SharedPreferences file, reached through one lazily
 * created instance. The two boolean flags read as true until something is saved. Per-tag counters
 * read as 0 until saved, go up by one on each save, and are set back to 0 by sessionReset for keys
 * holding either tag prefix. Writes use apply, so later reads in the same process see them at once
 * while the disk write finishes in the background.
 */
package com.renviria.golddetectorapp23.popuprate.common

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

class RateSharedPrefs private constructor(context: Context) {

    private val sharedPreferences: SharedPreferences

    init {
        // Uses the application context so the long-lived instance holds no reference to the
        // Activity passed to with.
        sharedPreferences = context.applicationContext.getSharedPreferences(RATE_SHARED_PREF_NAME, Context.MODE_PRIVATE)
    }
    val logicStatus: Boolean
        get() = sharedPreferences.getBoolean(RATE_DIALOG_STATUS_LOGIC, true)

    val status: Boolean
        get() = sharedPreferences.getBoolean(RATE_DIALOG_STATUS, true)

    fun getShowByTagCount(prefKeyForTag: String?): Int {
        return sharedPreferences.getInt(prefKeyForTag, 0)
    }

    fun saveLogicStatus(status: Boolean) {
        sharedPreferences.edit().putBoolean(RATE_DIALOG_STATUS_LOGIC, status).apply()
    }

    fun saveShowByTagCount(prefKeyForTag: String?) {
        // Reads and then writes, so a stored count of 2 becomes 3. The step is not one atomic
        // operation.
        sharedPreferences.edit().putInt(prefKeyForTag, getShowByTagCount(prefKeyForTag) + 1).apply()
    }

    fun saveStatus(status: Boolean) {
        sharedPreferences.edit().putBoolean(RATE_DIALOG_STATUS, status).apply()
    }

    fun sessionReset() {
        // Scans every stored entry. A key such as rate_show_by_tag_home matches the first prefix
        // and is set to 0. Keys that match neither prefix are only logged.
        for ((key, value) in sharedPreferences.all) {
            if (key.contains(RATE_SHOW_BY_TAG)) {
                resetShowByTagCount(key)
            } else if (key.contains(RATE_WITH_INITIAL_SHOW_BY_TAG)) {
                resetShowByTagCount(key)
            }

            Log.d("ratetag", "key = $key, value = $value")
        }
    }

    private fun resetShowByTagCount(prefKeyForTag: String?) {
        sharedPreferences.edit().putInt(prefKeyForTag, 0).apply()
    }

    companion object {
        const val RATE_WITH_INITIAL_SHOW_BY_TAG: String = "rate_initial_show_by_tag_"

        const val RATE_SHARED_PREF_NAME = "rate_pref_name"

        const val RATE_DIALOG_STATUS = "rate_status"

        const val RATE_DIALOG_STATUS_LOGIC = "rate_status_logic"
        const val RATE_SHOW_BY_TAG = "rate_show_by_tag_"
        private var instance: RateSharedPrefs? = null

        @JvmStatic
        fun with(context: Context): RateSharedPrefs? {
            // Only the first caller's context builds the instance. Contexts passed in later calls
            // are ignored.
            if (instance == null) {
                instance = RateSharedPrefs(context)
            }

            return instance
        }
    }
}
