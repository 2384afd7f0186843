/*
 * Stores the given Boolean through the repository's setNotifyInfo as a suspend operation, running
 * the write on the IO dispatcher and returning nothing.
 */
package app.inappupdate

import app.base.AppDispatchers
import app.repository.InAppUpdateRepository
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

class SetAppUpdateNotifyInfo (private val inAppUpdateRepo: InAppUpdateRepository) : SuspendOperation<Boolean, Unit>() {

    override suspend fun execute(input: Boolean) {
        withContext(AppDispatchers.ioDispatcher) {
            inAppUpdateRepo.setNotifyInfo(input)
        }
    }
}
