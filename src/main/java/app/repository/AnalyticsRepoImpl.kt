/*
 * Loads chart settings and chart data from the server through ChartApi, using URLs built by
 * UrlProvider. Settings follow one path: server models are mapped to local rows tagged with the
 * requested chart type, saved through ChartSettingsDao, then mapped to domain models. Settings
 * stored earlier can also be read back from the DAO without a network call. The two network
 * methods report failure differently: getChartSettings throws, while getChartData returns an
 * ErrorResult, so callers must handle each in its own way.
 */
package app.repository

import android.content.Context
import api.ChartApi
import api.requests.ApiRequest
import api.requests.UrlProvider
import app.base.AppDispatchers
import app.base.isResponseSuccessful
import app.base.toException
import app.chartsettings.ChartSettingsMapper
import app.database.ChartSettingsDao
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.workflow.Logger
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.convertNetworkSpecificException
import com.caltedor.android.model.dashboard.ChartData
import com.caltedor.android.model.dashboard.ChartDataRequest
import com.caltedor.android.model.dashboard.ChartSettings
import kotlinx.coroutines.withContext

internal class AnalyticsRepoImpl(
    val context: Context,
    val dashboardApi: ChartApi,
    val chartSettingsDao: ChartSettingsDao,
    val urlProvider: UrlProvider,
    val mapper: ChartSettingsMapper
) : ChartRepository {


    override suspend fun getChartSettings(
        chartType: String,
        enabled: Boolean
    ): List<ChartSettings> {
        // The catch also wraps the exception thrown for an unsuccessful response and any DAO
        // failure, so every error reaches the caller as a thrown, converted exception.
        return try {
            val url = urlProvider.buildUrl(ApiRequest.ChartsRequest(chartType, enabled))
            val response = dashboardApi.getChartSettings(url)
            if (response.isResponseSuccessful()) {
                val serverSettings = response.result
                // A null server result becomes an empty list, which is still passed to insertList
                // and returned as an empty list.
                val settings =
                    serverSettings?.map { mapper.mapChartSettingsServerToLocal(it, chartType) }
                        ?: arrayListOf()
                // Rows are saved before the domain mapping, so a failure in the insert aborts the
                // call and nothing is returned.
                chartSettingsDao.insertList(settings)
                settings.map { mapper.mapChartSettingsLocalToDomain(it) }
            } else {
                throw response.toException()
            }
        } catch (e: Exception) {
            throw e.convertNetworkSpecificException()
        }

    }

    /**
     * Reads only the local table, so it returns only settings saved earlier and an empty list if
     * none match the user.
     */
    override suspend fun getChartSettingsList(userId: String): List<ChartSettings> {
        return chartSettingsDao.getChartSettingsByUser(userId).map {
            mapper.mapChartSettingsLocalToDomain(
                it
            )
        }
    }

    override suspend fun getChartData(request: ChartDataRequest): Result<List<ChartData>> {

        // Runs on the IO dispatcher and never throws for request errors: an unsuccessful response
        // and a caught exception both become ErrorResult, but only the exception is logged.
        return withContext(AppDispatchers.ioDispatcher) {

            try {
                val requestMessage = RequestMessage<ChartDataRequest>().apply {
                    this.request = request
                }
                val url = urlProvider.buildUrl(ApiRequest.GetChartDataRequest)
                val data = dashboardApi.getChartData(
                    url, requestMessage
                )
                if (data.isResponseSuccessful()) {
                    // A successful response with a null result yields a success holding an empty
                    // list.
                    SuccessResult<List<ChartData>>(data.result ?: arrayListOf())
                } else {
                    ErrorResult(data.toException())
                }
            } catch (e: Exception) {
                Logger.error(
                    "AnalyticsRepoImpl",
                    "Failed to load app configuration for. Due to : $e"
                )
                ErrorResult(e)
            }
        }
    }
}
