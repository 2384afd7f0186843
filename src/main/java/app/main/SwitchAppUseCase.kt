/*
 * Makes a client's app the current one, persists the selection and loads the app's configuration
 * only when the cache lacks it. Success always carries the chosen App rather than the loader's own
 * payload.
 */
package app.main

import app.base.AppDispatchers
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.session.AppDataCache
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.App
import com.caltedor.android.model.exceptions.AppNotFoundException
import kotlinx.coroutines.withContext

class SwitchAppUseCase(
    val loadAllAppList: LoadAllAppList,
    val saveAppSelection: SaveAppSelectionUseCase,
    val loadAppConfiguration: MainDataLoader,
) : SuspendOperation<ParamSwitchApp, Result<*>>() {

    override suspend fun execute(param: ParamSwitchApp): Result<*> {
        return withContext(AppDispatchers.defaultDispatcher) {
            val appIdentification = param.appIdentification
            // The list is fetched by client id and searched by app id. No match yields an
            // ErrorResult with AppNotFoundException instead of throwing.
            val appList: List<App> = loadAllAppList.execute(appIdentification.clientId)
            val app = appList.firstOrNull { it: App -> it.id == appIdentification.appId }
            if (app == null) {
                val errorResult = ErrorResult(
                    AppNotFoundException(
                        "clientID : ${appIdentification.clientId}",
                        appIdentification.appId
                    )
                )
                return@withContext errorResult
            }

            // Saving happens only when the flag changes, so an already selected app is not written
            // again.
            if (!app.isSelected) {
                app.isSelected = true
                saveAppSelection.execute(app)
            }
            // currentApp is set before the configuration check, so it stays set whichever branch
            // follows, including a failed load.
            AppDataCache.currentApp = app


            val isAvailable = AppDataCache.appConfigurationMap[AppDataCache.currentAppIdentification] != null
            if (isAvailable) {
                return@withContext SuccessResult(app)
            }

            val configParam = ParamLoadAppConfig(
                userId = param.userID,
                clientId = appIdentification.clientId,
                appId = appIdentification.appId
            )
            // Non-success results from the loader pass through unchanged.
            val result = loadAppConfiguration.execute(configParam)
            if (result is SuccessResult<*>) {
                SuccessResult(app)
            } else {
                result
            }
        }
    }
}
