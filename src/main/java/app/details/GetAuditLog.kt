/*
 * Wraps a GetPagedAuditLogsExecution call, built from this operation and its parameter, in a
 * switch to the IO dispatcher.
 */
package app.details

import app.base.AppDispatchers
import app.paging.search.PagedSearchRepository
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ParamGetAuditLog
import kotlinx.coroutines.withContext

class GetAuditLog(val repo: PagedSearchRepository) :
    SuspendOperation<ParamGetAuditLog, Any?>() {

    override suspend fun execute(param: ParamGetAuditLog) = withContext(AppDispatchers.ioDispatcher) {
        // The operation passes itself, giving the execution access to the public repo; the result
        // is typed only as Any?.
        GetPagedAuditLogsExecution(this@GetAuditLog, param)
    }

}
