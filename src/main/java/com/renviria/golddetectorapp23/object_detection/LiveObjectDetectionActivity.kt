package com.renviria.golddetectorapp23.object_detection

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.renviria.golddetectorapp23.apputils.AppFileUtils
import com.renviria.golddetectorapp23.image_identifier.utilities.ImidConstants
import com.renviria.golddetectorapp23.object_detection.databinding.ActivityLiveObjectBinding
import com.renviria.golddetectorapp23.object_detection.databinding.CameraPreviewOverlayBinding
import com.renviria.golddetectorapp23.object_detection.databinding.TopActionBarInLiveCameraBinding
import standin.camera.CameraDevice

/**
 * Shows the camera preview. The capture button saves the frame on screen and returns its Uri as
 * "imageUri" with RESULT_OK; the close button cancels.
 */
class LiveObjectDetectionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLiveObjectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveObjectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val overlay = CameraPreviewOverlayBinding.bind(binding.cameraPreview)
        // The top action bar is included without an id: its root is the close button's parent.
        val topActionBar = TopActionBarInLiveCameraBinding.bind(binding.root.findViewById<View>(R.id.close_button).parent as View)

        overlay.productSearchButton.setOnClickListener {
            val frame = binding.cameraPreview.frame ?: return@setOnClickListener
            val uri = AppFileUtils.saveImage(frame, this, ImidConstants.FOLDER_NAME, "photo_")
            setResult(RESULT_OK, Intent().putExtra("imageUri", uri))
            finish()
        }
        topActionBar.closeButton.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.cameraPreview.start(CameraDevice.open())
    }

    override fun onPause() {
        super.onPause()
        binding.cameraPreview.stop()
    }
}
