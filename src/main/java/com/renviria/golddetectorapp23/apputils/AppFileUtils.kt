/*
 * Moves bitmaps to and from the device's media store. One reader decodes a bitmap from a content
 * uri string. saveImage inserts a JPEG row under Pictures/folderName, using columns from
 * contentValues, and writes the bitmap through saveImageToStream. On Android 10 and up, it sets
 * the pending flag before the write and clears it after.
 */
package com.renviria.golddetectorapp23.apputils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.OutputStream
import java.util.Calendar

class AppFileUtils {
    companion object {

        private fun contentValues() : ContentValues {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, which is why only
            // this value is divided by 1000.
            values.put(MediaStore.Files.FileColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
            values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
            return values
        }

        /**
         * A null stream is skipped. Write failures are printed, not rethrown, so callers cannot
         * tell whether the bytes reached the file.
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
         * Returns null for a null context or uri string, a missing file, a resolver that yields no
         * stream, or data BitmapFactory cannot decode; use closes the stream either way.
         */
        fun getBitmapFromUriString(context: Context?, uriString: String?): Bitmap? {
            if (context == null) return null
            if (uriString == null) return null
            var bitmap: Bitmap? = null
            val uri = Uri.parse(uriString)
            try {
                bitmap = context.contentResolver.openInputStream(uri)?.use {
                    BitmapFactory.decodeStream(it)
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            return bitmap
        }

        fun getImageUri(inContext: Context, inImage: Bitmap): Uri? {
            val bytes = ByteArrayOutputStream()
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
            when {
                // Uses the older insertImage path up to Android 10; any newer version returns null
                // without inserting anything.
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q -> {
                    val path = MediaStore.Images.Media.insertImage(
                        inContext.contentResolver,
                        inImage,
                        "Title",
                        null
                    )
                    return path?.let { Uri.parse(it) }
                }
                else -> return null
            }
        }

        @Throws(FileNotFoundException::class)
        fun saveImage(
            bitmap: Bitmap,
            context: Context,
            folderName: String,
            fileName: String
        ): Uri? {
            var uri: Uri? = null
            val contentValues = contentValues()

            val path = "${Environment.DIRECTORY_PICTURES}${File.separator}${folderName}"

            // On Android 10 and up, the row gets a relative folder and is marked pending, so other
            // apps do not see a half-written image.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, path)
                contentValues.put(MediaStore.Files.FileColumns.IS_PENDING, true)
            }

            // Appending the current time's default string form gives repeated saves with one
            // fileName differing display names.
            contentValues.put(
                MediaStore.Images.Media.DISPLAY_NAME,
                fileName + Calendar.getInstance().time
            )

            uri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )

            if (uri != null) {
                saveImageToStream(
                    bitmap,
                    context.contentResolver.openOutputStream(uri)
                )

                // Clearing the pending flag makes the image visible; this update runs even when
                // the write failed inside saveImageToStream.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentValues.put(MediaStore.Files.FileColumns.IS_PENDING, false)
                    context.contentResolver.update(uri, contentValues, null, null)
                }
            }

            return uri
        }
    }
}
