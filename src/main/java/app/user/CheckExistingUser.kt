/*
 * Passes a user name to the repository's checkExistingUser on the IO dispatcher and returns its
 * untyped result as is; exceptions reach the caller.
 */
package app.user

import app.base.AppDispatchers
import app.repository.MainRepository
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

class CheckExistingUser(private val repo: MainRepository) : SuspendOperation<String, Any?>() {

    override suspend fun execute(userName: String) =
        withContext(AppDispatchers.ioDispatcher) { repo.checkExistingUser(userName) }

}
