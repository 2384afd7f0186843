/*
 * Renders a dashboard result as a vertical stacked bar chart, with its title, an icon and a tap
 * marker. setupChart applies fixed styling to the chart, axes and legend. bindChartData runs for
 * each result: it sizes the container, installs the bar data, and picks the bar width and visible
 * range from the number of x labels. Error and null results only set the text the chart draws when
 * it has no data, replacing the no data found default from setupChart. Both paths end by notifying
 * the chart and invalidating it so the changes redraw.
 */
package com.caltedor.android.custom.customviews.chartviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.caltedor.android.R
import com.caltedor.android.model.dashboard.ChartHeight
import com.caltedor.android.model.dashboard.ChartViewData
import com.caltedor.android.model.dashboard.StackedBarChartData
import com.caltedor.android.model.exceptions.ChartException
import com.caltedor.android.view.dashboard.DashboardChartMarker
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import app.event.ErrorResult
import app.event.SuccessResult
import kotlinx.android.synthetic.main.layout_item_stacked_bar_chart.view.*

class CustomStackedBarChartView : FrameLayout {

    private val baseWidth = 1f
    private val axisOffset = 8f
    private val labelOffset = 30f
    // Half a unit of padding: it is the x-axis minimum and is also added to the data's
    // xAxisMaximum, so an xAxisMaximum of 3 gives an axis from 0.5 to 3.5.
    private val xAxisSpacing = 0.5f
    private val animationDuration = 700
    // The bar width is built from baseWidth and these spacing values as baseWidth −
    // (n·barSpacingRatio + leftSpacing) − (n·barSpacingStep + barSpacingOffset), which comes to
    // 0.95 − 0.015·n for n x labels.
    private val leftSpacing = 0.04f
    private val barSpacingRatio = 0.01f
    private val barSpacingOffset = 0.01f
    private val barSpacingStep = 0.005f


    // Built when the view is constructed, using the view's context; setupChart attaches it as the
    // chart's marker.
    private val chartMarker = DashboardChartMarker(
        context,
        R.layout.layout_dashboard_chart_marker_view
    )

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {

        LayoutInflater.from(context)
            .inflate(R.layout.layout_item_stacked_bar_chart, this, true)
    }

    fun bindChartData(chartData: ChartViewData) {

        titleTv.text = chartData.chartSettings.title

        val chartResult = chartData.chartResult

        when (chartResult) {

            is SuccessResult -> {
                val barChartData = chartResult.data as StackedBarChartData

                val layoutParams = container.layoutParams
                // The height comes from the data's ChartHeight, resolved against the context
                // inside the ChartHeight scope, and the params are assigned back so the layout
                // picks up the new size.
                layoutParams.height = with(ChartHeight) { barChartData.chartHeight.getSize(context) }
                container.layoutParams = layoutParams

                // Empty data sets only get the no data found text; the axes and data are left
                // untouched.
                if (barChartData.barData.dataSets.isEmpty()) {

                    barChart.setNoDataText(context.getString(R.string.no_chart_data_found))

                } else {

                    barChart.legend.isEnabled = barChartData.enableLegend
                    barChart.xAxis.axisMaximum = barChartData.xAxisMaximum + xAxisSpacing

                    barChart.xAxis.valueFormatter = IndexAxisValueFormatter(barChartData.xAxisValues)

                    val barCount = barChartData.xAxisValues.size

                    // The data is installed before barData.barWidth is set because barData is read
                    // back from the chart. For example, 4 labels give 1 − 0.08 − 0.03 = 0.89 and
                    // 10 labels give 1 − 0.14 − 0.06 = 0.80.
                    barChart.data = barChartData.barData
                    // Bars get narrower as their count grows
                    barChart.barData.barWidth =
                        baseWidth - ((barCount * barSpacingRatio) + leftSpacing) - ((barCount * barSpacingStep) + barSpacingOffset)

                    // With more than five labels, only a five-unit window of the x-axis is visible
                    // at once. With five or fewer, setFitBars pads the axis by half a bar width on
                    // each side so the edge bars are not clipped.
                    if (barCount > 5) {
                        barChart.setVisibleXRangeMaximum(5f)
                    } else {
                        barChart.setFitBars(true)
                    }

                    // Adds 10 of extra offset above and below the chart content.
                    barChart.setExtraOffsets(0f, 10f, 0f, 10f)

                    barChart.notifyDataSetChanged()
                    barChart.invalidate()
                }
            }

            is ErrorResult -> barChart.setNoDataText(
                ChartException.getErrorMessage(
                    chartResult.exception,
                    context
                )
            )

            // A null result means the data is still loading.
            null -> barChart.setNoDataText(context.getString(R.string.loading_chart_data))
        }

        barChart.notifyDataSetChanged()
        barChart.invalidate()
    }

    fun setupChart() {

        icChart.setImageResource(R.drawable.ic_chart_stacked)

        with(barChart) {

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

            // The 700 ms grow-in animation starts only when setup runs, not on each bind.
            animateY(animationDuration)
        }

        val xAxis = barChart.xAxis

        xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            // This minimum pairs with the + xAxisSpacing in bindChartData to pad both ends by half
            // a unit; spaceMax adds one more unit of room after the last value.
            axisMinimum = xAxisSpacing
            spaceMax = baseWidth
            yOffset = axisOffset
            textColor = ContextCompat.getColor(context, R.color.default_text_color)
            // labelOffset is used as the label rotation angle, so x labels are drawn tilted by 30
            // degrees.
            labelRotationAngle = labelOffset
            setDrawGridLines(false)
        }

        val leftAxis = barChart.axisLeft

        leftAxis.apply {
            textColor = ContextCompat.getColor(context, R.color.default_text_color)
            // Values start at zero, so stacks rise from a zero baseline whatever the data's lowest
            // value.
            axisMinimum = 0f
            setDrawAxisLine(false)
        }

        val legend = barChart.legend

        // The legend sits below the chart and is left aligned, with its entries stacked vertically
        // and long text wrapping.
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
