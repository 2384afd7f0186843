/*
 * Deletes the database user row whose uuid matches the given app's id on the IO dispatcher,
 * returning whether it succeeded.
 */
package app.main

import app.base.AppDispatchers
import app.repository.MainRepository
import app.workflow.Logger
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.App
import kotlinx.coroutines.withContext

class SaveAppSelectionUseCase(private val repo: MainRepository) :
    SuspendOperation<App, Boolean>() {
    override suspend fun execute(app: App): Boolean {
        return withContext(AppDispatchers.ioDispatcher) {
            try {
                repo.dao.deleteUserByUuid(app.id)
                true
            } catch (exception: Exception) {
                // Any exception is logged and turned into false rather than thrown.
                Logger.errorThrowable("SaveAppSelectionInDB", exception)
                false
            }
        }
    }
}
