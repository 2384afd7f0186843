/*
 * Loads the chart for a request from the repository on the default dispatcher and hands it to the
 * processor chosen by its type code. Only the first chart returned is used. It must have the same
 * type as the request, or an ErrorResult is returned. Repository errors, an empty result and any
 * exception from a processor are all logged and turned into an ErrorResult. Otherwise the
 * processor's output is wrapped in a SuccessResult.
 */
package app.dashboard2

import app.base.AppDispatchers
import app.event.ErrorResult
import app.event.Mapping
import app.event.Result
import app.event.SuccessResult
import app.repository.ChartRepository
import app.workflow.Logger
import com.caltedor.android.model.dashboard.BaseChartData
import com.caltedor.android.model.dashboard.ChartDataRequest
import com.caltedor.android.model.dashboard.NotImplementedChartData
import com.caltedor.android.model.dashboard.ParamProcessChartData
import com.caltedor.android.model.exceptions.ChartConfigurationException
import com.caltedor.android.model.exceptions.ChartDataNotFoundException
import kotlinx.coroutines.withContext

class ChartDataUseCase(private val analyticsRepo: ChartRepository,
                       private val getPieChartData: PieChartProcessor,
                       private val getMapChartData: MapChartProcessor,
                       private val getStackedBarChartData: StackedBarChartUseCase,
                       private val getGroupedBarChartData: GroupedBarChartProcessor,
                       private val getSingleStatChartData: GetSingleStatChartData,
                       private val getLineChartData: LineChartProcessor,
                       private val getGaugeChartData: GetGaugeChartData,
                       private val getFlatTableChartData: GetFlatTableChartData
) : Mapping<ChartDataRequest, Result<BaseChartData>>() {

    override suspend fun execute(param: ChartDataRequest): Result<BaseChartData> {
        return withContext(AppDispatchers.defaultDispatcher) {
            // Both branches return explicitly from withContext, so the when needs no else branch
            // for the Result type here.
            when (val chartResult = analyticsRepo.getChartData(param)) {
                is SuccessResult -> {
                    try {
                        // An empty success is reported as ChartDataNotFoundException, not as a
                        // success with no data.
                        if (chartResult.data.isEmpty()) {
                            return@withContext ErrorResult(ChartDataNotFoundException("chart data not found"))
                        } else {
                            val chart = chartResult.data.first()
                            // A mismatch between the stored type and the requested type stops
                            // here, so no processor ever sees a chart of a type it was not asked
                            // for.
                            if (chart.chartType != param.chartType) {
                                return@withContext ErrorResult(ChartConfigurationException("chart configuration wrong"))
                            }
                            // Type codes 0 and 1 share one processor, as do 4 and 5. Any other
                            // code not listed, for example 7, 11 or a negative value, gets
                            // NotImplementedChartData instead of an error.
                            val chartData = when (chart.chartType) {
                                // Each branch uses param.SettingsId!!, so a null SettingsId throws
                                // a NullPointerException. The catch below turns that into an
                                // ErrorResult.
                                0, 1 -> getGroupedBarChartData.loadChartData(ParamProcessChartData(
                                    param.SettingsId!!, chart))
                                2 -> getLineChartData.loadChartData(ParamProcessChartData(
                                    param.SettingsId!!, chart))
                                3 -> getPieChartData.loadChartData(ParamProcessChartData(
                                    param.SettingsId!!, chart))
                                4, 5 -> getStackedBarChartData.execute(ParamProcessChartData(
                                    param.SettingsId!!, chart
                                ))
                                6 -> getGaugeChartData.execute(ParamProcessChartData(
                                    param.SettingsId!!, chart
                                ))
                                8 -> getFlatTableChartData.execute(ParamProcessChartData(
                                    param.SettingsId!!, chart
                                ))
                                9 -> getMapChartData.loadChartData(ParamProcessChartData(
                                    param.SettingsId!!, chart
                                ))
                                10 -> getSingleStatChartData.execute(ParamProcessChartData(
                                    param.SettingsId!!, chart
                                ))
                                else -> {
                                    NotImplementedChartData(param.SettingsId!!, chart.chartType)
                                }
                            }
                            return@withContext SuccessResult(chartData)
                        }
                    } catch (e: Exception) {
                        Logger.warnThrowable("GetChartData", e)
                        return@withContext ErrorResult(e)
                    }
                }
                is ErrorResult -> {
                    Logger.warnThrowable("GetChartData", chartResult.exception)
                    return@withContext ErrorResult(chartResult.exception)
                }
            }
        }
    }
}
