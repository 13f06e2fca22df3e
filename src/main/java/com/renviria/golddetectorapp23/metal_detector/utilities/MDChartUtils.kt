/*
 * Sets up line charts in two separate steps. One builds an empty, styled dataset plotted against
 * the right Y axis; the other configures a chart's touch, zoom, legend and axes. The two fit
 * together only because the dataset depends on the right axis, which is the axis the chart setup
 * keeps visible and fixes to 0..610. The dataset starts with no entries, so the caller must add
 * points and attach it to the chart.
 */
package com.renviria.golddetectorapp23.metal_detector.utilities

import android.graphics.Color

import com.acorn.xfreechart.library.XFreeLineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet

class MDChartUtils {
    companion object {

        fun createDatasetForLineChart(label: String, lineColor: Int): LineDataSet {
            val values = ArrayList<Entry>()
            val dataSet = LineDataSet(values, label)
            dataSet.color = lineColor
            dataSet.lineWidth = 2f
            dataSet.setDrawValues(false)
            dataSet.circleColor = Color.BLACK
            dataSet.setDrawCircleHole(false)
            dataSet.setDrawCircles(false)
            dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
            dataSet.cubicIntensity = 1f
            // Ties the line to the right axis, the only axis initializeLineChart keeps enabled and
            // gives a fixed range.
            dataSet.axisDependency = YAxis.AxisDependency.RIGHT

            return dataSet
        }

        fun initializeLineChart(lineChart: XFreeLineChart) {
            lineChart.description = null

            lineChart.setNoDataText("No data yet.")

            lineChart.setTouchEnabled(true)

            lineChart.isDragEnabled = true
            lineChart.setScaleEnabled(true)

            lineChart.setPinchZoom(true)

            lineChart.clear()
            // Limits the view to at most 100 X units at a time; wider data is reached by dragging.
            lineChart.setVisibleXRangeMaximum(100f)

            val legend = lineChart.legend
            legend.isEnabled = false

            val xAxis = lineChart.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            // Forcing the count gives exactly 10 evenly spaced labels, whatever the data range.
            xAxis.setLabelCount(10, true)
            xAxis.setDrawGridLines(false)

            val y1 = lineChart.axisRight
            // The left axis is hidden, so the right axis alone shows the values of datasets from
            // createDatasetForLineChart.
            lineChart.axisLeft.isEnabled = false
            lineChart.axisLeft.setDrawGridLines(false)

            // The range is fixed, not fitted to the data; 610 sits just above
            // MDConstants.ALARM_LEVEL_MAX (600).
            y1.axisMaximum = 610f
            y1.axisMinimum = 0f
            y1.textColor = Color.BLACK
            y1.setDrawGridLines(false)
            y1.setDrawLimitLinesBehindData(true)
        }

    }
}
