// Stand-in for the chart components (com.github.mikephil.charting.components) that XFreeLineChart
// bundles, which cannot be had here: the axis and legend settings the chart keeps and draws with.
package com.github.mikephil.charting.components

import android.graphics.Color

open class AxisBase {
    var isEnabled = true
    var textColor = Color.DKGRAY
    var drawGridLines = true
        private set

    fun setDrawGridLines(enabled: Boolean) {
        drawGridLines = enabled
    }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { BOTTOM }

    var position = XAxisPosition.BOTTOM
    var labelCount = 6
        private set

    /** The stand-in always spaces labels evenly over the visible range, as force = true asks. */
    fun setLabelCount(count: Int, force: Boolean) {
        labelCount = count
    }
}

class YAxis : AxisBase() {
    enum class AxisDependency { LEFT, RIGHT }

    /** NaN: taken from the data. */
    var axisMinimum = Float.NaN
    var axisMaximum = Float.NaN
    var drawLimitLinesBehindData = false
        private set

    fun setDrawLimitLinesBehindData(enabled: Boolean) {
        drawLimitLinesBehindData = enabled
    }
}

class Legend {
    var isEnabled = true
}
