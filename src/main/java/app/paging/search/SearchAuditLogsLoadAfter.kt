/*
 * Wraps one audit-log page request as a callable object. invoke passes the stored request,
 * callback and LiveData to PagedSearchRepository.auditLogSearch, using that repository's own
 * SearchRepository. Because loadMore is passed as false, every call overwrites the request's
 * startRows with startRow.
 */
package app.paging.search

import androidx.lifecycle.MutableLiveData
import androidx.paging.ItemKeyedDataSource as PagingLoader
import app.paging.ResponseMeta
import com.caltedor.android.model.ActivityLog
import com.caltedor.android.model.ParamGetAuditLog

class SearchAuditLogsLoadAfter(
    private val repository: PagedSearchRepository,
    private val log: ParamGetAuditLog,
    private val resultLiveData: MutableLiveData<Int>,
    private val callback: PagingLoader.LoadCallback<ActivityLog>,
    private val stateLiveData: MutableLiveData<ResponseMeta>,
    private val startRow: Int
) {
    suspend operator fun invoke() {

        repository.auditLogSearch(
            false,
            log,
            repository.repo,
            resultLiveData,
            callback,
            stateLiveData,
            startRow
        )

    }
}
