/*
 * Builds a LiveData-backed paged list of ActivityLog entries for one audit-log query. An
 * initial-load invoker and a load-after invoker use the same repository and parameters and publish
 * load metadata into one LiveData. PagedItemSourceFactory joins the two invokers, and
 * LivePagedListBuilder turns that factory into the list.
 */
package app.details

import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.paging.PagedItemSourceFactory
import app.paging.PagedResponse
import app.paging.search.AuditLogLoadAfterInvoker
import app.paging.search.AuditLogLoadInitInvoker
import app.workflow.AppExecutors
import app.paging.ResponseMeta
import com.caltedor.android.model.ActivityLog
import com.caltedor.android.model.ParamGetAuditLog

class GetPagedAuditLogsExecution(
    private val useCase: GetAuditLog,
    private val logParameter: ParamGetAuditLog
) {
    suspend operator fun invoke(): PagedResponse<ActivityLog> {

        // Both invokers write to this LiveData and the caller receives it, so load state from
        // every page reaches the same observer.
        val data = MutableLiveData<ResponseMeta>()
        val sourceFactory = PagedItemSourceFactory(
            AuditLogLoadInitInvoker(
                repository = useCase.repo,
                params = logParameter,
                liveData = data
            ),
            AuditLogLoadAfterInvoker(
                repository = useCase.repo,
                params = logParameter,
                liveData = data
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
        // No page is fetched until this LiveData has an active observer, and the fetches then run
        // on the main-thread executor.
        val liveData = LivePagedListBuilder(sourceFactory, pagedListConfig).setFetchExecutor(
            AppExecutors.mainThread
        ).build()
        // Returns the paged list together with the load state LiveData the invokers publish.
        return PagedResponse(liveData, data)
    }
}
