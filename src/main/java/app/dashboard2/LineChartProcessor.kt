/*
 * Converts the series in a ParamProcessChartData into MPAndroidChart LineData wrapped in
 * LineChartData, with one LineDataSet per series styled by buildLineDataSet. Series are chosen as
 * in GroupedBarChartProcessor: the first item's nested series if it has any, otherwise the outer
 * list. The xAxisMax field is written on each successful call and read again on the failure path,
 * so it carries state between calls on one instance.
 */
package app.dashboard2

import app.base.AppDispatchers
import app.event.Mapping
import app.workflow.Logger
import com.caltedor.android.model.dashboard.BaseChartData
import com.caltedor.android.model.dashboard.ChartEntryExtra
import com.caltedor.android.model.dashboard.ChartHeight
import com.caltedor.android.model.dashboard.LineChartData
import com.caltedor.android.model.dashboard.ParamProcessChartData
import com.caltedor.android.model.dashboard.SeriesData
import com.caltedor.android.model.dashboard.getColorHexForChart
import com.github.mikephil.charting.components.YAxis.AxisDependency
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import kotlinx.coroutines.withContext

class LineChartProcessor : Mapping<ParamProcessChartData, BaseChartData>() {

    /**
     * Holds the highest x value from the last successful call; a failed call reports whatever is
     * left here, which is 5f if no call has succeeded.
     */
    var xAxisMax: Float = 5.0f

    private fun buildLineDataSet(
        valueSet: ArrayList<Entry>, color: Int, name: String?
    ): LineDataSet {
        return LineDataSet(valueSet, name).apply {
            axisDependency = AxisDependency.LEFT
            setColor(color)
            setDrawFilled(true)
            circleRadius = 3f
            lineWidth = 6f
            highLightColor = color
            setDrawValues(false)
            setDrawCircles(false)
            isHighlightEnabled = false
            // The circle color list ends up holding only the series color, replacing any entries
            // it had.
            if (circleColors == null)
            {
                circleColors = arrayListOf()
            }
            circleColors.clear()
            circleColors.add(color)
        }
    }

    suspend fun loadChartData(param: ParamProcessChartData): BaseChartData = withContext(
        AppDispatchers.defaultDispatcher)
    {
        return@withContext try
        {


            val listSeriesData = arrayListOf<SeriesData>()
            if (param.chartData.listOfSeriesData.isNullOrEmpty())
            {

            } else if (param.chartData.listOfSeriesData?.get(0)?.listOfSeriesData?.isNotEmpty() == true)
            {
                listSeriesData.addAll(param.chartData.listOfSeriesData?.get(0)?.listOfSeriesData
                    ?: arrayListOf())
            } else
            {
                listSeriesData.addAll(param.chartData.listOfSeriesData ?: arrayListOf())
            }


            val xVals = arrayListOf<String>()
            // The blank first label fills x = 0, so xVals[i] labels the points placed at x = i,
            // from 1 upward.
            xVals.add("")
            // An empty series list makes first() throw and a null points map makes !! throw; both
            // end in the catch block.
            xVals.addAll(listSeriesData.first().seriesPoints!!.keys)

            val listDataSet = arrayListOf<ILineDataSet>()
            for ((index, data) in listSeriesData.withIndex())
            {
                var indexX = 0f
                val listEntry = data.seriesPoints!!.map {
                    val value = when (val pointValue = it.value)
                    {
                        is Double -> pointValue.toFloat()
                        is String -> pointValue.toFloat()
                        else -> pointValue.toString().toFloat()
                    }
                    // indexX grows before each Entry is made, so the first point of every series
                    // sits at x = 1.
                    indexX += 1f
                    Entry(
                        indexX,
                        value,
                        ChartEntryExtra.LineEntry(it.key, index)
                    )
                }
                // The mapped List is copied into an ArrayList because buildLineDataSet takes an
                // ArrayList<Entry>.
                val listEntryTemp = arrayListOf<Entry>()
                listEntryTemp.addAll(listEntry)
                val dataSet = buildLineDataSet(
                    listEntryTemp,
                    getColorHexForChart(index),
                    data.seriesName
                )
                listDataSet.add(dataSet)
            }

            // This equals the first series' point count: for example, 4 keys make xVals size 5 and
            // xAxisMax 4f, the x of the last point.
            xAxisMax = xVals.size.toFloat() - 1

            // Every branch of the height when gives ChartHeight.Default, so the series count
            // changes only the <= 5 flag.
            return@withContext LineChartData(
                param.id,
                param.chartData.chartName,
                xAxisMax,
                LineData(listDataSet),
                xVals,
                listDataSet.size <= 5, when (listDataSet.size)
                {
                    in 0..5 -> ChartHeight.Default
                    in 6..12 -> ChartHeight.Default
                    else -> ChartHeight.Default
                }
            )
        } catch (e: Exception)
        {
            // The empty result passes the xAxisMax from an earlier call instead of recomputing it.
            Logger.error("GetLineChartData", e.toString())
            return@withContext LineChartData(
                param.id,
                param.chartData.chartName,
                xAxisMax,
                LineData(),
                arrayListOf(),
                false
            )
        }
    }
}
