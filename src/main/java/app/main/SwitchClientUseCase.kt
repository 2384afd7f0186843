/*
 * Makes one of the user's clients current and clears the app selection, both in the repository and
 * in AppDataCache, so no app is current afterwards.
 */
package app.main

import api.requests.UrlProvider
import app.base.AppDispatchers
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.repository.MainRepository
import app.session.AppDataCache
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ClientNotFoundException
import com.caltedor.android.model.ClientViewModel
import com.caltedor.android.model.UserViewModel
import kotlinx.coroutines.withContext

class SwitchClientUseCase(
    private val getUserViewModel: GetUserViewModel,
    private val saveClientSelection: SaveClientSelection,
    private val mainRepository: MainRepository,
    private val urlProvider: UrlProvider,
) : SuspendOperation<ParamSwitchClient, Result<*>>() {

    override suspend fun execute(param: ParamSwitchClient): Result<*> {
        return withContext(AppDispatchers.defaultDispatcher) {
            val userViewModel: UserViewModel? = getUserViewModel.execute(param.user)
            val clients: List<ClientViewModel>? = userViewModel?.clients
            // A null view model, a null client list or no client with the given id all end in an
            // ErrorResult with ClientNotFoundException.
            val client = clients?.firstOrNull { client -> client.id == param.clientID }
            if (client == null) {
                return@withContext ErrorResult(ClientNotFoundException(param.clientID))
            }

            // Persisting the selection and clearing the URL provider happen only when the client
            // was not already selected. Reselecting the current client leaves both alone.
            if (!client.isSelected) {
                client.isSelected = true
                saveClientSelection.execute(client)
                urlProvider.clear()
            }
            AppDataCache.currentClient = client

            // Remove current app selection
            mainRepository.removeAppSelection()
            AppDataCache.currentApp = null
            SuccessResult(client)
        }
    }
}
