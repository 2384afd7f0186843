/*
 * Reduces a gauge chart's data to one float value, taken from the first point of its first series
 * on the default dispatcher, and pairs it with the chart name and max scale. Any failure while
 * reading or parsing that value is logged and yields a gauge showing 0.
 */
package app.dashboard2

import app.base.AppDispatchers
import app.event.Mapping
import app.workflow.Logger
import com.caltedor.android.model.dashboard.BaseChartData
import com.caltedor.android.model.dashboard.GaugeChartData
import com.caltedor.android.model.dashboard.ParamProcessChartData
import kotlinx.coroutines.withContext

/**
 * This Class is responsible for processing the data of Gauge Chart.
 */
class GetGaugeChartData : Mapping<ParamProcessChartData, BaseChartData>() {

    override suspend fun execute(input: ParamProcessChartData): BaseChartData {
        return withContext(AppDispatchers.defaultDispatcher) {
            try {
                val seriesData = input.chartData.listOfSeriesData?.get(0)?.seriesPoints?.map {
                    it.value
                }
                // The value is parsed from its string form, so 42 becomes 42.0f. A null series
                // gives the text "null", which fails to parse, and an empty series fails on
                // get(0), so both reach the catch below.
                val gaugeValue = seriesData?.get(0).toString().toFloat()

                return@withContext GaugeChartData(
                    id = input.id,
                    label = input.chartData.chartName,
                    max = input.chartData.maxScale,
                    value = gaugeValue
                )
            } catch (ex: Exception) {
                Logger.error(
                    "GetGaugeChartData",
                    ex.toString()
                )

                return@withContext GaugeChartData(
                    input.id,
                    input.chartData.chartName,
                    input.chartData.maxScale,
                    0.0f
                )
            }
        }
    }
}
