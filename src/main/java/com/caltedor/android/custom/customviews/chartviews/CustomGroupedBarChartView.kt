/*
 * Draws a grouped or single-series bar chart on a RoundedBarChart from MPAndroidChart. setupChart
 * applies fixed styling (marker, axes, legend, no zoom, an entry animation), and bindChartData
 * relies on its defaults, such as centred x labels and an x-axis minimum of 0. For a successful
 * result, bindChartData either sizes several bar groups so each fills exactly one x unit, or uses
 * a fixed bar width with padded axes for a single group. Error and loading results only change the
 * chart's no-data text, and the chart is refreshed at the end of every bind.
 */
package com.caltedor.android.custom.customviews.chartviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.event.ErrorResult
import app.event.SuccessResult
import com.caltedor.android.R
import com.caltedor.android.model.dashboard.ChartViewData
import com.caltedor.android.model.dashboard.GroupedBarChartData
import com.caltedor.android.model.exceptions.ChartException
import com.caltedor.android.view.dashboard.DashboardChartMarker
import com.caltedor.android.view.dashboard.customcharts.RoundedBarChart
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

class CustomGroupedBarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * The x-axis width one group of bars fills; setupChart also uses it as the x-axis granularity,
     * so each group gets one label.
     */
    private var availableWidth = 1f

    private val labelOffset = 8f
    private val labelRotation = 30f
    private val groupPadding = 0.04f
    /**
     * These ratios scale the gaps with the number of x values, so more categories give wider gaps
     * between groups and between bars.
     */
    private val barWidthRatio = 0.010f
    private val barSpacingBase = 0.01f
    private val barSpacingRatio = 0.005f

    private val animationDuration = 700
    /**
     * A single marker instance, created with the view and attached to the chart in setupChart.
     */
    private val marker = DashboardChartMarker(context, R.layout.layout_dashboard_chart_marker_view)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_item_bar_chart, this, true)
    }

    fun bindChartData(chartData: ChartViewData) {
        findViewById<TextView>(R.id.titleTv).text =
            chartData.chartSettings.title

        when (val result = chartData.chartResult) {
            is SuccessResult -> {
                val data = result.data as GroupedBarChartData
                val dataGroupCount = data.groupCount
                val xAxisValuesSize = data.xAxisValues.size
                // The no-data text is shown only when there are no data sets and the group count
                // is also zero; any other combination goes on to draw.
                if (data.groupedBarData.dataSets.isEmpty() && dataGroupCount == 0) {
                    findViewById<RoundedBarChart>(R.id.barChart).setNoDataText(
                        context.getString(R.string.no_chart_data_found)
                    )
                } else {
                    findViewById<RoundedBarChart>(R.id.barChart)
                        .legend
                        .isEnabled = data.enableLegend
                    // The data must be set first, because every later barData access reads the
                    // object passed in here.
                    findViewById<RoundedBarChart>(R.id.barChart)
                        .setData(data.groupedBarData)
                    findViewById<RoundedBarChart>(R.id.barChart).xAxis
                        .run {
                            valueFormatter = IndexAxisValueFormatter(data.xAxisValues)
                        }
                    if (dataGroupCount > 1) {
                        // Sizes are chosen so that groupSpace + groupCount × (barWidth + barSpace)
                        // = availableWidth. Example with 3 groups and 4 x values: groupSpace =
                        // 0.04 + 0.01 × 4 = 0.08, barSpace = 0.01 + 0.005 × 4 = 0.03, and barWidth
                        // = (1 − 0.08) / 3 − 0.03 ≈ 0.277, so each group is 1.0 wide and the axis
                        // ends at 4.
                        val groupSpace = groupPadding + (barWidthRatio * xAxisValuesSize)
                        val barSpace = barSpacingBase + (barSpacingRatio * xAxisValuesSize)
                        val barWidth = (availableWidth - groupSpace) / dataGroupCount - barSpace
                        findViewById<RoundedBarChart>(R.id.barChart)
                            .barData
                            .barWidth = barWidth
                        // getGroupWidth and groupBars both use the bar width, so it has to be
                        // assigned before either is called.
                        val groupWidth =
                            findViewById<RoundedBarChart>(R.id.barChart)
                                .barData
                                .getGroupWidth(groupSpace, barSpace)
                        findViewById<RoundedBarChart>(R.id.barChart).xAxis
                            .setAxisMaximum(0f + (groupWidth * xAxisValuesSize))
                        // Groups are laid out from x = 0, which matches the axis minimum that
                        // setupChart sets; the centred labels then sit under each group.
                        findViewById<RoundedBarChart>(R.id.barChart)
                            .barData
                            .groupBars(0f, groupSpace, barSpace)
                    } else {
                        // A single series keeps a fixed 0.3 bar width and turns off the label
                        // centring that setupChart turned on; centring is switched back on only in
                        // setupChart.
                        findViewById<RoundedBarChart>(R.id.barChart).barData.barWidth =
                            0.3f
                        findViewById<RoundedBarChart>(R.id.barChart).xAxis.setCenterAxisLabels(
                            false)

                        findViewById<RoundedBarChart>(R.id.barChart).xAxis.run {
                            setCenterAxisLabels(false)
                            // One unit of padding on each side: with 4 x values the axis runs from
                            // -1 to 5.
                            axisMinimum = -1f
                            axisMaximum = 1f + xAxisValuesSize
                        }

                        findViewById<RoundedBarChart>(R.id.barChart).axisLeft.axisMinimum = 0f

                        // With more than five categories the viewport shows at most five x units
                        // at once; with five or fewer, the chart fits all bars into view.
                        if (xAxisValuesSize > 5) {
                            findViewById<RoundedBarChart>(R.id.barChart)
                                .setVisibleXRangeMaximum(5f)
                        } else
                            findViewById<RoundedBarChart>(R.id.barChart)
                                .setFitBars(true)
                        findViewById<RoundedBarChart>(R.id.barChart)
                            .setExtraOffsets(0f, 10f, 0f, 10f)
                        findViewById<RoundedBarChart>(R.id.barChart).notifyDataSetChanged()
                        findViewById<RoundedBarChart>(R.id.barChart).invalidate()
                    }
                }
            }
            is ErrorResult -> {
                findViewById<RoundedBarChart>(R.id.barChart).setNoDataText(
                    ChartException.getErrorMessage(result.exception, context)
                )
            }
            null -> findViewById<RoundedBarChart>(R.id.barChart).setNoDataText(
                context.getString(R.string.loading_chart_data)
            )
        }
        // Runs for every result, errors and loading included, so a changed no-data text is
        // redrawn.
        findViewById<RoundedBarChart>(R.id.barChart).notifyDataSetChanged()
        findViewById<RoundedBarChart>(R.id.barChart).invalidate()
    }

    /**
     * Sets the fixed look of the chart; bindChartData overrides the x-axis minimum and label
     * centring for single-series data.
     */
    fun setupChart() {
        findViewById<AppCompatImageView>(R.id.icChart)
            .setImageResource(R.drawable.ic_chart_bar)
        findViewById<RoundedBarChart>(R.id.barChart).run {
            description.isEnabled = false
            axisRight.isEnabled = false

            setMarker(marker)
            setDrawBarShadow(false)
            setDrawGridBackground(false)
            setPinchZoom(false)
            setScaleEnabled(false)
            setNoDataText(context.getString(R.string.no_chart_data_found))
            setNoDataTextColor(
                ContextCompat.getColor(context, R.color.colorAccent)
            )
            setNoDataTextTypeface(
                ResourcesCompat.getFont(context, R.font.montserrat_light)
            )

            // The 700 ms vertical animation is started here, at setup time, not when data is
            // bound.
            animateY(animationDuration)

        }

        findViewById<RoundedBarChart>(R.id.barChart).xAxis.run {
            position = XAxis.XAxisPosition.BOTTOM
            granularity = availableWidth
            yOffset = labelOffset
            textColor = ContextCompat.getColor(context, R.color.default_text_color)
            axisMinimum = 0f
            labelRotationAngle = labelRotation
            // Centred labels suit grouped bars, and the single-series path in bindChartData turns
            // them off.
            setCenterAxisLabels(true)
        }
        findViewById<RoundedBarChart>(R.id.barChart).axisLeft.run {
            textColor = ContextCompat.getColor(context, R.color.default_text_color)
            axisMinimum = 0f
            setDrawAxisLine(false)
        }

        // The legend sits below the chart, left-aligned, one entry per line with word wrap;
        // bindChartData decides from each successful result whether it is shown at all.
        findViewById<RoundedBarChart>(R.id.barChart).legend.run {
            verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            orientation = Legend.LegendOrientation.VERTICAL
            horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            setWordWrapEnabled(true)
            formSize = 4f
            formToTextSpace = 6f
            textColor = ContextCompat.getColor(context, R.color.default_text_color)
            setDrawInside(false)
        }
    }


}
