package app.main

import app.base.AppDispatchers
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

class SetupGlobalCache : SuspendOperation<SetupGlobalCacheParams, Unit>() {
    /**
     * Cache setup runs on the default dispatcher, keeping this CPU work off the caller's thread.
     */
    override suspend fun execute(params: SetupGlobalCacheParams) =
        withContext(AppDispatchers.defaultDispatcher) { SetupGlobalCacheContinuation(params) }
}
