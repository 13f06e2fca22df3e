/*
 * Draws a needle bitmap scaled into a square view and rotated about its center, and lets touch
 * drags turn it between 270 and 450 degrees. onSizeChanged sets the center and the two rectangles
 * that onDraw uses to fit and rotate the bitmap, so drawing depends on it having run. On each drag
 * move the touch point becomes an angle, and the change since the last point is added to degree.
 * The result is clamped and reported to the listener. Touch input is ignored until
 * setEnabled(true); setDegree moves the needle from code without notifying anyone.
 */
package com.renviria.golddetectorapp23.metal_detector.utilities

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.renviria.golddetectorapp23.metal_detector.R
import com.renviria.golddetectorapp23.metal_detector.listeners.MDNeedleChangedListener

import kotlin.math.PI
import kotlin.math.atan2

class MDNeedleRoundView : View {
    /**
     * Rotation applied in onDraw, kept within MIN_DEGREE..MAX_DEGREE by both the drag handling and
     * setDegree.
     */
    private var degree: Float = MIN_DEGREE

    private var centerX = 0
    private var centerY = 0

    private var rectF: RectF? = null
    private var rectFBitmap: RectF? = null

    /**
     * Loaded in the init block, which runs before either constructor body, so init() can read its
     * size.
     */
    private val bitmapNeedle: Bitmap
    private var bitmapWidth = 0
    private var bitmapHeight = 0

    private var needleChangedListener: MDNeedleChangedListener? = null
    /**
     * Angle of the previous touch point from getAngle; each move measures its turn against this.
     */
    private var startAngle = MIN_DEGREE.toDouble()
    private var enabled = false

    private val matrix = Matrix()
    /**
     * Smooths the edges of the rotated, scaled bitmap.
     */
    private val paintFlagsDrawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // In the layout editor the size copy is skipped, so bitmapWidth and bitmapHeight stay 0.
        if (isInEditMode) return
        init(context, attrs)
    }

    // Angle in degrees (0..360) of the point (x2, y2) around the center (x1, y1)
    private fun getAngle(x1: Float, y1: Float, x2: Float, y2: Float): Double {
        // Y is taken as y1 - y2 because screen Y grows downward, so angles run counterclockwise;
        // the added PI and 180 degrees make a full turn that % 360 removes. Example: a point
        // straight above the center gives PI/2, then 3PI/2 = 270 degrees, plus 180 = 450, % 360 =
        // 90.
        val rad = atan2((y1 - y2).toDouble(), (x2 - x1).toDouble()) + PI
        return (rad * 180 / PI + 180) % 360
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        bitmapWidth = bitmapNeedle.width
        bitmapHeight = bitmapNeedle.height
    }

    fun getDegree(): Float {
        return degree
    }

    override fun onDraw(canvas: Canvas) {
        // Fits the bitmap into the view, centered with its aspect ratio kept, then turns it
        // clockwise by degree around the view center.
        matrix.setRectToRect(rectFBitmap, rectF, Matrix.ScaleToFit.CENTER)
        matrix.postRotate(degree, centerX.toFloat(), centerY.toFloat())
        canvas.drawFilter = paintFlagsDrawFilter
        canvas.drawBitmap(bitmapNeedle, matrix, null)
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Uses the smaller spec for both sides, so the view is square; for example, 600 by 900
        // measures as 600 by 600.
        if (MeasureSpec.getSize(widthMeasureSpec) < MeasureSpec.getSize(heightMeasureSpec)) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        } else {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec)
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(w, h, oldWidth, oldHeight)
        // The center is both the rotation pivot in onDraw and the origin for touch angles.
        centerX = w / 2
        centerY = h / 2

        rectF = RectF(0f, 0f, w.toFloat(), h.toFloat())
        rectFBitmap = RectF(0f, 0f, bitmapWidth.toFloat(), bitmapHeight.toFloat())
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        if (!enabled)
            return false

        when (motionEvent.action) {
            // A press only records where the drag starts; the needle does not jump to the finger.
            MotionEvent.ACTION_DOWN -> startAngle = getAngle(
                centerX.toFloat(),
                centerY.toFloat(),
                motionEvent.x,
                motionEvent.y
            )
            MotionEvent.ACTION_MOVE -> {
                val newAngle =
                    getAngle(
                        centerX.toFloat(),
                        centerY.toFloat(),
                        motionEvent.x,
                        motionEvent.y
                    )


                val oldDegree = degree

                // The sign is reversed because getAngle grows counterclockwise while rotation is
                // clockwise, so the needle follows the finger. A jump beyond ±270 counts as
                // crossing the 0/360 seam: going from 5 to 355 gives -350, then +360 = 10.
                var diffAngle = (startAngle - newAngle).toFloat()
                if (diffAngle > MIN_DEGREE)
                   diffAngle -= 360
                else if (diffAngle < -MIN_DEGREE)
                    diffAngle += 360

                degree += diffAngle

                if(degree < MIN_DEGREE)
                    degree = MIN_DEGREE
                else if(degree > MAX_DEGREE)
                    degree = MAX_DEGREE

                // Updated before the early returns, so overshoot past a stop is not stored;
                // dragging back responds at once.
                startAngle = newAngle

                // If the needle was already at a stop and stays there, the move ends with no
                // listener call and no redraw, so repeated pushes against a limit send nothing.
                if((oldDegree <= MIN_DEGREE) && (degree <= MIN_DEGREE)) {
                    degree = MIN_DEGREE
                    return true
                } else if((oldDegree >= MAX_DEGREE) && (degree >= MAX_DEGREE)) {
                    degree = MAX_DEGREE
                    return true
                }

                if (needleChangedListener != null)
                    needleChangedListener!!.needleChanged(degree)
                postInvalidate()
            }
        }
        // Returning true for every action while enabled keeps the rest of the gesture coming to
        // this view.
        return true
    }

    fun setDegree(deg: Float) {
        degree = deg
        // Out-of-range values are clamped; for example, 500 becomes 450 and 0 becomes 270.
        if (degree < MIN_DEGREE)
            degree = MIN_DEGREE
        else if (degree > MAX_DEGREE)
            degree = MAX_DEGREE

        startAngle -= degree
        if (startAngle < 0)
            startAngle += 360

        postInvalidate()
    }

    override fun setEnabled(enabled: Boolean) {
        // Stores the flag checked at the top of onTouchEvent; it starts false, so dragging stays
        // off until this is called with true.
        this.enabled = enabled
    }

    fun setNeedleChangedListener(needleChangedListener: MDNeedleChangedListener?) {
        this.needleChangedListener = needleChangedListener
    }

    companion object {
        /**
         * MAX_DEGREE goes past 360 so the 180-degree sweep stays continuous; rotating by 450 looks
         * the same as rotating by 90.
         */
        const val MIN_DEGREE = 270F
        const val MAX_DEGREE = 450F
    }

    init {
        bitmapNeedle = BitmapFactory.decodeResource(resources, R.drawable.md_detector_indicator)
    }
}
