/*
 * Looks up the app in the current client's app list whose id equals viewModel.errorMessage and
 * passes it to appSelectionWorks; with no client or no match, nothing happens.
 */
package app.selection

import app.session.AppDataCache
import kotlinx.coroutines.CoroutineScope

internal class OpenAppSuspendLambda(
    private val viewModel: AppSelectionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val client = AppDataCache.currentClient ?: return
        val apps = viewModel.loadAllAppList.execute(client.id)
        val app = apps.firstOrNull { it.id == viewModel.errorMessage }
        if (app != null) {
            viewModel.appSelectionWorks(app)
        }
    }

}
