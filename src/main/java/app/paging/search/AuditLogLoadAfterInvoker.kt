/*
 * Supplies the load-after step for paging audit log entries: each call launches the audit log
 * search in the repository's coroutine scope with the stored query, and hands back a new Int live
 * data at once.
 */
package app.paging.search

import androidx.lifecycle.MutableLiveData
import app.paging.ResponseMeta
import com.caltedor.android.model.ActivityLog
import com.caltedor.android.model.ParamGetAuditLog
import kotlinx.coroutines.launch
import androidx.paging.ItemKeyedDataSource as PagingLoader

class AuditLogLoadAfterInvoker(
    private val repository: PagedSearchRepository,
    private val params: ParamGetAuditLog,
    private val liveData: MutableLiveData<ResponseMeta>
) :
    ((
        PagingLoader.LoadParams<Int>,
        PagingLoader.LoadCallback<ActivityLog>,
        Int
    ) -> MutableLiveData<Int>) {

    override fun invoke(
        params: PagingLoader.LoadParams<Int>,
        callback: PagingLoader.LoadCallback<ActivityLog>,
        requestedLoadSize: Int
    ): MutableLiveData<Int> {
        val _liveData = MutableLiveData<Int>()
        repository.scope.launch {
            // The qualified name reaches the stored query, since invoke's own params argument
            // shadows it; false marks this as a follow-on page.
            repository.auditLogSearch(
                false, this@AuditLogLoadAfterInvoker.params, repository.repo, _liveData, callback, liveData,
                requestedLoadSize
            )
        }
        return _liveData
    }
}
