// Stand-in for the chart data classes (com.github.mikephil.charting.data) that XFreeLineChart
// bundles, which cannot be had here: entries, one line's data set with its drawing settings, and
// the line data a chart shows.
package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import kotlin.math.abs

class Entry(val x: Float, val y: Float)

class LineDataSet(val entries: MutableList<Entry>, val label: String) : ILineDataSet {
    enum class Mode { LINEAR, CUBIC_BEZIER }

    var color = Color.BLUE
    var lineWidth = 1f
    var circleColor = Color.BLUE
    var mode = Mode.LINEAR
    var cubicIntensity = 0.2f
    var axisDependency = YAxis.AxisDependency.LEFT
    var drawValues = true
        private set
    var drawCircles = true
        private set
    var drawCircleHole = true
        private set

    override val entryCount get() = entries.size

    fun setDrawValues(enabled: Boolean) {
        drawValues = enabled
    }

    fun setDrawCircles(enabled: Boolean) {
        drawCircles = enabled
    }

    fun setDrawCircleHole(enabled: Boolean) {
        drawCircleHole = enabled
    }

    /** Keeps the entries ordered by x. */
    fun addEntry(e: Entry): Boolean {
        var i = entries.size
        while (i > 0 && entries[i - 1].x > e.x) i--
        entries.add(i, e)
        return true
    }
}

class LineData(vararg dataSets: LineDataSet) {
    val dataSets = dataSets.toList()

    fun getDataSetByIndex(index: Int): LineDataSet? = dataSets.getOrNull(index)

    fun addEntry(e: Entry, dataSetIndex: Int) {
        getDataSetByIndex(dataSetIndex)?.addEntry(e)
    }

    /** Removes the entry whose x is nearest to xValue. */
    fun removeEntry(xValue: Float, dataSetIndex: Int): Boolean {
        val set = getDataSetByIndex(dataSetIndex) ?: return false
        val nearest = set.entries.minByOrNull { abs(it.x - xValue) } ?: return false
        return set.entries.remove(nearest)
    }
}
