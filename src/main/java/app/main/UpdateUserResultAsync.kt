/*
 * Fetches the configured user within the given app through the loader, wrapped as a suspend
 * function taking a coroutine scope, which it ignores.
 */
package app.main

import app.event.Result
import app.session.AppDataCache.AppIdentification
import com.caltedor.android.model.User
import kotlinx.coroutines.CoroutineScope

class UpdateUserResultAsync(
    private val loader: MainDataLoader,
    private val appIdentification: AppIdentification,
    private val config: ParamLoadAppConfig
) : suspend (CoroutineScope) -> Result<User?> {
    /**
     * Throws NullPointerException if userId is null in config.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<User?> =
        loader.fetchUser(appIdentification, config.userId!!)
}
