package com.renviria.golddetectorapp23.object_detection.productsearch

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The scrim behind the product bottom sheet (kept hidden: the capture has no product search). */
class BottomSheetScrimView(context: Context, attrs: AttributeSet?) : View(context, attrs)
