/*
 * Turns the series in a ParamProcessChartData into MPAndroidChart BarData wrapped in a
 * GroupedBarChartData. loadChartData first picks which list of SeriesData to use. It then takes
 * one of two paths: with several series each series becomes its own BarDataSet, and with one
 * series all its points go into a single group. Both paths pass entry groups, labels and colors to
 * buildBarData, which pairs them by index. Parse errors and missing series both end in an empty
 * chart.
 */
package app.dashboard2

import app.base.AppDispatchers
import app.event.Mapping
import app.workflow.Logger
import com.caltedor.android.model.dashboard.BaseChartData
import com.caltedor.android.model.dashboard.ChartEntryExtra
import com.caltedor.android.model.dashboard.ChartHeight
import com.caltedor.android.model.dashboard.GroupedBarChartData
import com.caltedor.android.model.dashboard.ParamProcessChartData
import com.caltedor.android.model.dashboard.SeriesData
import com.caltedor.android.model.dashboard.getColorHexForChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import kotlinx.coroutines.withContext

class GroupedBarChartProcessor : Mapping<ParamProcessChartData, BaseChartData>() {

    /**
     * Builds one BarDataSet per entry group, labelled labels[i] and colored barColors[i], with
     * value text turned off. Both arrays need at least as many items as entryGroups, or the index
     * throws inside the caller's try.
     */
    private fun buildBarData(labels: Array<String>,  entryGroups: ArrayList<ArrayList<BarEntry>>, barColors: ArrayList<Int>): BarData {
        val dataSets = ArrayList<IBarDataSet>()

        entryGroups.forEachIndexed { index, entries ->
            val dataSet = BarDataSet(entries, labels[index])
            dataSet.setColor(barColors[index])
            dataSet.setDrawValues(false)
            dataSets.add(dataSet)
        }

        return BarData(dataSets)
    }

    suspend fun loadChartData(param: ParamProcessChartData): BaseChartData = withContext(
        AppDispatchers.defaultDispatcher) {
        // total number of bar entries over all series, decides the chart height
        var pointCount = 0
        return@withContext  try
        {
            val listSeriesData = arrayListOf<SeriesData>()

            // An empty or null outer list leaves listSeriesData empty, so the empty chart at the
            // end is returned. When the first outer item has nested series of its own, only those
            // are used and the other outer items are ignored. Otherwise the outer list itself is
            // used.
            if (param.chartData.listOfSeriesData.isNullOrEmpty())
            {

            } else if (param.chartData.listOfSeriesData?.get(0)?.listOfSeriesData?.isNotEmpty() == true)
            {
                listSeriesData.addAll(param.chartData.listOfSeriesData?.get(0)?.listOfSeriesData ?: arrayListOf())
            } else
            {
                listSeriesData.addAll(param.chartData.listOfSeriesData ?: arrayListOf())
            }
            if (listSeriesData.size > 1)
            {
                val colors = arrayListOf<Int>()
                // The initializer also fills colors, so names[i], colors[i] and barEntryList[i]
                // all describe series i.
                val names = Array(listSeriesData.size) { index ->
                    colors.add(getColorHexForChart(index))
                    listSeriesData[index].seriesName ?: ""
                }
                val barEntryList = arrayListOf<ArrayList<BarEntry>>()
                val xAxis = arrayListOf<String>()
                for ((listIndex, seriesData) in listSeriesData.withIndex())
                {
                    val listEntry = arrayListOf<BarEntry>()
                    // x restarts for every series and is raised before each entry is made, so the
                    // n-th point of each series sits at x = n, starting from 1.
                    var index = 0f
                    seriesData.seriesPoints?.forEach { (key, value) ->
                        pointCount += 1
                        index += 1f

                        // Doubles and numeric strings convert directly and anything else goes
                        // through toString; a string that is not a number throws
                        // NumberFormatException, which ends in the catch block.
                        val v = when (value)
                        {
                            is Double -> value.toFloat()
                            is String -> value.toFloat()
                            else -> value.toString().toFloat()
                        }
                        listEntry.add(
                            BarEntry(
                                index,
                                v,
                                ChartEntryExtra.GroupedBarEntry(seriesData.seriesName ?: "", listIndex)
                            )
                        )
                    }
                    barEntryList.add(listEntry)

                }
                if (listSeriesData.any())
                    // Labels come from the first series' keys only, so they match another series'
                    // bars only where its keys are in the same order.
                    xAxis.addAll(listSeriesData.first().seriesPoints?.keys?.toList() ?: arrayListOf())


                val groupedBarData = buildBarData(names, barEntryList, colors)
                // colors.size is the series count and is compared with 5. Height follows
                // pointCount over all series: for example, 3 series of 4 points give 12, which
                // falls in 10..21 and yields ChartHeight.Medium.
                return@withContext GroupedBarChartData(
                    param.id,
                    param.chartData.chartName,
                    groupedBarData,
                    colors.size,
                    xAxis,
                    colors.size <= 5, when (pointCount)
                    {
                        in 0..9 -> ChartHeight.Default
                        in 10..21 -> ChartHeight.Medium
                        else -> ChartHeight.Large
                    }
                )
            } else if (listSeriesData.size > 0)
            {
                val listPoints = arrayListOf<ArrayList<BarEntry>>()
                val seriesData: SeriesData = listSeriesData[0]
                // A null points map returns the empty chart at once, before buildBarData is
                // reached.
                val seriesPoints =
                    seriesData.seriesPoints ?: return@withContext  GroupedBarChartData(
                        param.id,
                        param.chartData.chartName,
                        BarData(),
                        0,
                        arrayListOf(),
                        false
                    )
                val listLabels = arrayListOf<String>()
                val colors = arrayListOf<Int>()
                val listEntries = arrayListOf<BarEntry>()
                // Unlike the multi-series path, x starts at 0 here, because index grows after each
                // entry is added.
                var index = 0f
                seriesPoints.forEach { (key, value) ->
                    listLabels.add(key)
                    colors.add(getColorHexForChart(index.toInt()))

                    val values = when (value)
                    {
                        is Double -> value.toFloat()
                        is String -> value.toFloat()
                        else -> value.toString().toFloat()
                    }


                    listEntries.add(
                        BarEntry(
                            index,
                            values,
                            ChartEntryExtra.GroupedBarEntry(
                                seriesData.seriesName ?: "!", 0
                            )
                        )
                    )

                    index += 1f
                }
                listPoints.add(listEntries)

                val names = Array(listLabels.size) { index -> listLabels[index] }

                // listPoints holds one group, so buildBarData reads only names[0] and colors[0].
                // An empty points map leaves names empty; names[0] then throws, and the catch
                // returns the empty chart.
                val groupedBarData = buildBarData(names, listPoints, colors)
                // Height here follows the label count; for example, 15 points give
                // ChartHeight.Medium.
                return@withContext GroupedBarChartData(
                    param.id,
                    param.chartData.chartName,
                    groupedBarData,
                    1,
                    listLabels,
                    listLabels.size <= 5, when (listLabels.size)
                    {
                        in 0..9 -> ChartHeight.Default
                        in 10..21 -> ChartHeight.Medium
                        else -> ChartHeight.Large
                    }
                )

            }

            return@withContext GroupedBarChartData(
                param.id,
                param.chartData.chartName,
                BarData(),
                0,
                arrayListOf(),
                false
            )
        } catch (e: Exception)
        {
            // Only the exception text is logged, and the caller gets the same empty chart as for
            // missing data.
            Logger.error("GetGroupedBarChartData", e.toString())
            return@withContext GroupedBarChartData(
                param.id,
                param.chartData.chartName,
                BarData(),
                0,
                arrayListOf(),
                false
            )
        }

    }



}
