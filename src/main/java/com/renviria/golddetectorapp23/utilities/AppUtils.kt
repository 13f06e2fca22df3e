/*
 * Groups app-wide helpers: decoding a bitmap from a content URI string, saving a bitmap as a JPEG
 * into the shared image collection through the content resolver, reporting ad revenue by CPM
 * threshold, and opening a share chooser with a store link. Saving builds the media values,
 * inserts a row, streams the compressed image into it and, on Android 10 and later, clears the
 * pending flag afterwards so the entry becomes visible.
 */
package com.renviria.golddetectorapp23.utilities

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils

import com.renviria.golddetectorapp23.R
import com.renviria.golddetectorapp23.adjust.MymAdjust
import com.renviria.golddetectorapp23.utils.FirebaseUtils

import java.io.File
import java.io.FileNotFoundException
import java.io.OutputStream
import java.util.Calendar

object AppUtils {

    /**
     * DATE_ADDED is stored in seconds while DATE_TAKEN is in milliseconds, hence the division by
     * 1000 only for the first.
     */
    private fun contentValues(): ContentValues {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        return values
    }

    /**
     * Compresses at full JPEG quality and closes the stream; a null stream is skipped and
     * exceptions are printed, not thrown, so the caller still gets the inserted URI.
     */
    private fun saveImageToStream(bitmap: Bitmap, outputStream: OutputStream?) {
        if (outputStream != null) {
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns null for a null context or string, a missing file, or no stream; use closes the
     * stream after decoding.
     */
    fun getBitmapFromUriString(context: Context?, uriString: String?): Bitmap? {
        val bitmap: Bitmap?
        if (context == null) {
            return null
        }
        if (uriString == null) {
            return null
        }
        val uri = Uri.parse(uriString)
        try {
            val contentResolver = context.contentResolver
            val inputStream = contentResolver.openInputStream(uri)
            bitmap = inputStream?.use { BitmapFactory.decodeStream(it) }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }
        return bitmap
    }

    @Throws(FileNotFoundException::class)
    fun saveImage(bitmap: Bitmap, context: Context, folderName: String, fileName: String): Uri? {
        var imageUri: Uri? = null
        val values = contentValues()
        // On Android 10 and later the image goes under Pictures/folderName and is marked pending
        // while it is being written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + File.separator + folderName
            )
            values.put(MediaStore.Images.Media.IS_PENDING, true)
        }
        // The current date's text is appended so repeated saves with one file name get distinct
        // display names.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName + Calendar.getInstance().time)
        imageUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        if (imageUri != null) {
            saveImageToStream(bitmap, context.contentResolver.openOutputStream(imageUri))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Clearing IS_PENDING publishes the finished image; the update resends the whole
                // values set, not just this column.
                values.put(MediaStore.Images.Media.IS_PENDING, false)
                context.contentResolver.update(imageUri, values, null, null)
            }
        }
        return imageUri
    }

    // POST SEND REVENUE TO FIREBASE AND ADJUST

    fun sendRevenue(activity: Activity?, revenue: Double?) {
        if (revenue == null) return
        // Revenue is scaled by 1000 to a CPM, so 0.012 becomes 12.
        val cpm = revenue * 1000
        // The thresholds are cumulative: a CPM of 12 fires the over-10, over-5 and over-1 events,
        // each with the raw revenue.
        if (cpm >= 100 && activity != null) {
            MymAdjust.event(activity, R.string.adjust_event_cpm_over_100, revenue)
        }
        if (cpm >= 10 && activity != null) {
            MymAdjust.event(activity, R.string.adjust_event_cpm_over_10, revenue)
        }
        if (cpm >= 5 && activity != null) {
            MymAdjust.event(activity, R.string.adjust_event_cpm_over_5, revenue)
        }
        if (cpm >= 1 && activity != null) {
            MymAdjust.event(activity, R.string.adjust_event_cpm_over_1, revenue)
        }
        // The Firebase event is sent for any positive CPM, even when activity is null.
        if (cpm > 0) {
            FirebaseUtils.cpmEvent(activity, revenue)
        }
    }

    fun shareApp(context: Context, packageName: String, shareText: String) {
        // trimIndent turns non-empty share text into the text plus one line break, placing the
        // store link on its own line.
        var shareBody =
            if (TextUtils.isEmpty(shareText)) "" else """
         $shareText
         
         """.trimIndent()
        shareBody += PLAY_STORE_URL + packageName
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        context.startActivity(Intent.createChooser(sharingIntent, context.getString(R.string.share_with)))
    }
}
