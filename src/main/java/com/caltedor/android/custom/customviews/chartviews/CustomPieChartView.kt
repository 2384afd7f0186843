/*
 * Shows a pie chart card: initChart sets the chart's look once, and bindChartData sets the title
 * and, by the result's kind, either the chart data or the message the chart shows when it has
 * none. The chart is found by id on each call, so both methods need the layout inflated in init.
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
import com.caltedor.android.model.dashboard.PieChartData
import com.caltedor.android.model.exceptions.ChartException
import com.github.mikephil.charting.charts.PieChart

/** Pie chart card: the chart's title over its slices. */
class CustomPieChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_item_pie_chart, this, true)
    }

    fun initChart() {
        findViewById<PieChart>(R.id.pieChart).run {
            description.isEnabled = false
            setDrawHoleEnabled(true)
            // The hole's radius as a percentage of the pie's, so the slices form a ring.
            setHoleRadius(50f)
            setNoDataText(context.getString(R.string.no_chart_data_found))
            animateY(700)
        }
    }

    fun bindChartData(chartData: ChartViewData) {
        findViewById<TextView>(R.id.titleTv).text = chartData.chartSettings.title
        val chart = findViewById<PieChart>(R.id.pieChart)
        when (val result = chartData.chartResult) {
            is SuccessResult -> {
                val data = result.data as PieChartData
                // A result with no data sets leaves the chart's current data as it is and only
                // sets the empty message.
                if (data.data.dataSets.isEmpty()) {
                    chart.setNoDataText(context.getString(R.string.no_chart_data_found))
                } else {
                    chart.legend.isEnabled = data.enableLegend
                    chart.data = data.data
                }
            }
            is ErrorResult -> chart.setNoDataText(ChartException.getErrorMessage(result.exception, context))
            null -> chart.setNoDataText(context.getString(R.string.loading_chart_data))
        }
        // Both calls make the chart recompute and redraw, whichever branch ran.
        chart.notifyDataSetChanged()
        chart.invalidate()
    }
}
