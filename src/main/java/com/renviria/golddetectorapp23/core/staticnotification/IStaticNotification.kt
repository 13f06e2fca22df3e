package com.renviria.golddetectorapp23.core.staticnotification

import android.content.Context

import androidx.core.app.NotificationCompat

/**
 * Interface for
 * your static notifications
 */
interface IStaticNotification {
    /**
     * Set your notification ID here
     *
     * @return your notification ID
     */
    fun getNotificationID(): Int

    /**
     * Create an instance of NotificationCompat.Builder and make customization on it
     * @param context Application context
     * @return NotificationCompat.Builder to create your notification
     */
    fun createNotificationBuilder(context: Context?): NotificationCompat.Builder?

    /**
     * Fetch notification status (show/hide)
     *
     * @return notification is visible or not
     */
    fun getNotificationStatus(context: Context?): Boolean

    /**
     * Listener for notification status changes (show/hide)
     */
    interface StaticNotificationListener {
        /**
         * Receives the new show/hide status. The parameter is nullable, unlike the Boolean
         * returned by getNotificationStatus, so a listener has to handle null as well as true and
         * false; this interface gives null no meaning of its own.
         */
        fun onChange(status: Boolean?)
    }

    /**
     * Add a listener that is informed when the notification status changes.
     * @param listener listener
     * @return true if the listener was not already in the list and it was added; otherwise,
     * false.
     */
    fun addStatusListener(listener: StaticNotificationListener): Boolean

    /**
     * Remove [StaticNotificationListener] from the list
     * @param listener StaticNotificationListener
     * @return true if the listener was in the list and it was removed; otherwise, false.
     */
    fun removeStatusListener(listener: StaticNotificationListener): Boolean
}
