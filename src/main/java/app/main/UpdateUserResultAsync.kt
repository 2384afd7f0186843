package app.main

import app.session.AppDataCache.AppIdentification
import kotlinx.coroutines.CoroutineScope

class UpdateUserResultAsync(
    private val loader: MainDataLoader,
    private val appIdentification: AppIdentification,
    private val config: ParamLoadAppConfig
) : suspend (CoroutineScope) -> Any? {
    /**
     * Refreshes the user record for this app; the coroutine scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        loader.fetchUser(appIdentification, config.userId!!)
}
