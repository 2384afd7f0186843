/*
 * Deletes a user preference from the local database on the default dispatcher, then queues a
 * DeleteAppPreference sync record holding the preference's JSON and starts a sync, returning
 * SuccessResult(true); any exception is reported through ErrorReporter and its wrapped result
 * returned instead.
 */
package app.settings2

import app.base.AppDispatchers
import app.base.toJson
import app.delete.ErrorReporter
import app.event.Result
import app.event.SuccessResult
import app.repository.MainRepository
import app.sync.SyncManager
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.UserPreferences
import kotlinx.coroutines.withContext

class RemoveUserPreferenceWorks(val mainRepository: MainRepository, val syncManager: SyncManager): SuspendOperation<UserPreferences, Result<Any>>() {
    override suspend fun execute(input: UserPreferences): Result<Any> {
        return withContext(AppDispatchers.defaultDispatcher) {
            try {
                mainRepository.dao.deleteUserPreferences(
                    input
                )
                val json = input.toJson()

                // Queued only after the local delete succeeds, so a failed delete never reaches
                // the sync queue.
                syncManager.queueRecord("DeleteAppPreference",json, 1)
                syncManager.startSync()
                SuccessResult<Any>(true)
            } catch (e: Exception) {
                return@withContext ErrorReporter.reportAndWrap("RemoveUserPreferenceWorks",e,e)
            }
        }
    }
}
