/*
 * Deletes a client's app configurations from the DAO first, then clears that app's global cache
 * entry and returns the cache deletion's result; if the DAO call throws, the cache is left
 * untouched.
 */
package app.main

import app.delete.DeleteAppGlobalCacheUseCase
import app.repository.MainRepository
import app.session.AppDataCache.AppIdentification

suspend fun DeleteAppConfigurationCoroutine(
    repo: MainRepository,
    deleteAppCache: DeleteAppGlobalCacheUseCase,
    param: DeleteAppConfigParam,
): Any? {
    repo.dao.deleteAppConfigurations(param.clientId, param.appId)
    return deleteAppCache.execute(
        AppIdentification(
            clientId = param.clientId,
            appId = param.appId,
        )
    )
}
