/*
 * Keeps app settings in the private "setting" SharedPreferences: a default location, a first-run
 * flag, a subscription flag, and a daily counter limiting how often a subscription offer shows.
 * Each accessor wraps the same preferences object in a new SharedPrefUtils, so nothing is cached
 * here. Without a context, reads return fixed defaults and writes are dropped.
 * getSubscriptionOfferStatus decides if the offer may show, and setSubscriptionOfferStatus records
 * each showing.
 */
package com.renviria.golddetectorapp23.utils

import android.content.Context
import android.content.SharedPreferences
import com.renviria.golddetectorapp23.apputils.SharedPrefUtils
import java.util.Calendar

class MymSharedPrefUtils(val context: Context?) {

    /**
     * Null when the context is null, which every accessor checks before use.
     */
    private val settings: SharedPreferences? = context?.getSharedPreferences(
        "setting",
        Context.MODE_PRIVATE
    )

    private val SUBSCRIPTION_STATUS = "subscription_status"
    private val OFFER_COUNT = "offer_count"
    private val SAVED_DATE_MILLIS = "saved_date_millis"
    private val DEFAULT_LOCATION_LATITUDE = "default_location_latitude"
    private val DEFAULT_LOCATION_LONGITUDE = "default_location_longitude"
    private val DEFAULT_LOCATION_CITY_NAME = "default_location_city_name"
    private val FIRST_APP_RUNNING = "first_app_running"

    var defaultLocationLatitude: Float
        set(value) {
            settings?.let {
                SharedPrefUtils(it).setFloat(DEFAULT_LOCATION_LATITUDE, value)
            }
        }
        get() {
            // Reads 0f when unset or without a context, so a stored 0f looks the same as no value.
            settings?.let {
                return SharedPrefUtils(it).getFloat(DEFAULT_LOCATION_LATITUDE, 0f)
            } ?: return 0f
        }

    var defaultLocationLongitude: Float
        set(value) {
            settings?.let {
                SharedPrefUtils(it).setFloat(DEFAULT_LOCATION_LONGITUDE, value)
            }
        }
        get() {
            settings?.let {
                return SharedPrefUtils(it).getFloat(DEFAULT_LOCATION_LONGITUDE, 0f)
            } ?: return 0f
        }

    var defaultLocationCityName: String
        set(value) {
            settings?.let {
                SharedPrefUtils(it).setString(DEFAULT_LOCATION_CITY_NAME, value)
            }
        }
        get() {
            settings?.let {
                return SharedPrefUtils(it).getString(DEFAULT_LOCATION_CITY_NAME, "") ?: ""
            } ?: return ""
        }


    var firstAppRunning: Boolean
        set(value) {
            settings?.let {
                SharedPrefUtils(it).setBoolean(FIRST_APP_RUNNING, value)
            }
        }
        get() {
            // Defaults to true when never written, but to false when there is no context.
            settings?.let {
                return SharedPrefUtils(it).getBoolean(FIRST_APP_RUNNING, true)
            } ?: return false
        }


    var subscriptionStatus: Boolean
        set(value) {
            settings?.let {
                SharedPrefUtils(it).setBoolean(SUBSCRIPTION_STATUS, value)
            }
        }
        get() {
            settings?.let {
                return SharedPrefUtils(it).getBoolean(SUBSCRIPTION_STATUS, false)
            } ?: return false
        }

    /**
     * Returns whether the offer may still show today, or false without a context. With no saved
     * time the default is now, so the same-day branch runs with the default count 1. Example with
     * limit 2: count 1 or 2 gives true, and 3 gives false.
     */
    fun getSubscriptionOfferStatus(limit: Int): Boolean {
        settings?.let {

            val prefUtils = SharedPrefUtils(it)

            val offerCount = prefUtils.getInt(OFFER_COUNT, 1)
            val savedDateMillis =
                prefUtils.getLong(SAVED_DATE_MILLIS, Calendar.getInstance().timeInMillis)

            val currentDateMillis = Calendar.getInstance().timeInMillis

            val savedDateCalendar = Calendar.getInstance()
            savedDateCalendar.timeInMillis = savedDateMillis
            val currentDateCalendar = Calendar.getInstance()
            currentDateCalendar.timeInMillis = currentDateMillis

            // Only day of year is compared. On another day the count resets to 1 and the saved
            // time is left for setSubscriptionOfferStatus to update.
            return if (savedDateCalendar.get(Calendar.DAY_OF_YEAR) != currentDateCalendar.get(Calendar.DAY_OF_YEAR)) {
                prefUtils.setInt(OFFER_COUNT, 1)
                true
            } else {
                offerCount <= limit
            }
        }
        return false
    }

    /**
     * On the saved day the count rises by one, on another day it restarts at 1, and the current
     * time is saved either way.
     */
    fun setSubscriptionOfferStatus() {
        settings?.let {

            val prefUtils = SharedPrefUtils(it)

            val offerCount = prefUtils.getInt(OFFER_COUNT, 1)
            val savedDateMillis =
                prefUtils.getLong(SAVED_DATE_MILLIS, Calendar.getInstance().timeInMillis)

            val currentDateMillis = Calendar.getInstance().timeInMillis

            val savedDateCalendar = Calendar.getInstance()
            savedDateCalendar.timeInMillis = savedDateMillis
            val currentDateCalendar = Calendar.getInstance()
            currentDateCalendar.timeInMillis = currentDateMillis


            if (savedDateCalendar.get(Calendar.DAY_OF_YEAR) != currentDateCalendar.get(Calendar.DAY_OF_YEAR)) {
                prefUtils.setInt(OFFER_COUNT, 1)
            } else {
                prefUtils.setInt(OFFER_COUNT, offerCount + 1)
            }

            // Saving now makes later calls on the same day take the incrementing branch.
            prefUtils.setLong(SAVED_DATE_MILLIS, currentDateMillis)
        }
    }
}
