/*
 * Removes one app's locally stored data for a given client and app id, running on the IO
 * dispatcher. Stored rows are deleted through the main repository's dao in a fixed order. Then the
 * form repository entry, the app's notifications and its configuration cache are cleared. Any
 * exception stops the remaining steps and is passed to ErrorReporter.reportAndWrap, whose return
 * becomes the result; otherwise the result is SuccessResult(true).
 */
package app.delete

import app.base.AppDispatchers
import app.domain.usecase.ClearAppNotifications
import app.event.Result
import app.event.SuccessResult
import app.main.DeleteAppCacheUseCase
import app.main.DeleteAppConfigParam
import app.repository.DataSink
import app.repository.FormRepository
import app.repository.MainRepository
import com.caltedor.android.base.SuspendOperation
import javax.inject.Inject
import kotlinx.coroutines.withContext

class DeleteApp @Inject constructor(
        private val appsRepo: DataSink,
        private val repo: MainRepository,
        private val formViewRepo: FormRepository,
        private val deleteAppConfiguration: DeleteAppCacheUseCase,
        private val clearAppNotificaitons: ClearAppNotifications,
) : SuspendOperation<ParamDeleteApp, Result<Boolean>>() {
    public override suspend fun execute(param: ParamDeleteApp): Result<Boolean> =
            withContext(AppDispatchers.ioDispatcher) {
                try {
                    val appIdentification = param.appIdentification
                    // Only when deleteFromServer is true is the identification handed to
                    // appsRepo.onEvent, and this happens before any local row is touched, so an
                    // exception there leaves local data in place.
                    if (param.deleteFromServer)
                        appsRepo.onEvent(appIdentification)
                    val clientId = appIdentification.clientId
                    val appId = appIdentification.appId
                    repo.dao.deleteAppConfigurations(clientId, appId)
                    repo.dao.deleteAppUsers(clientId, appId)
                    repo.dao.deleteRoles(clientId, appId)
                    repo.dao.deleteRolePrivileges(clientId, appId)
                    repo.dao.deleteRecordRolePrivileges(clientId, appId)
                    repo.dao.deleteDynamicMenuItems(clientId, appId)
                    repo.dao.deleteUISchemas(clientId, appId)
                    repo.dao.deleteWorkflows(clientId, appId)
                    // Form data and the app row are deleted by appId alone, while the calls above
                    // also take clientId.
                    repo.dao.deleteFormData(appId)
                    repo.dao.deleteAppById(appId)
                    formViewRepo.deleteFormById(appId)
                    clearAppNotificaitons.execute(appId)
                    // The configuration cache use case runs last, after every stored row for the
                    // app has been deleted.
                    deleteAppConfiguration.execute(DeleteAppConfigParam(clientId, appId))
                    SuccessResult(true)
                } catch (e: Exception) {
                    ErrorReporter.reportAndWrap("DeleteApp", e, e)
                }
            }
}
