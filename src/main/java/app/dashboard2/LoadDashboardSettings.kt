/*
 * Loads an app's chart settings on the IO dispatcher, either from the local store through the
 * repository or, when loadFromServer is set, from the server.
 */
package app.dashboard2

import app.base.AppDispatchers
import app.repository.ChartRepository
import app.workflow.Logger
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

/**
 * Class for loading analytic settings of dashboard from either from the device's database
 * or from web service.
 */
class LoadDashboardSettings(
    private val analyticsRepo: ChartRepository
) :
    SuspendOperation<ParamLoadDashboardSettings, OutputDashboardSettings>() {

    override suspend fun execute(input: ParamLoadDashboardSettings): OutputDashboardSettings {
        return withContext(AppDispatchers.ioDispatcher) {
            if (!input.loadFromServer) {
                // This path has no try, so a repository failure goes up to the caller, and
                // includeInactive is not passed on.
                val list = analyticsRepo.getChartSettingsList(input.appId)
                OutputDashboardSettings(list)
            } else {
                try {
                    val list =
                        analyticsRepo.getChartSettings(input.appId, input.includeInactive)
                    OutputDashboardSettings(list)
                } catch (ex: Exception) {
                    Logger.logException("LoadDashboardSettings", ex)
                    OutputDashboardSettings(ArrayList())
                }
            }
        }
    }
}
