/*
 * Loads the client's shared UI schemas for the configured app on the IO dispatcher, wrapped as a
 * suspend function taking a coroutine scope, which it ignores.
 */
package app.main

import app.base.AppDispatchers
import app.event.Result
import com.caltedor.android.model.UISchema
import app.repository.LoadSharedSchemasLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class SharedSchemaResultAsync(
    private val loader: MainDataLoader,
    private val config: ParamLoadAppConfig
) : suspend (CoroutineScope) -> Result<List<UISchema>> {
    override suspend fun invoke(scope: CoroutineScope): Result<List<UISchema>> =
        withContext(AppDispatchers.ioDispatcher) {
            // Both ids must be set; the generic cast checks only the Result type, so a wrong
            // element type fails later when elements are read.
            LoadSharedSchemasLambda(config.clientId!!, config.appId!!, loader.repo)() as Result<List<UISchema>>
        }
}
