/*
 * Loads the search menu tree for the view model's app, holding isSearching false while the request
 * runs and true once the list is published.
 */
package app.tabs

import app.main.ParamSearchMenu

class LoadSearchMenuCoroutine(val viewModel: QuickBookTabViewModel) {
    suspend operator fun invoke() {
        viewModel.isSearching.value = false
        viewModel.searchMenuList.value = viewModel.getSearchMenuData.execute(
            ParamSearchMenu(
                viewModel.appIdentification
            )
        )
        viewModel.isSearching.value = true
    }
}
