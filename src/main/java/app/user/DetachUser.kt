/*
 * Passes a user name to the record repository's detachUser on the IO dispatcher; its untyped
 * result and any exception go straight to the caller.
 */
package app.user

import app.base.AppDispatchers
import app.repository.RecordRepo
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

class DetachUser(private val repo: RecordRepo) : SuspendOperation<String, Any?>() {

    override suspend fun execute(userName: String) =
        withContext(AppDispatchers.ioDispatcher) { repo.detachUser(userName) }

}
