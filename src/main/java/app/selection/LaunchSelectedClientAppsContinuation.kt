/*
 * Switches the active client and picks the next page from the new client's app count. Choosing the
 * client that is already current does nothing. Otherwise the previous client's selection, cached
 * app list and session cache are cleared, and the new client is cached and saved. Any exception
 * sends the page to 9.
 */
package app.selection

import app.base.isClientSubscriptionActive
import app.session.AppDataCache
import com.caltedor.android.model.ClientViewModel

internal suspend fun AppSelectionViewModel.launchSelectedClientApps(clientViewModel: ClientViewModel) {
    try {
        if ((clientViewModel.id == AppDataCache.currentClient?.id))
            return

        AppDataCache.currentClient?.let { client ->
            client.isSelected = false
            appListCache.value?.clear()
            // This subscription check reads the newly chosen client, not the one being cleared.
            if (isClientSubscriptionActive(clientViewModel)) {
                AppDataCache.currentApp?.isSelected = false
            }

            AppDataCache.currentClient = null
            AppDataCache.currentApp = null
            AppDataCache.clearAll()
        }

        clientViewModel.isSelected = true
        // Only exactly one app takes this branch: with one app it goes to page 2, while null,
        // empty or two or more apps clear the stored app selection and go to page 0.
        if (!clientViewModel.apps.isNullOrEmpty() && clientViewModel.apps!!.size < 2) {
            // The single app is selected, cached and stored only for an active subscription; page
            // 2 is set either way.
            if (isClientSubscriptionActive(clientViewModel)) { //If the client has subscription, currently auto select app
                clientViewModel.apps!![0].isSelected = true
                AppDataCache.currentApp = clientViewModel.apps!![0]
                updateSelectedApp(clientViewModel.apps!![0])
            }
            AppDataCache.currentClient = clientViewModel
            saveClientSelection.execute(clientViewModel)
            currentPage.value = 2
        } else {
            AppDataCache.currentClient = clientViewModel
            saveClientSelection.execute(clientViewModel)
            mainRepository.removeAppSelection()
            currentPage.value = 0
        }
    } catch (exception: Exception) {
        currentPage.value = 9
    }
}
