/*
 * Runs paged searches against a SearchRepository and hands each page to an ItemKeyedDataSource
 * load callback, posting progress state and a result count to LiveData. All five search methods
 * follow the same sequence. On a first load (loadMore false) they write startRow into the request,
 * post a state with count 0 and code 4, then call the repository. On success they post the page
 * size, post a state with code 0 and deliver the items. On responseStatus 2 or 1 they post 0, post
 * a state carrying that code and deliver an empty list. Record search also serializes the page
 * with Gson and queues it on SyncManager before starting a sync. The repo parameter shadows the
 * constructor property, so each call uses whichever SearchRepository the caller passes.
 */
package app.paging.search

import androidx.lifecycle.MutableLiveData
import app.base.AppDispatchers
import app.couch.CouchRepository
import androidx.paging.ItemKeyedDataSource as PagingLoader
import app.paging.RecordResponseMeta
import app.paging.ResponseMeta
import repositories.SearchRepository
import app.sync.SyncManager
import app.workflow.GsonConfig
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ActivityLog
import com.caltedor.android.model.ActivityLogs
import com.caltedor.android.model.ParamGetAuditLog
import com.caltedor.android.model.ParamGetPagedLayoutMapRecords
import com.caltedor.android.model.Records
import com.caltedor.android.model.RequestIconParameter
import com.caltedor.android.model.SearchRequestParameter
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class PagedSearchRepository(
    val repo: SearchRepository,
    val couchRepo: CouchRepository,
    val syncManager: SyncManager
) {
    /**
     * Parent of scope; cancelling it cancels every coroutine started in scope.
     */
    val job = Job()
    /**
     * Scope on the main dispatcher whose lifetime is tied to job.
     */
    val scope = CoroutineScope(AppDispatchers.mainDispatcher + job)

    /**
     * Loads one page of audit log entries, with no local saving of the results.
     */
    suspend fun auditLogSearch(
        loadMore: Boolean,
        log: ParamGetAuditLog,
        repo: SearchRepository,
        resultLiveData: MutableLiveData<Int>,
        callback: PagingLoader.LoadCallback<ActivityLog>,
        stateLiveData: MutableLiveData<ResponseMeta>,
        startRow: Int
    ) {

        // Only an initial load writes startRow; a load-more call sends the startRows already on
        // log unchanged.
        if (loadMore.not()) {
            log.startRows = startRow
        }
        // Posted before the suspend call, so observers see code 4 while the request is pending.
        stateLiveData.postValue(ResponseMeta(loadMore, 0, 4))

        val response = repo.searchAuditLogs(log)
        if (response.success) {
            // A null result or null Items both become an empty list, so a successful empty page
            // still reaches onResult with count 0; a non-null result of another type throws
            // ClassCastException.
            val items = (response.result as ActivityLogs?)?.Items ?: arrayListOf()
            // Counts this page only, e.g. a page of 20 entries posts 20, not the server-side
            // total.
            val totalCount = items.size

            resultLiveData.postValue(totalCount)

            stateLiveData.postValue(ResponseMeta(loadMore, items.size, 0))
            callback.onResult(items)
        } else if (response.responseStatus == 2) {
            // Uses setValue rather than postValue, so this branch must run on the main thread.
            resultLiveData.value = 0
            stateLiveData.postValue(ResponseMeta(loadMore, 0, 2))
            callback.onResult(arrayListOf())
        } else if (response.responseStatus == 1) {
            resultLiveData.value = 0
            stateLiveData.postValue(ResponseMeta(loadMore, 0, 1))
            callback.onResult(arrayListOf())
        }

    }

    /**
     * Works like auditLogSearch, but a successful page is also saved through SyncManager, and the
     * state carries the items themselves.
     */
    suspend fun generalRecordSearch(
        loadMore: Boolean,
        parameter: SearchRequestParameter,
        repo: SearchRepository,
        resultLiveData: MutableLiveData<Int>,
        callback: PagingLoader.LoadCallback<PagingItem>,
        stateLiveData: MutableLiveData<RecordResponseMeta>,
        startRow: Int
    ) {

        if (loadMore.not()) {
            parameter.requestParameter.startRow = startRow
        }
        stateLiveData.postValue(RecordResponseMeta(loadMore, 0, null, 4))

        val response = repo.searchRecords(parameter)
        if (response.success) {
            val items = (response.result as Records?)?.items ?: arrayListOf()
            val totalCount = items.size


            // RecordListTypeToken keeps the PagingItem element type, so Gson serializes the list
            // by its declared generic type.
            val gson: Gson = GsonConfig.createGson(989, false)
            val listTypeToken = RecordListTypeToken()
            val json = gson.toJson(items, listTypeToken.type)

            // Queues the JSON under SaveRecordLocally and then starts sync; an exception here
            // propagates before onResult, so the page would not be delivered.
            syncManager.queueRecord("SaveRecordLocally", json,5)
            syncManager.startSync()

            resultLiveData.postValue(totalCount)
            // Unlike the other searches, the state holds the page items; failure states pass null
            // in that slot.
            stateLiveData.postValue(RecordResponseMeta(loadMore, items.size, items, 0))
            callback.onResult(items)
        } else {

            if (response.responseStatus == 2) {
                resultLiveData.value = 0
                stateLiveData.postValue(RecordResponseMeta(loadMore, 0, null, 2))
                callback.onResult(arrayListOf())
            } else if (response.responseStatus == 1) {
                resultLiveData.value = 0
                stateLiveData.postValue(RecordResponseMeta(loadMore, 0, null, 1))
                callback.onResult(arrayListOf())
            }
        }

    }

    suspend fun iconsSearch(
        loadMore: Boolean,
        parameter: RequestIconParameter,
        repo: SearchRepository,
        resultLiveData: MutableLiveData<Int>,
        callback: PagingLoader.LoadCallback<PagingItem>,
        stateLiveData: MutableLiveData<ResponseMeta>,
        startRow: Int
    ) {

        if (loadMore.not()) {
            // Icon requests keep their start row in StartRow rather than startRows.
            parameter.StartRow = startRow
        }
        stateLiveData.postValue(ResponseMeta(loadMore, 0, 4))

        val response = repo.searchIcons(parameter)

        if (response.success) {
            val items = (response.result as Records?)?.items ?: arrayListOf()
            val totalCount = items.size

            resultLiveData.postValue(totalCount)
            stateLiveData.postValue(ResponseMeta(loadMore, items.size, 0))
            callback.onResult(items)
        } else if (response.responseStatus == 2) {
            resultLiveData.value = 0
            stateLiveData.postValue(ResponseMeta(loadMore, 0, 2))
            callback.onResult(arrayListOf())
        } else if (response.responseStatus == 1) {
            resultLiveData.value = 0
            stateLiveData.postValue(ResponseMeta(loadMore, 0, 1))
            callback.onResult(arrayListOf())
        }

    }

    /**
     * Same flow as layoutMapRecordSearch; the only difference is that it calls
     * searchLayoutMapSchemaHierarchy.
     */
    suspend fun layoutMapHierarchyRecordSearch(
        loadMore: Boolean,
        records: ParamGetPagedLayoutMapRecords,
        repo: SearchRepository,
        resultLiveData: MutableLiveData<Int>,
        callback: PagingLoader.LoadCallback<PagingItem>,
        stateLiveData: MutableLiveData<ResponseMeta>,
        startRow: Int
    ) {

        if (loadMore.not()) {
            records.startRows = startRow
        }
        stateLiveData.postValue(ResponseMeta(loadMore, 0, 4))

        val response = repo.searchLayoutMapSchemaHierarchy(records)
        if (response.success) {
            val items = (response.result as Records?)?.items ?: arrayListOf()
            val totalCount = items.size

            resultLiveData.postValue(totalCount)
            stateLiveData.postValue(ResponseMeta(loadMore, items.size, 0))
            callback.onResult(items)
        } else if (response.responseStatus == 2) {
            resultLiveData.value = 0
            stateLiveData.postValue(ResponseMeta(loadMore, 0, 2))
            callback.onResult(arrayListOf())
        } else if (response.responseStatus == 1) {
            resultLiveData.value = 0
            stateLiveData.postValue(ResponseMeta(loadMore, 0, 1))
            callback.onResult(arrayListOf())
        }

    }

    suspend fun layoutMapRecordSearch(
        loadMore: Boolean,
        records: ParamGetPagedLayoutMapRecords,
        repo: SearchRepository,
        resultLiveData: MutableLiveData<Int>,
        callback: PagingLoader.LoadCallback<PagingItem>,
        stateLiveData: MutableLiveData<ResponseMeta>,
        startRow: Int
    ) {

        if (loadMore.not()) {
            records.startRows = startRow
        }
        stateLiveData.postValue(ResponseMeta(loadMore, 0, 4))

        val response = repo.searchLayoutmapRecords(records)
        if (response.success) {
            val items = (response.result as Records?)?.items ?: arrayListOf()
            val totalCount = items.size

            resultLiveData.postValue(totalCount)
            stateLiveData.postValue(ResponseMeta(loadMore, items.size, 0))
            callback.onResult(items)
        } else if (response.responseStatus == 2) {
            resultLiveData.value = 0
            stateLiveData.postValue(ResponseMeta(loadMore, 0, 2))
            callback.onResult(arrayListOf())
        } else if (response.responseStatus == 1) {
            resultLiveData.value = 0
            stateLiveData.postValue(ResponseMeta(loadMore, 0, 1))
            callback.onResult(arrayListOf())
        }

    }

}
