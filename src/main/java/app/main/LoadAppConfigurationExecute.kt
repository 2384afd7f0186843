/*
 * Runs a ProcessConfigurationCoroutine built from the held config and loader on the IO dispatcher,
 * and returns its result typed only as Any.
 */
package app.main

import app.base.AppDispatchers
import kotlinx.coroutines.withContext

class LoadAppConfigurationExecute(
    private val useCase: MainDataLoader,
    private val config: ParamLoadAppConfig
) {

    suspend operator fun invoke(): Any {
        return withContext(AppDispatchers.ioDispatcher) {
            ProcessConfigurationCoroutine(config, useCase).invoke(this)
        }
    }
}
