/*
 * Loads the app configuration for the cached user, client and app. It then shows page 10, posts an
 * error, or opens the needed view, running queue checks first on reload.
 */
package app.selection

import app.domain.usecase.ParamCheckUpdateNotificationQueue
import app.event.ErrorResult
import app.event.SingleEvent
import app.event.SuccessResult
import app.main.ParamLoadAppConfig
import app.session.AppDataCache
import kotlinx.coroutines.CoroutineScope

internal class StartLoadingAppConfigurationSuspendLambda(
    private val viewModel: AppSelectionViewModel,
    private val reload: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val userId = AppDataCache.currentUser?.id
        val clientId = AppDataCache.currentClient?.id
        val appId = AppDataCache.currentApp?.id
        val result = viewModel.loadAppConfiguration.execute(
            ParamLoadAppConfig(userId, clientId, appId, reload)
        )
        // Only ErrorResult posts an error; any other non-success result returns silently.
        if (result !is SuccessResult) {
            if (result is ErrorResult) {
                viewModel.errors.postValue(SingleEvent(result.exception))
            }
            return
        }
        // A false Boolean result switches to page 10 and skips the rest.
        if (!(result.data as Boolean)) {
            viewModel.currentPage.value = 10
            return
        }
        // Only on reload are queue checks run for codes 102, 103 and 108, in that order and before
        // the view opens.
        if (reload) {
            viewModel.checkUpdateNotificationQueue.execute(ParamCheckUpdateNotificationQueue(102, appId))
            viewModel.checkUpdateNotificationQueue.execute(ParamCheckUpdateNotificationQueue(103, appId))
            viewModel.checkUpdateNotificationQueue.execute(ParamCheckUpdateNotificationQueue(108, appId))
        }
        viewModel.openNecessaryView()
    }

}
