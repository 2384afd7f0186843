/*
 * Builds a SetupGlobalCacheContinuation from the params and runs it on the default dispatcher,
 * returning its Result<Boolean>.
 */
package app.main

import app.base.AppDispatchers
import app.event.Result
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

class SetupGlobalCache : SuspendOperation<ParamsSetupGlobalConstants, Result<Boolean>>() {
    override suspend fun execute(params: ParamsSetupGlobalConstants) =
        withContext(AppDispatchers.defaultDispatcher) { SetupGlobalCacheContinuation(params).invokeSuspend() }
}
