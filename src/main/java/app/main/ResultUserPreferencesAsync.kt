/*
 * Loads the configured user's preferences on the IO dispatcher, wrapped as a suspend function
 * taking a coroutine scope, which it ignores.
 */
package app.main

import app.base.AppDispatchers
import app.event.Result
import com.caltedor.android.model.UserPreferences
import app.repository.GetUserPreferencesContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ResultUserPreferencesAsync(
    private val loader: MainDataLoader,
    private val config: ParamLoadAppConfig
) : suspend (CoroutineScope) -> Result<List<UserPreferences>> {
    override suspend fun invoke(scope: CoroutineScope): Result<List<UserPreferences>> =
        withContext(AppDispatchers.ioDispatcher) {
            // Builds the continuation and invokes it at once; clientId, appId and userId must all
            // be set, and the generic cast checks only the Result type, not its element type.
            GetUserPreferencesContinuation(loader.repo, config.clientId!!, config.appId!!, config.userId!!)() as Result<List<UserPreferences>>
        }
}
