package app.main

import app.base.AppDispatchers
import app.repository.MainRepository
import com.caltedor.android.model.App
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

class AppListLoader(
    private val repo: MainRepository
): SuspendOperation<Unit, List<App>>() {

    /**
     * Runs on the IO dispatcher; the result is every app the DAO holds.
     */
    override suspend fun execute(param: Unit): List<App> = withContext(AppDispatchers.ioDispatcher){
        repo.dao.getAllApps()
    }
}
