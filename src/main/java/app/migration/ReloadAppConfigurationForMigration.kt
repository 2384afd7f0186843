/*
 * Migration step that, on the IO dispatcher, sets the boolean preference "ConfigReload" to true;
 * it ignores its parameter.
 */
package app.migration

import app.base.AppDispatchers
import app.workflow.PrefsStore
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

class ReloadAppConfigurationForMigration(
    private val prefManager: PrefsStore
) : SuspendOperation<Any?, Any?>() {

    override suspend fun execute(parameter: Any?) {
        withContext(AppDispatchers.ioDispatcher) {
            prefManager.setBoolean("ConfigReload", true)
        }
    }
}
