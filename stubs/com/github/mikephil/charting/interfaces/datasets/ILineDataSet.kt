// Stand-in for the line data set interface (com.github.mikephil.charting.interfaces.datasets) that
// XFreeLineChart bundles, which cannot be had here.
package com.github.mikephil.charting.interfaces.datasets

interface ILineDataSet {
    val entryCount: Int
}
