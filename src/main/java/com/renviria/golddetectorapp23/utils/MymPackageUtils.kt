/*
 * Looks up another installed app's icon resource id, icon bitmap or display label through
 * PackageManager, returning null or an empty string when the package isn't found or access is
 * refused.
 */
package com.renviria.golddetectorapp23.utils

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object MymPackageUtils {
    fun getIcon(c: Context, packageName: String?): Int? {
        try {
            val pm = c.packageManager
            // A null packageName throws from the !! outside the two caught exceptions, so callers
            // must pass a non-null name; the returned id belongs to that app's resources, not this
            // one's.
            val ai = pm.getApplicationInfo(packageName!!, PackageManager.GET_META_DATA)
            return ai.icon
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        return null
    }

    fun getIconBitmap(c: Context, packageName: String?): Bitmap? {
        try {
            val pm = c.packageManager
            // The icon id is resolved against the target app's own Resources; decodeResource
            // returns null when the drawable can't be decoded as a bitmap.
            return BitmapFactory.decodeResource(
                pm.getResourcesForApplication(packageName!!),
                c.packageManager
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA).icon
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        return null
    }

    fun getLabel(c: Context, packageName: String?): String {
        try {
            val pm = c.packageManager
            val info = pm.getApplicationInfo(packageName!!, PackageManager.GET_META_DATA)
            return c.packageManager.getApplicationLabel(info).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        return ""
    }
}
