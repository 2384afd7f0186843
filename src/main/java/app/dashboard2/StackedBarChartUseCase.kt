/*
 * Converts one chart's series into MPAndroidChart stacked bar data. Each x key of the first series
 * becomes one bar, and each series becomes one segment of every bar. The instance keeps barCount
 * between calls. On any exception, execute returns an empty StackedBarChartData whose bar count is
 * the last successful count, or 5 before any success.
 */
package app.dashboard2

import app.base.AppDispatchers
import app.event.Mapping
import app.workflow.Logger
import com.caltedor.android.model.dashboard.BaseChartData
import com.caltedor.android.model.dashboard.ChartEntryExtra
import com.caltedor.android.model.dashboard.ChartHeight
import com.caltedor.android.model.dashboard.ParamProcessChartData
import com.caltedor.android.model.dashboard.SeriesData
import com.caltedor.android.model.dashboard.StackedBarChartData
import com.caltedor.android.model.dashboard.getColorHexForChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.StackedValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import kotlinx.coroutines.withContext

class StackedBarChartUseCase: Mapping<ParamProcessChartData, BaseChartData>() {

    /**
     * This count is written only on success, so a failed call reports whatever an earlier call on
     * this same instance left here.
     */
    private var barCount: Float = 5.0f

    /**
     * Builds a single BarDataSet in which the segment labels and colors follow series order.
     */
    private fun buildChart(labels: Array<String>,
                           list: ArrayList<BarEntry>, colorList: ArrayList<Int>): BarData {
        val dataSet = BarDataSet(list, "")
        dataSet.stackLabels = labels
        // With an empty color list the library's default colors are kept, because assigning an
        // empty list would leave no colors to draw with.
        if (colorList.isNotEmpty()) {
            dataSet.colors = colorList
        }
        dataSet.setDrawValues(false)
        val all = arrayListOf<IBarDataSet>()
        all.add(dataSet)
        val dataLab = BarData(all)
        // With drawWholeStack false, the formatter labels each segment separately, using an empty
        // suffix and one decimal place. Drawing values is switched off above, though.
        dataLab.setValueFormatter(
            StackedValueFormatter(
                false, "", 1
            )
        )
        return dataLab
    }

    override suspend fun execute(param: ParamProcessChartData) : BaseChartData  {
        return withContext(AppDispatchers.defaultDispatcher) {
            try {
                val seriesList = arrayListOf<SeriesData>()
                // If the top-level list is null or empty, seriesList stays empty, and
                // seriesList.first() below throws NoSuchElementException, which leads to the
                // fallback result.
                if (!param.chartData.listOfSeriesData.isNullOrEmpty()) {
                    // use the nested series of the first entry when it has any, else the top-level series
                    val seriesData = param.chartData.listOfSeriesData?.get(0)
                    val seriesDataList = seriesData?.listOfSeriesData
                    if (param.chartData.listOfSeriesData != null && seriesData != null
                        && seriesDataList != null && seriesDataList.isNotEmpty()) {
                        seriesList.addAll(seriesDataList)
                    } else {
                        seriesList.addAll(param.chartData.listOfSeriesData ?: arrayListOf())
                    }
                }

                val colorList = arrayListOf<Int>()
                val segmentLabels = Array(seriesList.size) { _ -> "" }
                // Segment i gets color getColorHexForChart(i) and the name of series i. A null
                // seriesName throws and leads to the fallback result.
                seriesList.forEachIndexed { index, seriesData ->
                    val color = getColorHexForChart(index)
                    colorList.add(color)
                    segmentLabels[index] = seriesData.seriesName!!
                }

                val barContent = arrayListOf<BarEntry>()
                val xLabels = arrayListOf<String>()
                // The leading empty label makes xLabels[k] line up with the bar placed at x = k,
                // because bars start at x = 1.
                xLabels.add("")
                var index = 0f
                // The bars follow the keys of the first series only. Keys found only in other
                // series are dropped.
                seriesList.first().seriesPoints?.forEach { (x, _) ->
                    val lab = arrayListOf<String>()
                    val values = seriesList.map { series ->
                        lab.add(series.seriesName!!)
                        // A series with no value at key x yields null, and "null".toFloat() throws
                        // NumberFormatException. One missing point therefore sends the whole chart
                        // to the fallback.
                        val value = series.seriesPoints?.get(x)
                        when (value) {
                            is Double -> {
                                value.toFloat()
                            }
                            is String -> {
                                value.toFloat()
                            }
                            else -> {
                                value.toString().toFloat()
                            }
                        }

                    }.toFloatArray()
                    // The index is incremented before use. With points "Jan" and "Feb", the
                    // entries sit at x = 1 and 2, and xLabels becomes ["", "Jan", "Feb"].
                    index++
                    val point = BarEntry(index, values,
                        ChartEntryExtra.StackedBarEntry(x, lab))
                    barContent.add(point)
                    xLabels.add(x)
                }
                barCount = barContent.size.toFloat()
                // Having more than 5 series selects Medium height and sets the boolean flag below
                // to false. For example, 6 series gives Medium and false.
                val height = if (seriesList.size > 5) ChartHeight.Medium else ChartHeight.Default
                val barChartData = buildChart(
                    segmentLabels, barContent, colorList
                )
                StackedBarChartData(
                    param.id, param.chartData.chartName,
                    barCount, barChartData, xLabels, seriesList.size <= 5, height)
            } catch (e: Exception) {
                Logger.error("GetStackedBarChartData", e.toString())
                StackedBarChartData(param.id, param.chartData.chartName, barCount, BarData(),
                    arrayListOf(), false, ChartHeight.Default)
            }
        }
    }
}
