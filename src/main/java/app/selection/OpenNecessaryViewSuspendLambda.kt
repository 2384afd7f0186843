package app.selection

import app.session.AppDataCache
import kotlinx.coroutines.CoroutineScope

internal class OpenNecessaryViewSuspendLambda(
    private val viewModel: AppSelectionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A missing settings entry gives a null layout and falls through to the default target.
        val settings = AppDataCache.menuSettingsMap[AppDataCache.currentAppIdentification]
        // map the menu's mobile layout to the view that has to be opened
        viewModel.currentPage.value = when (settings?.mobileLayout) {
            // Layout 2 and any unknown or null layout both open target 4.
            2 -> 4
            1 -> 3
            3 -> 5
            4 -> 6
            else -> 4
        }
    }

}
