// Stand-in for XFreeChart's line chart view (com.acorn.xfreechart.library.XFreeLineChart), which
// cannot be had here. Keeps the line data and the axis, legend and touch settings the app gives it,
// and draws the lines (straight or smoothed) over the visible x range with axis labels and grid
// lines as set; with no data it shows the no-data text. It does not handle gestures.
package com.acorn.xfreechart.library

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

class XFreeLineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var description: String? = null
    var isDragEnabled = true
    val legend = Legend()
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()

    var data: LineData? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var noDataText = "No chart data available."
    private var touchEnabled = true
    private var scaleEnabled = true
    private var pinchZoom = false
    private var visibleXRangeMaximum = Float.MAX_VALUE
    private var viewX = 0f
    private var xMin = 0f
    private var xMax = 0f

    private val dp = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)
    }

    fun setNoDataText(text: String) {
        noDataText = text
    }

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    fun setScaleEnabled(enabled: Boolean) {
        scaleEnabled = enabled
    }

    fun setPinchZoom(enabled: Boolean) {
        pinchZoom = enabled
    }

    fun setVisibleXRangeMaximum(maxXRange: Float) {
        visibleXRangeMaximum = maxXRange
    }

    /** Scrolls so that the visible range starts at xValue (or as near as the data allows). */
    fun moveViewToX(xValue: Float) {
        viewX = xValue
        invalidate()
    }

    fun clear() {
        data = null
        invalidate()
    }

    /** Takes in entries added to the data since it was set. */
    fun notifyDataSetChanged() {
        val entries = data?.dataSets?.flatMap { it.entries }.orEmpty()
        xMin = entries.minOfOrNull { it.x } ?: 0f
        xMax = entries.maxOfOrNull { it.x } ?: 0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val sets = data?.dataSets.orEmpty().filter { it.entryCount > 0 }
        if (sets.isEmpty()) {
            paint.color = Color.GRAY
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(noDataText, width / 2f, height / 2f, paint)
            return
        }
        val pad = 4 * dp
        val labelWidth = paint.measureText("0000") + pad
        val left = pad + if (axisLeft.isEnabled) labelWidth else 0f
        val right = width - pad - if (axisRight.isEnabled) labelWidth else 0f
        val top = pad
        val bottom = height - pad - if (xAxis.isEnabled) paint.textSize + pad else 0f
        if (right <= left || bottom <= top) return

        val range = minOf(visibleXRangeMaximum, xMax - xMin).takeIf { it > 0f } ?: 1f
        val start = viewX.coerceIn(xMin, maxOf(xMin, xMax - range))
        fun px(x: Float) = left + (x - start) / range * (right - left)

        paint.strokeWidth = dp
        if (xAxis.isEnabled) {
            paint.textAlign = Paint.Align.CENTER
            val count = maxOf(2, xAxis.labelCount)
            for (i in 0 until count) {
                val x = start + range * i / (count - 1)
                paint.color = Color.LTGRAY
                if (xAxis.drawGridLines) canvas.drawLine(px(x), top, px(x), bottom, paint)
                paint.color = xAxis.textColor
                canvas.drawText(label(x), px(x), height - pad, paint)
            }
        }
        for (axis in listOf(axisLeft, axisRight)) {
            if (!axis.isEnabled) continue
            val (min, max) = yRange(axis, sets)
            paint.textAlign = if (axis === axisLeft) Paint.Align.RIGHT else Paint.Align.LEFT
            val textX = if (axis === axisLeft) left - pad else right + pad
            for (i in 0..5) {
                val y = bottom - (bottom - top) * i / 5
                paint.color = Color.LTGRAY
                if (axis.drawGridLines) canvas.drawLine(left, y, right, y, paint)
                paint.color = axis.textColor
                canvas.drawText(label(min + (max - min) * i / 5), textX, y + paint.textSize / 3, paint)
            }
        }

        canvas.save()
        canvas.clipRect(left, top, right, bottom)
        for (set in sets) {
            val axis = if (set.axisDependency == YAxis.AxisDependency.LEFT) axisLeft else axisRight
            val (min, max) = yRange(axis, sets)
            val points = set.entries.map { Entry(px(it.x), bottom - (it.y - min) / (max - min) * (bottom - top)) }
            drawLine(canvas, set, points)
        }
        canvas.restore()

        paint.textAlign = Paint.Align.LEFT
        if (legend.isEnabled) {
            var x = left
            for (set in sets.filter { it.label.isNotEmpty() }) {
                paint.color = set.color
                canvas.drawRect(x, top, x + paint.textSize, top + paint.textSize, paint)
                paint.color = Color.DKGRAY
                canvas.drawText(set.label, x + paint.textSize + pad, top + paint.textSize, paint)
                x += paint.textSize + 2 * pad + paint.measureText(set.label)
            }
        }
        description?.let {
            paint.color = Color.DKGRAY
            paint.textAlign = Paint.Align.RIGHT
            canvas.drawText(it, right, bottom - pad, paint)
        }
    }

    private fun drawLine(canvas: Canvas, set: LineDataSet, p: List<Entry>) {
        val path = Path()
        path.moveTo(p[0].x, p[0].y)
        for (i in 1 until p.size) {
            if (set.mode == LineDataSet.Mode.CUBIC_BEZIER) {
                // Catmull-Rom tangents scaled by the intensity, as bezier control points.
                val k = set.cubicIntensity / 6
                val p0 = p[maxOf(0, i - 2)]
                val p1 = p[i - 1]
                val p2 = p[i]
                val p3 = p[minOf(p.size - 1, i + 1)]
                path.cubicTo(p1.x + (p2.x - p0.x) * k, p1.y + (p2.y - p0.y) * k,
                    p2.x - (p3.x - p1.x) * k, p2.y - (p3.y - p1.y) * k, p2.x, p2.y)
            } else {
                path.lineTo(p[i].x, p[i].y)
            }
        }
        paint.style = Paint.Style.STROKE
        paint.color = set.color
        paint.strokeWidth = set.lineWidth * dp
        canvas.drawPath(path, paint)
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.CENTER
        set.entries.forEachIndexed { i, e ->
            if (set.drawCircles) {
                paint.color = set.circleColor
                canvas.drawCircle(p[i].x, p[i].y, 4 * dp, paint)
                if (set.drawCircleHole) {
                    paint.color = Color.WHITE
                    canvas.drawCircle(p[i].x, p[i].y, 2 * dp, paint)
                }
            }
            if (set.drawValues) {
                paint.color = set.color
                canvas.drawText(label(e.y), p[i].x, p[i].y - 6 * dp, paint)
            }
        }
    }

    /** The axis's fixed bounds, or else the bounds of the data drawn against it. */
    private fun yRange(axis: YAxis, sets: List<LineDataSet>): Pair<Float, Float> {
        val dependency = if (axis === axisLeft) YAxis.AxisDependency.LEFT else YAxis.AxisDependency.RIGHT
        val ys = sets.filter { it.axisDependency == dependency }.flatMap { it.entries }.map { it.y }
        val min = if (axis.axisMinimum.isNaN()) ys.minOrNull() ?: 0f else axis.axisMinimum
        var max = if (axis.axisMaximum.isNaN()) ys.maxOrNull() ?: 1f else axis.axisMaximum
        if (max <= min) max = min + 1f
        return min to max
    }

    private fun label(v: Float) = if (v == Math.round(v).toFloat()) Math.round(v).toString() else "%.1f".format(v)
}
