/*
 * Shows line chart results in a titled card. initChart sets the chart's look once. bindChartData
 * then sets the title and either loads the lines or shows a message, depending on whether the
 * result succeeded, failed or has not arrived yet.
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
import com.caltedor.android.model.dashboard.LineChartData
import com.caltedor.android.model.exceptions.ChartException
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

/** Line chart card: the chart's title over its lines, one x label per value. */
class CustomLineChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_item_line_chart, this, true)
    }

    /**
     * Zoom and scaling are off, the right axis is hidden, the y axis starts at 0, and the lines
     * animate in along y over 700 ms.
     */
    fun initChart() {
        findViewById<LineChart>(R.id.lineChart).run {
            description.isEnabled = false
            axisRight.isEnabled = false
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
        val chart = findViewById<LineChart>(R.id.lineChart)
        when (val result = chartData.chartResult) {
            is SuccessResult -> {
                val data = result.data as LineChartData
                // A successful result with no data sets changes only the message text.
                if (data.lineData.dataSets.isEmpty()) {
                    chart.setNoDataText(context.getString(R.string.no_chart_data_found))
                } else {
                    chart.legend.isEnabled = data.enableLegend
                    chart.data = data.lineData
                    // Granularity 1 from initChart gives one label per whole x value, which
                    // IndexAxisValueFormatter takes from xAxisValues by index; the axis end comes
                    // from the data.
                    chart.xAxis.valueFormatter = IndexAxisValueFormatter(data.xAxisValues)
                    chart.xAxis.axisMaximum = data.xAxisMaximum
                }
            }
            is ErrorResult -> chart.setNoDataText(ChartException.getErrorMessage(result.exception, context))
            // A null result stands for data that is still loading.
            null -> chart.setNoDataText(context.getString(R.string.loading_chart_data))
        }
        // Runs for every result: the chart recalculates from its data and redraws.
        chart.notifyDataSetChanged()
        chart.invalidate()
    }
}
