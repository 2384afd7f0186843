/*
 * Runs the dashboard-data request on the default dispatcher, then, back on the caller's context,
 * publishes the result to the view model's chartData.
 */
package app.tabs

import app.base.AppDispatchers
import app.dashboard2.GetDashboardDataCoroutine
import app.dashboard2.ParamGetDashboardData
import kotlinx.coroutines.withContext

class LoadChartDataCoroutine(val viewModel: QuickBookTabViewModel) {
    suspend operator fun invoke() {
        val result = withContext(AppDispatchers.defaultDispatcher) {
            GetDashboardDataCoroutine(ParamGetDashboardData(
                viewModel.appIdentification
            )).invokeSuspend()
        }
        viewModel.chartData.value = result
    }
}
