/*
 * Wraps the dashboard-settings load as a suspend function taking a coroutine scope, which it
 * ignores, passing the reload flag and the config's user and app ids.
 */
package app.main

import app.dashboard2.OutputDashboardSettings
import app.dashboard2.ParamLoadDashboardSettings
import kotlinx.coroutines.CoroutineScope

class DashboardSettingsAsync(
    private val loader: MainDataLoader,
    private val reload: Boolean,
    private val config: ParamLoadAppConfig
) : suspend (CoroutineScope) -> OutputDashboardSettings {
    /**
     * Throws NullPointerException before loading if userId or appId is null.
     */
    override suspend fun invoke(scope: CoroutineScope): OutputDashboardSettings =
        loader.loadDashboardSettings.execute(
            ParamLoadDashboardSettings(reload, config.userId!!, config.appId!!)
        )
}
