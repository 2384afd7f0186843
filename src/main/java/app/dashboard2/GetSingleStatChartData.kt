/*
 * Builds the single-statistic chart model from the first series of the incoming chart data. The
 * statistic is picked by statTypeValue, and the font size is chosen from the length of its text.
 * Missing series or points, and any failure on the way, give a chart showing "0" instead of an
 * error.
 */
package app.dashboard2

import app.base.AppDispatchers
import app.event.Mapping
import app.workflow.Logger
import com.caltedor.android.model.dashboard.BaseChartData
import com.caltedor.android.model.dashboard.ParamProcessChartData
import com.caltedor.android.model.dashboard.SingleStatChartData
import kotlinx.coroutines.withContext

class GetSingleStatChartData : Mapping<ParamProcessChartData,BaseChartData>() {

    override suspend fun execute(data: ParamProcessChartData): BaseChartData {
        return withContext(AppDispatchers.defaultDispatcher){
            try{
                // Only the first series counts. An absent or empty series list falls through to
                // the "0" result below.
                if (!data.chartData.listOfSeriesData.isNullOrEmpty()) {
                    val entry = data.chartData.listOfSeriesData?.get(0)
                    if (!entry?.seriesPoints.isNullOrEmpty()) {
                        // A statTypeValue of 0 takes the first point value. Any other value looks
                        // up the point stored under the matching statistic name, and unknown codes
                        // use "Count".
                        val selectedStatistic = if(data.chartData.statTypeValue == 0)
                                entry?.seriesPoints!!.map{ p -> p.value }.first()
                            else entry?.seriesPoints!![when(data.chartData.statTypeValue){
                                0 -> "None"
                                2 -> "Average"
                                3 -> "Max"
                                4 -> "Min"
                                5 -> "Sum"
                                else -> "Count"
                            }]
                        // If the looked-up value is missing or not a String, this cast throws, and
                        // the catch turns that into "0".
                        val statValue = selectedStatistic as String
                        // like responsive font size
                        val fontSize = if (statValue.length <= 6)
                                72.0f
                            else if (statValue.length in 7..12)
                                48.0f
                            else
                                36.0f
                        return@withContext SingleStatChartData(data.id, data.chartData.chartName, statValue, fontSize)
                    }
                }
                SingleStatChartData(data.id, data.chartData.chartName, "0")
            } catch (ex: Exception) {
                Logger.error("GetSingleStatChartData", "$ex")
                SingleStatChartData(data.id, data.chartData.chartName, "0")
            }
        }
    }
}
