/*
 * Wraps the map data of a ParamProcessChartData, as it is, in a MapChartData under the chart's id
 * and name.
 */
package app.dashboard2

import app.base.AppDispatchers
import app.event.Mapping
import com.caltedor.android.model.dashboard.BaseChartData
import com.caltedor.android.model.dashboard.MapChartData
import com.caltedor.android.model.dashboard.ParamProcessChartData
import kotlinx.coroutines.withContext

class MapChartProcessor : Mapping<ParamProcessChartData, BaseChartData>()
{
    suspend fun loadChartData(param: ParamProcessChartData): BaseChartData = withContext(AppDispatchers.defaultDispatcher)
    {
        // No conversion or error handling happens here; liOfMapData is passed on unchanged.
        return@withContext MapChartData(param.id, param.chartData.chartName, param.chartData.liOfMapData)
    }
}
