/*
 * Deletes the app with the given id through the repository DAO, switching to the IO dispatcher for
 * the call.
 */
package app.main

import app.base.AppDispatchers
import app.repository.MainRepository
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

class DeleteAppById(private val repo: MainRepository) : SuspendOperation<String, Unit>() {
    override suspend fun execute(param: String) = withContext(AppDispatchers.ioDispatcher) {
        repo.dao.deleteAppById(param)
    }
}
