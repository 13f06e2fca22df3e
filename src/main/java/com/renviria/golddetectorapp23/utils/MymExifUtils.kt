package com.renviria.golddetectorapp23.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.jvm.JvmStatic

/**
 * Rotates images to match their EXIF orientation.
 */

object MymExifUtils {
    const val TAG = "AdmExifUtils"

    /**
     * @param at least one parameter cannot be null (file or uri)
     * @return Orientation meta data of an image
     */

    private fun getOrientation(context: Context, file: File?, uri: Uri?): Int {
        // If both are given, file is used and uri is ignored. An IOException leaves ei null, so 0
        // is returned.
        var ei: ExifInterface? = null

        try {
            ei = file?.let { ExifInterface(it.absolutePath) }
                ?: uri?.let { context.contentResolver.openInputStream(it)!!.use { s -> ExifInterface(s) } }
        } catch (ex: IOException) {
            ex.printStackTrace()
            Log.i(TAG, "failed while getting path ==>" + ex.message)
        }

        if (ei != null) {
            // A missing tag gives -1. Like 0 (undefined), it matches no orientation below, so the
            // bitmap is returned unchanged.
            val orientation = ei.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                -1
            )
            Log.i(TAG, "bitmap orientation ===>> $orientation")
            return orientation
        } else {
            Log.i(TAG, "Exif is null. check your path or uri")
            return 0
        }
    }


    /**
     * @param bitmap        is the bitmap of Image.
     * @param file          is path of image file.
     * @param imageUri      is uriPath of image.
     * @param rotationDegree rotation degree of image, used only when no file, path or uri is given
     * @return Rotated bitmap
     */

    private fun rotateBitmapImp(
        context: Context,
        file: File?,
        filePath: String?,
        imageUri: Uri?,
        bitmap: Bitmap?,
        rotationDegree: Int
    ): Bitmap? {
        // rotationDegree is used only when no file, path or uri is given. Any value not listed
        // selects ORIENTATION_ROTATE_90, which rotates 90 degrees clockwise.
        val rotate: Int = if (file == null && filePath == null && imageUri == null) {
            when (rotationDegree) {
                -270, 270 -> ExifInterface.ORIENTATION_ROTATE_270
                -180, 180 -> ExifInterface.ORIENTATION_ROTATE_180
                -90, 90 -> ExifInterface.ORIENTATION_ROTATE_90
                // the bitmap is returned unrotated
                0 -> ExifInterface.ORIENTATION_NORMAL
                else -> ExifInterface.ORIENTATION_ROTATE_90
            }
        } else getOrientation(context, file, imageUri)

        val matrix = Matrix()
        when (rotate) {
            ExifInterface.ORIENTATION_NORMAL -> {
                return bitmap
            }
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1F, 1F)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180F)

            // The scale is applied after the rotation. A 180 degree turn followed by a horizontal
            // mirror gives the vertical flip.
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                matrix.setRotate(180F)
                matrix.postScale(-1F, 1F)
            }
            // A 90 degree turn followed by a mirror gives the transpose; the transverse case below
            // uses -90 instead.
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.setRotate(90F)
                matrix.postScale(-1F, 1F)
            }
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90F)
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.setRotate(-90F)
                matrix.postScale(-1F, 1F)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                matrix.setRotate(-90F)
            }
            else -> return bitmap
        }

        // The normal case returned earlier, so this always applies a real transform. filter=true
        // smooths rotated pixels.
        return try {
            // A bitmap that could not be decoded stays null and is returned as null.
            if (bitmap != null) {
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            } else null
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            Log.i(TAG, "there is a problem with bitmap ==>" + e.message)
            bitmap
        }
    }


    /**
     * @param file is the file of image which you want to rotate to it's original angle
     */
    fun rotateBitmap(context: Context, file: File): Bitmap? {
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        // -1 is ignored here because a file is given, so the EXIF tag decides the rotation.
        return rotateBitmapImp(context, file, file.absolutePath, null, bitmap, -1)
    }

    /**
     * @param filePath path of image you want to rotate
     */
    @JvmStatic
    fun rotateBitmap(context: Context, filePath: String?): Bitmap? {
        val bitmap = BitmapFactory.decodeFile(filePath)
        return rotateBitmapImp(
            context,
            if (filePath != null) File(filePath) else null,
            filePath,
            null,
            bitmap,
            -1
        )
    }

    /**
     * @param uriPath uri path of image you want to rotate
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun rotateBitmap(context: Context, uriPath: Uri?): Bitmap? {
        // A null uriPath throws NullPointerException, and an unreadable uri throws
        // FileNotFoundException.
        val bitmap = context.contentResolver.openInputStream(uriPath!!)?.use { BitmapFactory.decodeStream(it) }
        return rotateBitmapImp(context, null, null, uriPath, bitmap, -1)
    }

    /**
     * @param bitmap is bitmap you want to rotate to it's original angle
     */
    fun rotateBitmap(context: Context, bitmap: Bitmap, rotationDegree: Int): Bitmap? {
        // This is the only entry point where rotationDegree takes effect.
        return rotateBitmapImp(context, null, null, null, bitmap, rotationDegree)
    }
}
