package app.main

import app.base.AppDispatchers
import app.repository.MainRepository
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

class AppListLoader(
    private val repo: MainRepository
): SuspendOperation<Unit, Any>() {

    /**
     * Runs on the IO dispatcher; the result is returned untyped as whatever the client DAO gives
     * back.
     */
    override suspend fun execute(param: Unit): Any = withContext(AppDispatchers.ioDispatcher){
        repo.clientDao.getAllApps()
    }
}
