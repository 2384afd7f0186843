/*
 * Runs the app-configuration deletion on the IO dispatcher and returns whatever that call yields.
 * It hands that call the main repository, the global-cache cleanup use case and the caller's
 * parameter.
 */
package app.main

import app.base.AppDispatchers
import app.delete.DeleteAppGlobalCacheUseCase
import app.repository.MainRepository
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

class DeleteAppCacheUseCase(
    private val repo: MainRepository,
    private val deleteAppRelatedInfoFromGlobalCache: DeleteAppGlobalCacheUseCase,
) : SuspendOperation<DeleteAppConfigParam, Any?>() {

    override suspend fun execute(param: DeleteAppConfigParam): Any? {
        return withContext(AppDispatchers.ioDispatcher) {
            DeleteAppConfigurationCoroutine(repo, deleteAppRelatedInfoFromGlobalCache, param)
        }
    }
}
