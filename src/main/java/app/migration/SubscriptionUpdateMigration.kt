/*
 * Migration that, on the IO dispatcher, queues a "MigrateSubscription" record with the current
 * user's email and the value 1 through the sync manager. It does nothing when no user is returned.
 */
package app.migration

import app.base.AppDispatchers
import app.sync.SyncManager
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext
import launch.LoginUserPreparer

class SubscriptionUpdateMigration(
    private val userRepository: LoginUserPreparer,
    private val emailLogger: SyncManager
) : SuspendOperation<Any?, Any?>() {


    override suspend fun execute(parameter: Any?) {
        withContext(AppDispatchers.ioDispatcher) {
            val user = userRepository.execute(Any())
            if (user == null) {
                return@withContext
            }
            // A null email throws a NullPointerException at this call.
            emailLogger.queueRecord(
                "MigrateSubscription",
                user.email!!,
                1
            )
        }
    }
}
