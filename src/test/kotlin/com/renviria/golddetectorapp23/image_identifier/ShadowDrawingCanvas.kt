package com.renviria.golddetectorapp23.image_identifier

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.util.ReflectionHelpers

/**
 * Robolectric's legacy Canvas records what is drawn without drawing it (its native graphics would
 * draw, but have no Linux Arm build). The TFLite support library crops the image to the model's
 * square by drawing it onto a new bitmap, so this draws drawBitmap(bitmap, src, dst, paint) for
 * real: each destination pixel takes the nearest source pixel.
 */
@Implements(Canvas::class)
class ShadowDrawingCanvas : ShadowLegacyCanvas() {

    @Implementation
    override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: Rect, paint: Paint?) {
        super.drawBitmap(bitmap, src, dst, paint)
        val target = ReflectionHelpers.getField<Bitmap?>(this, "targetBitmap") ?: return
        val from = src ?: Rect(0, 0, bitmap.width, bitmap.height)
        for (y in maxOf(0, dst.top) until minOf(target.height, dst.bottom)) {
            for (x in maxOf(0, dst.left) until minOf(target.width, dst.right)) {
                val sx = from.left + (x - dst.left) * from.width() / dst.width()
                val sy = from.top + (y - dst.top) * from.height() / dst.height()
                if (sx in 0 until bitmap.width && sy in 0 until bitmap.height) target.setPixel(x, y, bitmap.getPixel(sx, sy))
            }
        }
    }
}
