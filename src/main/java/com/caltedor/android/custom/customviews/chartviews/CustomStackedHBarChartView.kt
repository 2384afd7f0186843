/*
 * Renders a dashboard result as a stacked bar chart in a horizontal bar layout, with its title, an
 * icon and a tap marker. setupChart applies fixed styling to the chart, axes and legend, and
 * bindChartData installs each result's bar data with a fixed bar width. Error and null results
 * only change the text shown when the chart has no data. Unlike the vertical variant, it does not
 * resize its container or limit the visible range, and it calls setFitBars on every bind before
 * notifying and invalidating the chart.
 */
package com.caltedor.android.custom.customviews.chartviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.caltedor.android.R
import com.caltedor.android.model.dashboard.ChartViewData
import com.caltedor.android.model.dashboard.StackedBarChartData
import com.caltedor.android.model.exceptions.ChartException
import com.caltedor.android.view.dashboard.DashboardChartMarker
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import app.event.ErrorResult
import app.event.SuccessResult
import kotlinx.android.synthetic.main.layout_item_hbar_chart.view.*

class CustomStackedHBarChartView : FrameLayout {

    private val baseWidth = 1f
    private val barWidth = 0.4f
    private val axisOffset = 8f
    private val labelOffset = 30f
    // Serves as the x-axis minimum and is added to xAxisMaximum, so an xAxisMaximum of 3 gives an
    // axis from 0.5 to 3.5.
    private val xAxisSpacing = 0.5f
    private val animationDuration = 700

    private val chartMarker = DashboardChartMarker(
        context,
        R.layout.layout_dashboard_chart_marker_view
    )

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {

        LayoutInflater.from(context)
            .inflate(R.layout.layout_item_hbar_chart, this, true)
    }


    fun bindChartData(chartData: ChartViewData) {

        titleTv.text = chartData.chartSettings.title

        val chartResult = chartData.chartResult

        when (chartResult) {

            is SuccessResult -> {
                val barChartData = chartResult.data as StackedBarChartData

                if (barChartData.barData.dataSets.isEmpty()) {

                    hBarChart.setNoDataText(context.getString(R.string.no_chart_data_found))

                } else {
                    hBarChart.xAxis.axisMaximum = barChartData.xAxisMaximum + xAxisSpacing
                    // The formatter maps each x position to the entry of xAxisValues at that
                    // index.
                    hBarChart.xAxis.valueFormatter = IndexAxisValueFormatter(barChartData.xAxisValues)
                    hBarChart.data = barChartData.barData
                    // The width is set after the data because barData is read back from the chart.
                    // It is a fraction of one x unit and stays at 0.4 whatever the label count.
                    hBarChart.barData.barWidth = barWidth
                }
            }

            is ErrorResult -> hBarChart.setNoDataText(
                ChartException.getErrorMessage(
                    chartResult.exception,
                    context
                )
            )

            null -> hBarChart.setNoDataText(context.getString(R.string.loading_chart_data))
        }

        // Runs on every branch, including error and loading, before the chart is told its data
        // changed and is redrawn.
        hBarChart.setFitBars(true)
        hBarChart.notifyDataSetChanged()
        hBarChart.invalidate()
    }

    fun setupChart() {

        icChart.setImageResource(R.drawable.ic_horizontal_stacked_bar_chart)

        with(hBarChart) {

            description.isEnabled = false
            axisRight.isEnabled = false

            marker = chartMarker

            setDrawBarShadow(false)
            setDrawGridBackground(false)
            setPinchZoom(false)
            setScaleEnabled(false)

            setNoDataText(context.getString(R.string.no_chart_data_found))
            setNoDataTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            setNoDataTextTypeface(ResourcesCompat.getFont(context, R.font.montserrat_light))

            // The 700 ms Y animation starts only when setup runs, not on each bind.
            animateY(animationDuration)
        }

        val xAxis = hBarChart.xAxis

        xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            axisMinimum = xAxisSpacing
            spaceMax = baseWidth
            yOffset = axisOffset
            textColor = ContextCompat.getColor(context, R.color.default_text_color)
            labelRotationAngle = labelOffset
            setDrawGridLines(false)
        }

        val leftAxis = hBarChart.axisLeft

        leftAxis.apply {
            // The left axis keeps a minimum width of 35 and draws no gridlines, whereas the
            // vertical chart keeps its gridlines and hides the axis line.
            minWidth = 35f
            textColor = ContextCompat.getColor(context, R.color.default_text_color)
            axisMinimum = 0f
            setDrawGridLines(false)
        }

        val legend = hBarChart.legend

        // The legend settings match the vertical chart: below the chart, left aligned, vertical
        // and wrapping, with 4-unit forms spaced 6 from their text.
        legend.apply {
            horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            orientation = Legend.LegendOrientation.VERTICAL
            setWordWrapEnabled(true)
            formSize = 4f
            formToTextSpace = 6f
            textColor = ContextCompat.getColor(context, R.color.default_text_color)
            setDrawInside(false)
        }
    }
}
