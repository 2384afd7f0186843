/*
 * Assembles a UserViewModel tree from a User on the IO dispatcher. Each client id the DAO links to
 * the user is turned into a string and looked up as a uuid. Each client found is mapped and filled
 * with that client's apps from the repository. If the user does not map, the result is null;
 * clients that do not map are skipped.
 */
package app.main

import app.base.AppDispatchers
import app.repository.MainRepository
import app.ui.util.toClientViewModel
import app.ui.util.toUserViewModel
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.User
import com.caltedor.android.model.UserViewModel
import kotlinx.coroutines.withContext

class GetUserViewModel(
    private val repo: MainRepository
): SuspendOperation<User, UserViewModel?>() {

    override suspend fun execute(param: User): UserViewModel? = withContext(AppDispatchers.ioDispatcher){
        val userVM = param.toUserViewModel()?.apply {
            clients = ArrayList()
        }

        if (userVM != null) {
            // flatMap joins the results of every id lookup, so one id that matches several clients
            // adds all of them.
            val clients = repo.dao.getClientIdsByUserId(userVM.id).flatMap { repo.dao.getClientsByUuid(it.toString()) }
            clients.forEach { client ->
                val clientVM = client.toClientViewModel()?.apply {
                    apps = ArrayList()
                }
                clientVM?.apps?.addAll(repo.getApps(client.id))
                clientVM?.let { userVM.clients?.add(it) }
            }
        }

        userVM
    }
}
