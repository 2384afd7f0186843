/*
 * Opens the needed view when the current app's configuration is in the in-memory map, otherwise
 * sets the page to 2.
 */
package app.selection

import app.session.AppDataCache

internal suspend fun AppSelectionViewModel.onAppSelection() {
    //Is the current app's configuration available offline?
    val isClientAvailableOffline =
        AppDataCache.appConfigurationMap[AppDataCache.currentAppIdentification] != null
    if (isClientAvailableOffline) {
        openNecessaryView()
    } else {
        currentPage.value = 2
    }
}
