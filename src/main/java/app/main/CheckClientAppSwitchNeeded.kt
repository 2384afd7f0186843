/*
 * Decides which ProcessState a switch to a requested client and app should report. It builds the
 * user's view model through GetUserViewModel and looks up the requested client and app in it. It
 * then compares them with the stored client from ClientDataSource and the current app from
 * AppSessionStore. A failed lookup returns an ErrorResult; otherwise the outcome is a
 * SuccessResult.
 */
package app.main

import app.base.AppDispatchers
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.repository.AppSessionStore
import app.repository.ClientDataSource
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ClientNotFoundException
import com.caltedor.android.model.UserNotFoundException
import com.caltedor.android.model.exceptions.AppNotFoundException
import kotlinx.coroutines.withContext

class CheckClientAppSwitchNeeded(
    private val clientRepo: ClientDataSource,
    private val getUserViewModel: GetUserViewModel,
    private val launcherRepository: AppSessionStore
): SuspendOperation<ParamCheckClientAppSwitchNeeded, Result<ProcessState>>() {

    override suspend fun execute(param: ParamCheckClientAppSwitchNeeded): Result<ProcessState> = withContext(AppDispatchers.defaultDispatcher) {
        getResult(param)
    }

    private suspend fun getResult(param: ParamCheckClientAppSwitchNeeded): Result<ProcessState> {
        val appConfigData = param.appIdentification
        // A null view model means the User could not be mapped, so the check stops before any
        // lookup.
        val userViewModel = getUserViewModel.execute(param.user) ?: return ErrorResult(UserNotFoundException("user not found"))

        val client = clientRepo.getClient()

        // Both a null clients list and a missing id end in ClientNotFoundException.
        val clientViewModel = userViewModel.clients?.firstOrNull { it.id == appConfigData.clientId }
            ?: return ErrorResult(ClientNotFoundException(appConfigData.clientId))

        val currentApp = launcherRepository.getApp()

        val appViewModel = clientViewModel.apps?.firstOrNull { it.id == appConfigData.appId }
            ?: return ErrorResult(AppNotFoundException("required app not found", appConfigData.appId))

        // Example: requested client 7 and stored client 7, with requested app "a" and current app
        // "b", gives IdleState; the same app gives FailedState. A different client id, or no
        // stored client, gives LoadingState.
        return if (clientViewModel.id == client?.id){
            if (appViewModel.id != currentApp?.id)
                SuccessResult(ProcessState.IdleState)
            else
                SuccessResult(ProcessState.FailedState)
        }else{
                SuccessResult(ProcessState.LoadingState)
        }
    }

}
