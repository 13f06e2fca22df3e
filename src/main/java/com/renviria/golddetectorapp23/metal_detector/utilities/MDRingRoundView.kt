package com.renviria.golddetectorapp23.metal_detector.utilities

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Ring dial that fills along with MDNeedleRoundView. Its degree uses the needle's scale,
 * MIN_DEGREE..MAX_DEGREE (270..450) for 0..600, and the filled arc runs from MIN_DEGREE to the
 * current degree, so it ends where the needle points.
 */
class MDRingRoundView : View {
    private var degree: Float = MIN_DEGREE

    private val rectF = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FF8F00")
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun getDegree(): Float {
        return degree
    }

    /**
     * The value is clamped to MIN_DEGREE..MAX_DEGREE, like MDNeedleRoundView.setDegree.
     */
    fun setDegree(deg: Float) {
        degree = deg
        if (degree < MIN_DEGREE)
            degree = MIN_DEGREE
        else if (degree > MAX_DEGREE)
            degree = MAX_DEGREE

        postInvalidate()
    }

    /**
     * Same square measure as the needle, so both share one centre.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getSize(widthMeasureSpec) < MeasureSpec.getSize(heightMeasureSpec)) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        } else {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(w, h, oldWidth, oldHeight)
        paint.strokeWidth = w / 16f
        val inset = paint.strokeWidth
        rectF.set(inset, inset, w - inset, h - inset)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The needle bitmap points up and is rotated by its degree; canvas arcs start at 3 o'clock,
        // so a needle degree d is the arc angle d - 90.
        canvas.drawArc(rectF, MIN_DEGREE - 90, degree - MIN_DEGREE, false, paint)
    }

    companion object {
        const val MIN_DEGREE = 270F
        const val MAX_DEGREE = 450F
    }
}
