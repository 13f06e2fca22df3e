package com.renviria.golddetectorapp23.object_detection.camera

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The layer over the camera preview (nothing is drawn on it: the capture has no detection). */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs)
