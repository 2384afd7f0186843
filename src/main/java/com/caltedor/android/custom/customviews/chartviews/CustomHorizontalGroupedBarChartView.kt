/*
 * Shows grouped bar chart results in a titled card with horizontal bars. initChart fixes the
 * chart's look once; bindChartData then sets the title and, depending on the result, either loads
 * the bars or shows a message. With more than one group the bars of each x value sit side by side,
 * spaced by groupSpace and barSpace; with one group the bars get a fixed width and the axis is
 * fitted to them.
 */
package com.caltedor.android.custom.customviews.chartviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.event.ErrorResult
import app.event.SuccessResult
import com.caltedor.android.R
import com.caltedor.android.model.dashboard.ChartViewData
import com.caltedor.android.model.dashboard.GroupedBarChartData
import com.caltedor.android.model.exceptions.ChartException
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

/**
 * Horizontal bar chart card; with more than one data set the bars of one x value stand side by
 * side as a group.
 */
class CustomHorizontalGroupedBarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val groupSpace = 0.08f
    private val barSpace = 0.02f

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_item_hbar_chart, this, true)
    }

    fun initChart() {
        findViewById<HorizontalBarChart>(R.id.hBarChart).run {
            description.isEnabled = false
            axisRight.isEnabled = false
            setDrawBarShadow(false)
            setDrawGridBackground(false)
            setPinchZoom(false)
            setScaleEnabled(false)
            setNoDataText(context.getString(R.string.no_chart_data_found))
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.granularity = 1f
            axisLeft.axisMinimum = 0f
            animateY(700)
        }
    }

    fun bindChartData(chartData: ChartViewData) {
        findViewById<TextView>(R.id.titleTv).text = chartData.chartSettings.title
        val chart = findViewById<HorizontalBarChart>(R.id.hBarChart)
        when (val result = chartData.chartResult) {
            is SuccessResult -> {
                val data = result.data as GroupedBarChartData
                // The result counts as empty only when there are no data sets and the group count
                // is zero; any other data is bound.
                if (data.groupedBarData.dataSets.isEmpty() && data.groupCount == 0) {
                    chart.setNoDataText(context.getString(R.string.no_chart_data_found))
                } else {
                    chart.legend.isEnabled = data.enableLegend
                    chart.data = data.groupedBarData
                    chart.xAxis.valueFormatter = IndexAxisValueFormatter(data.xAxisValues)
                    if (data.groupCount > 1) {
                        // Each group fills one unit of the x axis: its bars share what the spaces
                        // leave.
                        chart.barData.barWidth = (1f - groupSpace) / data.groupCount - barSpace
                        // Labels are centred under each group rather than placed at its start.
                        chart.xAxis.setCenterAxisLabels(true)
                        chart.xAxis.axisMinimum = 0f
                        // Example with two groups and two data sets: bar width (1 − 0.08) / 2 −
                        // 0.02 = 0.44, group width 2 × (0.44 + 0.02) + 0.08 = 1, so five x values
                        // give an axis maximum of 5.
                        chart.xAxis.axisMaximum = chart.barData.getGroupWidth(groupSpace, barSpace) * data.xAxisValues.size
                        // groupBars lays the bars out from x 0 using the bar width set above, so
                        // that width has to be set first.
                        chart.barData.groupBars(0f, groupSpace, barSpace)
                    } else {
                        chart.barData.barWidth = 0.3f
                        chart.xAxis.setCenterAxisLabels(false)
                        // setFitBars pads the axis so the first and last bars are not cut off.
                        chart.setFitBars(true)
                    }
                }
            }
            is ErrorResult -> chart.setNoDataText(ChartException.getErrorMessage(result.exception, context))
            // A null result means the data is still loading.
            null -> chart.setNoDataText(context.getString(R.string.loading_chart_data))
        }
        // Every branch ends here: the chart recalculates from its current data and redraws, so a
        // message or new bars show at once.
        chart.notifyDataSetChanged()
        chart.invalidate()
    }
}
