/*
 * Turns the first series' points of a ParamProcessChartData into PieData, with one PieEntry per
 * point, the chartColors list and white value text. Nested series lists are never looked at. Any
 * exception is logged and becomes an empty PieChartData.
 */
package app.dashboard2

import android.graphics.Color
import app.base.AppDispatchers
import app.event.Mapping
import app.workflow.Logger
import com.caltedor.android.model.dashboard.BaseChartData
import com.caltedor.android.model.dashboard.ChartEntryExtra
import com.caltedor.android.model.dashboard.ParamProcessChartData
import com.caltedor.android.model.dashboard.PieChartData
import com.caltedor.android.model.dashboard.chartColors
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import kotlinx.coroutines.withContext

class PieChartProcessor : Mapping<ParamProcessChartData, BaseChartData>() {

    data class RawPieChartData(val name: String, val value: Float)

    suspend fun loadChartData(param: ParamProcessChartData): BaseChartData = withContext(
        AppDispatchers.defaultDispatcher)
    {
        return@withContext try
        {
            // A null list gives an empty map and so an empty pie. A non-null but empty list makes
            // get(0) throw, and the catch handles it.
            val seriesPoints = param.chartData.listOfSeriesData?.get(0)?.seriesPoints ?: hashMapOf()

            // Counting starts at the number of points, so the indices given to
            // ChartEntryExtra.PieEntry run upward from that count: 3 points get 3, 4 and 5.
            var index = seriesPoints.count()

            val listValue = seriesPoints.map {
                RawPieChartData(it.key, it.value.toString().toFloat())
            }

            val dataEntries = listValue.map {
                index += 1

                PieEntry(
                    it.value,
                    it.name,
                    ChartEntryExtra.PieEntry(it.name, index - 1)
                )
            }.toCollection(arrayListOf())


            val pieDataSet = PieDataSet(dataEntries,"").also()
            {
                it.colors = chartColors

                // With one color left in the list, all slice values are drawn in white.
                it.valueTextColors.clear()
                it.valueTextColors.add(Color.WHITE)
                // the setter converts the size from dp to pixels
                it.valueTextSize = 10f
            }

            return@withContext  PieChartData(
                param.id,
                param.chartData.chartName,
                PieData(pieDataSet),
                dataEntries.size <= 5
            )
        } catch (e: Exception)
        {
            Logger.error("GetPieChartData", e.toString())
            return@withContext PieChartData(param.id, param.chartData.chartName, PieData(), false)
        }
    }

}
