/*
 * Deletes a client and everything under it. Each app returned by getApps for the client is removed
 * through DeleteApp, with deleteFromServer passed through unchanged. After that, the client's
 * notifications, its row and its notification state are cleared, all on the IO dispatcher.
 */
package app.delete

import app.base.AppDispatchers
import app.domain.usecase.ClearClientNotifications
import app.event.Result
import app.event.SuccessResult
import app.repository.MainRepository
import app.repository.NotificationRepo
import app.session.AppDataCache.AppIdentification
import com.caltedor.android.base.SuspendOperation
import javax.inject.Inject
import kotlinx.coroutines.withContext

class DeleteClient @Inject constructor(
        private val deleteApp: DeleteApp,
        private val mainRepository: MainRepository,
        private val notificationRepo: NotificationRepo,
        private val clearClientNotificaitons: ClearClientNotifications,
) : SuspendOperation<ParamDeleteClient, Result<Boolean>>() {

    public override suspend fun execute(param: ParamDeleteClient): Result<Boolean> =
            withContext(AppDispatchers.ioDispatcher) {
                try {
                    // DeleteApp catches its own exceptions and returns an error result, and that
                    // result is not checked here, so one failing app does not stop the loop or the
                    // client deletion.
                    mainRepository.getApps(param.clientId).forEach {
                        deleteApp.execute(
                                ParamDeleteApp(
                                        appIdentification = AppIdentification(param.clientId, it.id),
                                        deleteFromServer = param.deleteFromServer,
                                )
                        )
                    }
                    notificationRepo.deleteNotificationById(param.clientId)
                    // The client row is removed only after all its apps have been processed.
                    mainRepository.dao.deleteClientById(param.clientId)
                    clearClientNotificaitons.execute(param.clientId)
                    SuccessResult(true)
                } catch (e: Exception) {
                    ErrorReporter.reportAndWrap("DeleteApp", e, e)
                }
            }
}
