/*
 * Supplies the initial load step for paging audit log entries, launching the audit log search in
 * the repository's coroutine scope and returning a fresh Int live data before that search runs.
 */
package app.paging.search

import androidx.lifecycle.MutableLiveData
import app.paging.ResponseMeta
import com.caltedor.android.model.ActivityLog
import com.caltedor.android.model.ParamGetAuditLog
import kotlinx.coroutines.launch
import androidx.paging.ItemKeyedDataSource as PagingLoader

class AuditLogLoadInitInvoker(
    private val repository: PagedSearchRepository,
    private val params: ParamGetAuditLog,
    private val liveData: MutableLiveData<ResponseMeta>
) :
    ((
        PagingLoader.LoadInitialParams<Int>,
        PagingLoader.LoadInitialCallback<ActivityLog>,
        Int
    ) -> MutableLiveData<Int>) {

    override fun invoke(
        params: PagingLoader.LoadInitialParams<Int>,
        callback: PagingLoader.LoadInitialCallback<ActivityLog>,
        requestedLoadSize: Int
    ): MutableLiveData<Int> {
        val _liveData = MutableLiveData<Int>()

        repository.scope.launch {
            // true marks the first page, and 0 is passed where the after-load invoker gives
            // requestedLoadSize; the qualifier reaches the stored query past the shadowing params
            // argument.
            repository.auditLogSearch(
                true, this@AuditLogLoadInitInvoker.params, repository.repo, _liveData, callback, liveData,
                0
            )
        }
        return _liveData
    }
}
