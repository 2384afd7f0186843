/*
 * Chart model for prebuilt LineData with x-axis labels, an x-axis maximum, a legend flag and a
 * height it keeps as its own field, under type code 2.
 */
package com.caltedor.android.model.dashboard

import java.util.ArrayList

import com.github.mikephil.charting.data.LineData

class LineChartData(
    id: String,
    val label: String?,
    val xAxisMaximum: Float,
    val lineData: LineData,
    val xAxisValues: ArrayList<String>,
    val enableLegend: Boolean,
    val height: ChartHeight = ChartHeight.Default,
) : BaseChartData(id, type = 2) {

}
