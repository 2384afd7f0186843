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

/**
 * Grouped bar chart card built on RoundedBarChart, with grouped layout when there is more than one
 * data set.
 */
class CustomGroupedBarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * The x range allotted to one group of bars. It is passed to the x axis as its granularity in
     * setupChart and used to derive barWidth.
     */
    private var availableWidth = 1f

    private val labelOffset = 8f
    private val labelRotation = 30f
    private val groupPadding = 0.04f
    private val barWidthRatio = 0.010f
    private val barSpacingBase = 0.01f
    private val barSpacingRatio = 0.005f

    private val animationDuration = 700
    /**
     * The marker is created once per view and reused across rebinds.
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
                // The no-data text is shown only when both the bar data and the group count are
                // empty.
                if (data.groupedBarData.i.isEmpty() && dataGroupCount == 0) {
                    findViewById<RoundedBarChart>(R.id.barChart).setNoDataText(
                        context.getString(R.string.no_chart_data_found)
                    )
                } else {
                    findViewById<RoundedBarChart>(R.id.barChart)
                        .legend
                        .a = data.enableLegend
                    findViewById<RoundedBarChart>(R.id.barChart)
                        .setData(data.groupedBarData)
                    findViewById<RoundedBarChart>(R.id.barChart).xAxis
                        .run {
                            j(kf.b_2(data.xAxisValues))
                        }
                    if (dataGroupCount > 1) {
                        // Spacing grows with the number of x values. For 4 values and 3 groups:
                        // groupSpace = 0.04 + 0.04 = 0.08, barSpace = 0.01 + 0.02 = 0.03, barWidth
                        // = (1 - 0.08) / 3 - 0.03, which is about 0.277.
                        val groupSpace = groupPadding + (barWidthRatio * xAxisValuesSize)
                        val barSpace = barSpacingBase + (barSpacingRatio * xAxisValuesSize)
                        val barWidth = (availableWidth - groupSpace) / dataGroupCount - barSpace
                        // The bar width must be set before the group width is computed and the
                        // bars are grouped, because both steps use it.
                        findViewById<RoundedBarChart>(R.id.barChart)
                            .barData
                            .j = barWidth
                        val groupWidth =
                            findViewById<RoundedBarChart>(R.id.barChart)
                                .barData
                                .k(groupSpace, barSpace)
                        // The axis maximum is set to the total width of all groups, starting from
                        // 0, so every group fits in the visible range.
                        findViewById<RoundedBarChart>(R.id.barChart).xAxis
                            .g(0f + (groupWidth * xAxisValuesSize))
                        findViewById<RoundedBarChart>(R.id.barChart)
                            .barData
                            .l(0f, groupSpace, barSpace)
                    } else {
                        findViewById<RoundedBarChart>(R.id.barChart).barData.j =
                            0.3f
                        findViewById<RoundedBarChart>(R.id.barChart).xAxis.u =
                            false

                        // The single-set layout pads one unit on each side of the x range (-1 to
                        // values + 1), so the edge bars are not clipped.
                        findViewById<RoundedBarChart>(R.id.barChart).xAxis.run {
                            u = false
                            h(-1f)
                            g(1f + xAxisValuesSize)
                        }

                        findViewById<RoundedBarChart>(R.id.barChart).axisLeft.h(0f)

                        // With more than 5 x values, only 5 are visible at once and the rest are
                        // reached by scrolling. With 5 or fewer, the bars are fitted to the view.
                        if (xAxisValuesSize > 5) {
                            findViewById<RoundedBarChart>(R.id.barChart)
                                .setVisibleXRangeMaximum(5f)
                        } else
                            findViewById<RoundedBarChart>(R.id.barChart)
                                .setFitBars(true)
                        findViewById<RoundedBarChart>(R.id.barChart)
                            .p(0f, 10f, 0f, 10f)
                        findViewById<RoundedBarChart>(R.id.barChart).o()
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
        // This runs for every result kind, so the error and loading texts are also redrawn.
        findViewById<RoundedBarChart>(R.id.barChart).o()
        findViewById<RoundedBarChart>(R.id.barChart).invalidate()
    }

    fun setupChart() {
        findViewById<AppCompatImageView>(R.id.icChart)
            .setImageResource(R.drawable.ic_chart_bar)
        findViewById<RoundedBarChart>(R.id.barChart).run {
            description.a = false
            axisRight.a = false

            setMarker(marker)
            setDrawBarShadow(false)
            setDrawGridBackground(false)
            setPinchZoom(false)
            setScaleEnabled(false)
            setNoDataText(context.getString(R.string.no_chart_data_found))
            setNoDataTextColor(
                r2.b_2.b(context, R.color.colorAccent)
            )
            setNoDataTextTypeface(
                s2.e_2.c(context, R.font.montserrat_light)
            )

            f(animationDuration)

        }

        findViewById<RoundedBarChart>(R.id.barChart).xAxis.run {
            // Axis setup runs once. bindChartData later overrides the range, and in the single-set
            // case hides the grid lines.
            H = 2
            i(availableWidth)
            a(labelOffset)
            e = r2.b_2.b(context, R.color.default_text_color)
            h(0f)
            G = labelRotation
            u = true
        }
        findViewById<RoundedBarChart>(R.id.barChart).axisLeft.run {
            e = r2.b_2.b(context, R.color.default_text_color)
            h(0f)
            r = false
        }

        findViewById<RoundedBarChart>(R.id.barChart).legend.run {
            h = 3
            g = 2
            i = 1
            v = true
            p = 4f
            o = 6f
            e = r2.b_2.b(context, R.color.default_text_color)
            j = false
        }
    }


}
