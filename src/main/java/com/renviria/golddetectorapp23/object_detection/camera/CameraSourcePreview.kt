package com.renviria.golddetectorapp23.object_detection.camera

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import standin.camera.CameraDevice

/**
 * Shows the camera's frames, one every FRAME_INTERVAL_MS, behind the overlay views the layout puts
 * inside it.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val frameView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private var camera: CameraDevice? = null

    /** The frame on screen, or null before the camera has started. */
    var frame: Bitmap? = null
        private set

    private val showNextFrame = object : Runnable {
        override fun run() {
            val camera = camera ?: return
            frame = camera.takeFrame()
            frameView.setImageBitmap(frame)
            postDelayed(this, FRAME_INTERVAL_MS)
        }
    }

    init {
        addView(frameView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun start(camera: CameraDevice) {
        stop()
        this.camera = camera
        showNextFrame.run()
    }

    fun stop() {
        removeCallbacks(showNextFrame)
        camera = null
    }

    companion object {
        private const val FRAME_INTERVAL_MS = 100L
    }
}
