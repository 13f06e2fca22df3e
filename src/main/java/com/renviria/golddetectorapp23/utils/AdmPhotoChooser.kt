/*
 * Starts a photo pick from the Fragment: gallery only, camera only, or a chooser that offers both.
 * Every path uses the single request code, and getUri later turns the activity result back into an
 * image Uri. For a camera shot, the code prepares an output file under the cache folder "captured"
 * and keeps its Uri in object-level fields. getUri therefore has to run after
 * startChoosePhotoIntent in the same process. A gallery pick brings its own Uri in the returned
 * data instead.
 */
package com.renviria.golddetectorapp23.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import java.io.File
import java.util.UUID

object AdmPhotoChooser {
    /**
     * Set only when a camera intent is prepared, and replaced on each later call, so only the
     * latest capture target is remembered.
     */
    private var cameraIntentUri: Uri? = null
    private var cameraIntentFile: File? = null

    const val REQUEST_IMAGE_CAPTURE = 13792

    @JvmStatic
    fun canHandleRequest(requestCode: Int): Boolean {
        return requestCode == REQUEST_IMAGE_CAPTURE
    }

    @JvmStatic
    fun getUri(requestCode: Int, resultCode: Int, data: Intent?): Uri? {
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            // Gallery picks return the image in data. A capture with EXTRA_OUTPUT may return no
            // data, so the stored output Uri is used in its place.
            return data?.data ?: cameraIntentUri
        }

        return null
    }

    @JvmStatic
    @JvmOverloads
    fun startChoosePhotoIntent(
        fr: Fragment,
        isCamera: Boolean = true,
        isGallery : Boolean = true,
    ) {

        // Nothing is launched when the fragment has no context.
        fr.context?.let {
            var galleryIntent = Intent()
            galleryIntent.type = "image/*"
            galleryIntent.action = Intent.ACTION_PICK


            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (isCamera) {
                val comPath = File(it.cacheDir, "captured")
                // mkdir also returns false when the folder already exists, so its result is
                // ignored.
                comPath.mkdir()

                // A random UUID name gives each capture its own file, so earlier shots are not
                // overwritten.
                val path = "$comPath/${UUID.randomUUID()}.png"
                val file = File(path)

                val imageUri = MymFileUtils.getUriFromProvider(it, file)
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)

                cameraIntentUri = imageUri
                cameraIntentFile = file

            }

            // Camera-only mode asks for camera permission first and launches only when it is
            // granted. A denial does nothing.
            if (isCamera && !isGallery) {
                MymPermissionUtils.checkPermissionForCamera(
                    context = it,
                    object : MymPermissionUtils.MymPermissionListener {
                        override fun onPermissionResult(isGranted: Boolean) {
                            if (isGranted) {
                                fr.startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE)
                            }
                        }

                    }
                )
            } else {
                if (isGallery && !isCamera) {
                    fr.startActivityForResult(galleryIntent, REQUEST_IMAGE_CAPTURE)
                } else {
                    // The chooser wraps the gallery intent. The camera intent is added as an extra
                    // option only when the no-argument permission check returns true.
                    val chooserIntent = Intent.createChooser(galleryIntent, it.getString(R.string.mym_utils_choose_photo))
                    if (MymPermissionUtils.checkPermissionForCamera()) {
                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
                    }
                    fr.startActivityForResult(chooserIntent, REQUEST_IMAGE_CAPTURE)
                }
            }
        }
    }
}
