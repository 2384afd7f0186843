package app.main

import app.base.AppDispatchers
import app.repository.GetUserPreferencesContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ResultUserPreferencesAsync(
    private val loader: MainDataLoader,
    private val config: ParamLoadAppConfig
) : suspend (CoroutineScope) -> Any? {
    /**
     * Preferences are read on the IO dispatcher, keyed by client, app and user together.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        withContext(AppDispatchers.ioDispatcher) {
            GetUserPreferencesContinuation(loader.repo, config.clientId!!, config.appId!!, config.userId!!)()
        }
}
