/*
 * Stacked bar chart record holding BarData, x-axis labels and maximum, and a legend flag; height
 * defaults to ChartHeight.Default and is passed on.
 */
package com.caltedor.android.model.dashboard

import com.github.mikephil.charting.data.BarData

class StackedBarChartData(
    id: String,
    val label: String?,
    val xAxisMaximum: Float,
    val barData: BarData,
    val xAxisValues: ArrayList<String>,
    val enableLegend: Boolean,
    chartHeight: ChartHeight = ChartHeight.Default
) : BaseChartData(id, 4, chartHeight)
