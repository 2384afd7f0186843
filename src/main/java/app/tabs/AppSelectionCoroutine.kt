/*
 * Chooses the first navigation target once the app is known. A stored "ConfigReload" flag, false
 * when unset, wins over everything else.
 */
package app.tabs

import app.base.AppDispatchers
import app.session.AppDataCache
import app.workflow.Logger
import kotlinx.coroutines.withContext

suspend fun MainViewModel.appSelectionCoroutine() {
    val isConfigReload =
        prefManager.getBooleanFrom("ConfigReload", false)
    Logger.debug("MainViewModel", "isConfigReload : $isConfigReload")

    if (isConfigReload) {
        navigationTarget.value = 12
    } else {
        // Only an app whose configuration is already cached can be routed by layout. Without one,
        // the target is 2.
        if (AppDataCache.appConfigurationMap.get(AppDataCache.currentAppIdentification) != null) {
            // openNecessaryViewCoroutine assigns LiveData values, which LiveData accepts only on
            // the main thread.
            withContext(AppDispatchers.mainDispatcher) {
                openNecessaryViewCoroutine()
            }
        } else {
            navigationTarget.value = 2
        }
    }
}
