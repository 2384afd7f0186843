package launch

import app.base.AppDispatchers
import app.repository.AppSessionStore
import app.ui.util.toClientViewModel
import app.ui.util.toUserViewModel
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ClientViewModel
import com.caltedor.android.model.UserViewModel
import kotlinx.coroutines.withContext

/**
 * Prepares the user for the login auth screen, with the stored client and app attached.
 */
class LoginUserPreparer(private val repo: AppSessionStore) : SuspendOperation<Any, UserViewModel?>() {

    /**
     * Store reads run on the IO dispatcher; the result is null unless both a user and a client are
     * stored.
     */
    override suspend fun execute(param: Any) = withContext(AppDispatchers.ioDispatcher) {
        var userViewModel: UserViewModel? = null
        var clientViewModel: ClientViewModel?
        val client = repo.getClient()
        val user = repo.dao.getCurrentUser()
        val app = repo.getApp()

        // A missing app is allowed: the client is still attached, just without an apps list.
        if (user != null && client != null) {
            //Prepare a user viewmodel, that would make visible the client and app viewmodels.
            userViewModel = user.toUserViewModel()
            // The clients list is replaced with a fresh list, so it holds only the stored client.
            userViewModel?.clients = ArrayList()
            clientViewModel = client.toClientViewModel()
            // If the client conversion yields null, the user is returned with an empty clients
            // list.
            clientViewModel?.let { clientModel ->
                app?.let {
                    // The apps list is set only when an app exists, so with no app it keeps
                    // whatever toClientViewModel gave it.
                    clientModel.apps = ArrayList()
                    clientModel.apps?.add(app)
                }
                userViewModel?.clients?.add(clientModel)
            }
            return@withContext userViewModel
        }
        return@withContext null
    }
}
