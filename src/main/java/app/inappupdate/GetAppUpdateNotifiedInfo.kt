/*
 * Reads the stored in-app update notified flag from the repository as a suspend operation, running
 * the read on the IO dispatcher and ignoring its input.
 */
package app.inappupdate

import app.base.AppDispatchers
import app.repository.InAppUpdateRepository
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

class GetAppUpdateNotifiedInfo (private val inAppUpdateRepo: InAppUpdateRepository) : SuspendOperation<Any?, Boolean>() {

    override suspend fun execute(input: Any?): Boolean{
        return withContext(AppDispatchers.ioDispatcher) {
            inAppUpdateRepo.getNotifiedInfo()
        }
    }
}
