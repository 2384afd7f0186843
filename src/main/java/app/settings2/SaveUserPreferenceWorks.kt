/*
 * Inserts a user preference into the local database on the default dispatcher, then queues an
 * AddAppPreference sync record and starts a sync, returning SuccessResult(true); any exception
 * from these steps is reported through ErrorReporter and its wrapped result returned instead.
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

class SaveUserPreferenceWorks (val mainRepository: MainRepository, val syncManager: SyncManager): SuspendOperation<UserPreferences, Result<Any>>() {
    override suspend fun execute(input: UserPreferences): Result<Any> {
        return withContext(AppDispatchers.defaultDispatcher) {
            try {
                mainRepository.dao.insertUserPreferences(
                    input
                )
                // The preference is wrapped in a one-element list before serialising, whereas the
                // remove operation serialises the object itself.
                val messageList = ArrayList<Any>();
                messageList.add(input);
                syncManager.queueRecord("AddAppPreference", messageList.toJson(), 1)
                syncManager.startSync()
                SuccessResult<Any>(true)
            } catch (e: Exception) {
                return@withContext ErrorReporter.reportAndWrap("SaveUserPreferenceWorks",e,e)
            }
        }
    }
}
