/*
 * Suspending contract that looks up chart settings by chart type or by user and fetches chart
 * data; only the data call wraps its list in Result.
 */
package app.repository

import app.event.Result
import com.caltedor.android.model.dashboard.ChartData
import com.caltedor.android.model.dashboard.ChartDataRequest
import com.caltedor.android.model.dashboard.ChartSettings

interface ChartRepository {

    /**
     * A caller that leaves out enabled passes false.
     */
    suspend fun getChartSettings(chartType: String, enabled: Boolean = false): List<ChartSettings>

    suspend fun getChartSettingsList(userId: String): List<ChartSettings>

    suspend fun getChartData(
        chartData: ChartDataRequest
    ) : Result<List<ChartData>>
}
