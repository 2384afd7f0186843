/*
 * Fetches the app list for a Long identifier from the main repository, moving the call onto the IO
 * dispatcher.
 */
package app.main

import app.base.AppDispatchers
import app.repository.MainRepository
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.App
import kotlinx.coroutines.withContext

class LoadAllAppList(
    val repo: MainRepository
) : SuspendOperation<Long, List<App>>() {
    override suspend fun execute(param: Long): List<App> {
        return withContext(AppDispatchers.ioDispatcher) {
            repo.getApps(param)
        }
    }
}
