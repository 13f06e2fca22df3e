// Stand-in for the dots-loading view (com.razzaghimahdi78.dotsloading.linear.LoadingFady), which
// cannot be had here: a row of three dots that fade in and out in turn while the view is shown.
package com.razzaghimahdi78.dotsloading.linear

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos

class LoadingFady @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val dot = 10 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize((DOTS * dot * 1.6f).toInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(dot.toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val step = dot * 1.6f
        val x0 = (width - DOTS * step) / 2 + step / 2
        val phase = (SystemClock.uptimeMillis() % PERIOD_MS) / PERIOD_MS.toFloat()
        for (i in 0 until DOTS) {
            val wave = 0.5f + 0.5f * cos(2 * Math.PI * (phase - i.toFloat() / DOTS)).toFloat()
            paint.alpha = (60 + 195 * wave).toInt()
            canvas.drawCircle(x0 + i * step, height / 2f, dot / 2, paint)
        }
        if (isShown) postInvalidateDelayed(FRAME_MS)
    }

    private companion object {
        const val DOTS = 3
        const val PERIOD_MS = 900L
        const val FRAME_MS = 50L
    }
}
