/*
 * Loads the menu grid for the cached current client and app, then spreads the one result over the
 * view model's dynamic items, search items and item count.
 */
package app.tabs

import app.main.MenuGridListViewData
import app.session.AppDataCache

class LoadMenuGridCoroutine(val viewModel: MenuViewModel) {
    suspend operator fun invoke() {
        val clientId = AppDataCache.currentClient?.id
        val appId = AppDataCache.currentApp?.id
        val result = if (clientId != null && !appId.isNullOrEmpty()) {
            viewModel.getMenuGridListViewData.execute(
                AppDataCache.AppIdentification(
                    clientId = clientId,
                    appId = appId
                )
            )
        } else {
            // Without a client id or a non-empty app id the loader is not called, and empty lists
            // with a count of zero are published instead.
            MenuGridListViewData(ArrayList(), ArrayList(), 0)
        }


        viewModel.dynamicMenuItems.value = result.addMenuList
        viewModel.searchMenuItems.value = result.mainList
        viewModel.itemCount.value = result.layoutType
    }
}
