package app.details

import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.paging.PagedItemSourceFactory
import app.paging.PagedResponse
import app.paging.search.AuditLogLoadAfterInvoker
import app.paging.search.AuditLogLoadInitInvoker
import app.workflow.AppExecutors
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ParamGetAuditLog

class GetPagedAuditLogsExecution(
    private val useCase: GetPagedAuditLogs,
    private val logParameter: ParamGetAuditLog
) {
    suspend operator fun invoke(): PagedResponse<ArrayList<PagingItem>?> {

        // Shared by both invokers, so the initial and later page loads publish into the same
        // LiveData returned with the paged list.
        val data = MutableLiveData<ArrayList<PagingItem>?>()
        val sourceFactory = PagedItemSourceFactory(
            AuditLogLoadInitInvoker(
                repo = useCase.repo,
                logParameter = logParameter,
                data = data
            ),
            AuditLogLoadAfterInvoker(
                repo = useCase.repo,
                logParameter = logParameter,
                data = data
            ),
            null
        )
        // Pages of 20 without placeholders; the maximum size stays unbounded
        val pagedListConfig = PagedList.Config.Builder()
            .setPageSize(20)
            .setPrefetchDistance(10)
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(20)
            .build()
        // Fetches run on AppExecutors.mainThread, so the invokers' work must not block that
        // thread.
        val liveData = LivePagedListBuilder(sourceFactory, pagedListConfig).setFetchExecutor(
            AppExecutors.mainThread
        ).build()
        // Returns the paged list together with the raw data LiveData, letting callers observe
        // loaded items apart from paging.
        return PagedResponse(liveData, data)
    }
}
