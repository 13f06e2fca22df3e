/*
 * Reads parcelable, parcelable-list and serializable values from a Bundle or an Intent across
 * Android versions. Every method returns null when the container is null. On Android 13 and up,
 * each method calls the getter that checks the value against clazz. Below that, it calls the
 * untyped getter inside runCatching, so any exception also becomes null.
 */
package com.renviria.golddetectorapp23.apputils

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

object ExtraUtilsJava {
    @JvmStatic
    fun <T : Parcelable> getParcelableArrayListSafely(bundle: Bundle?, key : String?, clazz: Class<T>): ArrayList<T>? {
        // Returning from inside let exits the method, so the trailing return null is reached only
        // when bundle is null.
        bundle?.let {
            // clazz is passed only on this branch; below Android 13 it is not read.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(key, clazz)
            } else {
                // getOrNull turns any exception from the untyped read, such as a failed unparcel,
                // into null.
                runCatching { it.getParcelableArrayList<T>(key) }.getOrNull()
            }
        }
        return null
    }

    @JvmStatic
    fun <T : Parcelable> getParcelableSafely(bundle: Bundle?, key : String?, clazz: Class<T>): T? {
        bundle?.let {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(key, clazz)
            } else {
                runCatching { it.getParcelable<T>(key) }.getOrNull()
            }
        }
        return null
    }

    @JvmStatic
    fun <T : Serializable> getSerializableSafely(bundle: Bundle?, key : String?, clazz: Class<T>): T? {
        bundle?.let {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(key, clazz)
            } else {
                runCatching { it.getSerializable(key) as? T }.getOrNull()
            }
        }
        return null
    }

    /**
     * The Intent overloads mirror the Bundle ones but read extras instead of bundle entries.
     */
    @JvmStatic
    fun <T : Parcelable> getParcelableArrayListSafely(intent: Intent?, key : String?, clazz: Class<T>): ArrayList<T>? {
        intent?.let {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayListExtra(key, clazz)
            } else {
                runCatching { it.getParcelableArrayListExtra<T>(key) }.getOrNull()
            }
        }
        return null
    }

    @JvmStatic
    fun <T : Parcelable> getParcelableSafely(intent: Intent?, key : String?, clazz: Class<T>): T? {
        intent?.let {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra(key, clazz)
            } else {
                runCatching { it.getParcelableExtra<T>(key) }.getOrNull()
            }
        }
        return null
    }

    @JvmStatic
    fun <T : Serializable> getSerializableSafely(intent: Intent?, key : String?, clazz: Class<T>): T? {
        intent?.let {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra(key, clazz)
            } else {
                runCatching { it.getSerializableExtra(key) as? T }.getOrNull()
            }
        }
        return null
    }

}
