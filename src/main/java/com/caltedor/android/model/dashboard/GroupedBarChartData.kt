/*
 * Chart model that wraps prebuilt BarData with its group count, x-axis labels and legend flag, and
 * passes type code 4 and the chosen height to BaseChartData.
 */
package com.caltedor.android.model.dashboard

import java.util.ArrayList

import com.github.mikephil.charting.data.BarData

class GroupedBarChartData(
    id: String,
    val chartTitle: String?,
    val groupedBarData: BarData,
    val groupCount: Int,
    val xAxisValues: ArrayList<String>,
    val enableLegend: Boolean,
    chartHeight: ChartHeight = ChartHeight.Default
) : BaseChartData(
    id,
    type = 4,
    chartHeight = chartHeight
) {

}
