/*
 * Starts the main screen's background work: shows app selection when no app is cached, otherwise
 * runs app selection. It launches user-data and notification coroutines, registers the device,
 * requests search notifications, schedules notification processing and starts sync. Schedules are
 * fetched only with user, client and app cached.
 */
package app.tabs

import app.session.AppDataCache
import kotlinx.coroutines.launch

class StartListeningCoroutine(val viewModel: MainViewModel) {
    suspend operator fun invoke() {


        if (AppDataCache.currentApp == null) {
            viewModel.showAppSelectionPage()
        } else {
            viewModel.scope.launch {
                viewModel.appSelectionCoroutine()
            }
        }

        // Each launch returns at once, so the calls below run without waiting for these
        // coroutines.
        viewModel.scope.launch {
            viewModel.basicUserDataCoroutine(this)
        }

        viewModel.scope.launch {
            viewModel.appNotificationsCoroutine()
        }

        viewModel.registerDevice.execute(null)
        viewModel.getSearchNotifications.execute(Any())

        viewModel.notificationQueueManager.scheduleProcessing()
        viewModel.syncManager.startSync()


        // Schedules are only fetched once user, client and app are all known
        if (AppDataCache.currentUser == null || AppDataCache.currentClient == null || AppDataCache.currentApp == null) {
            return
        }

        viewModel.retrieveSchedules.execute(Any())
        viewModel.retrieveScheduleEvents.execute(Any())
    }
}
