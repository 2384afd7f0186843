/*
 * Wraps the backend's search-related calls (records, counts, icons, audit logs, layout maps,
 * linked items and parent hierarchy), building each endpoint URL through UrlProvider before
 * calling CalteDorService. Failures surface in three styles: some methods turn any exception into
 * an ApiResponse via ApiResponse.get, some return SuccessResult or ErrorResult, and some unwrap
 * the result and rethrow failures after convertNetworkSpecificException. The class keeps no state
 * beyond its two injected collaborators, so its methods can be called in any order.
 */
package repositories

import api.CalteDorService
import api.requests.ApiRequest
import api.requests.EndpointRequest
import api.requests.UrlProvider
import app.base.isResponseSuccessful
import app.base.toException
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.workflow.Logger
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ActivityLogs
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.LinkedItem
import com.caltedor.android.model.ParamGetAuditLog
import com.caltedor.android.model.ParamGetLinkedItems
import com.caltedor.android.model.ParamGetPagedLayoutMapRecords
import com.caltedor.android.model.ParamGetParentHierarchy
import com.caltedor.android.model.ParentHierarchyNotFoundException
import com.caltedor.android.model.Records
import com.caltedor.android.model.RequestCountParameter
import com.caltedor.android.model.RequestIconParameter
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.RequestParameter
import com.caltedor.android.model.SearchCountRequestParameter
import com.caltedor.android.model.SearchRequestParameter
import com.caltedor.android.model.convertNetworkSpecificException

/**
 * Each method resolves its URL from urlProvider first and then hands it to calteDorService, so an
 * exception from either step lands in that method's catch block.
 */
class SearchRepository(private val calteDorService: CalteDorService, private val urlProvider: UrlProvider) {
    /**
     * Packs recordId, clientId and appId into a RequestMessage. A successful response with a null
     * result yields an empty list. An unsuccessful one throws toException, which the catch below
     * also passes through convertNetworkSpecificException before rethrowing.
     */
    suspend fun getLinkedFormInfo(items: ParamGetLinkedItems): ArrayList<LinkedItem> {
        return try {
            val message = RequestMessage<String>().apply {
                request = items.recordId
                clientId = items.clientId
                appId = items.appId
            }

            val url = urlProvider.getUrl(ApiRequest.LinkedItemsMetadataRequest)
            val response = calteDorService.getLinkedItems(url, message)
            if (response.isResponseSuccessful()) {
                response.result ?: arrayListOf()
            } else
                throw response.toException()
        } catch (e: Exception) {
            throw e.convertNetworkSpecificException()
        }
    }

    /**
     * The page size is fixed at 20 and startRows sets the offset, so startRows 40 asks for the
     * third page. Exceptions are logged and returned as an ApiResponse rather than thrown.
     */
    suspend fun searchAuditLogs(log: ParamGetAuditLog): ApiResponse<ActivityLogs> {
        return try {
            val url = urlProvider.getUrl(
                ApiRequest.AuditLogsRequest(
                    log.clientId.toString(), log.appId, log.recordId, log.startRows, 20
                )
            )
            calteDorService.getAuditLogs(url)
        } catch (e: Exception) {
            Logger.errorThrowable("SearchRepository", e)
            ApiResponse.get(e)
        }
    }

    /**
     * Follows the same request and result pattern as getLinkedFormInfo but returns a map. A null
     * result on success becomes an empty map, and any failure is rethrown after
     * convertNetworkSpecificException.
     */
    suspend fun searchCounts(parameter: SearchCountRequestParameter): HashMap<String, Any> {
        return try {
            val message = RequestMessage<RequestCountParameter>().apply {
                request = parameter.requestCountParameter
                clientId = parameter.clientId
                appId = parameter.appId
            }

            val url = urlProvider.getUrl(ApiRequest.SearchCountsRequest)
            val response = calteDorService.getSearchCounts(url, message)
            if (response.isResponseSuccessful()) {
                // This return exits the function directly from inside the try, so the outer return
                // value is only reached by the throw paths.
                return response.result ?: hashMapOf()
            } else
                throw response.toException()
        } catch (e: Exception) {
            throw e.convertNetworkSpecificException()
        }
    }

    /**
     * Sends the parameter object itself to the service instead of wrapping it in a RequestMessage.
     * Failures become an ApiResponse without being logged.
     */
    suspend fun searchIcons(parameter: RequestIconParameter): ApiResponse<Records> {
        return try {
            val url = urlProvider.getUrl(EndpointRequest.BoostSearchIconsRequest)
            calteDorService.getSearchIcons(url, parameter)
        } catch (e: Exception) {
            ApiResponse.get(e)
        }
    }

    /**
     * Builds the same GetLayoutmapHierarchyRequest URL as searchLayoutMapSchemaHierarchy. The two
     * differ only in the service method called and in the response type, a list of PagingItem
     * here.
     */
    suspend fun searchLayoutMapListSchemaHierarchy(records: ParamGetPagedLayoutMapRecords): ApiResponse<ArrayList<PagingItem>> {
        return try {
            val url = urlProvider.getUrl(
                ApiRequest.GetLayoutmapHierarchyRequest(
                    records.clientId.toString(), records.appId
                )
            )
            calteDorService.getLayoutMapListHierarchy(url)
        } catch (e: Exception) {
            Logger.errorThrowable("SearchRepository", e)
            ApiResponse.get(e)
        }
    }

    /**
     * Same URL as the list variant above, but the response is parsed as Records.
     */
    suspend fun searchLayoutMapSchemaHierarchy(records: ParamGetPagedLayoutMapRecords): ApiResponse<Records> {
        return try {
            val url = urlProvider.getUrl(
                ApiRequest.GetLayoutmapHierarchyRequest(
                    records.clientId.toString(), records.appId
                )
            )
            calteDorService.getLayoutMapHierarchy(url)
        } catch (e: java.lang.Exception) {
            Logger.errorThrowable("SearchRepository", e)
            ApiResponse.get(e)
        }
    }

    /**
     * Pages the layout map records 20 at a time starting from startRows, and logs any exception
     * before wrapping it in an ApiResponse.
     */
    suspend fun searchLayoutmapRecords(records: ParamGetPagedLayoutMapRecords): ApiResponse<Records> {
        return try {
            val url = urlProvider.getUrl(
                ApiRequest.GetLayoutmapRecordsRequest(
                    records.clientId.toString(), records.appId, records.startRows, 20
                )
            )
            calteDorService.getLayoutMapRecords(url)
        } catch (e: java.lang.Exception) {
            Logger.errorThrowable("SearchRepository", e)
            ApiResponse.get(e)
        }

    }

    /**
     * Sends the same message to the same endpoint as getLinkedFormInfo but returns the raw
     * ApiResponse. Errors are printed to the stack trace instead of going through Logger.
     */
    suspend fun searchLinekdItems(items: ParamGetLinkedItems): ApiResponse<ArrayList<LinkedItem>> {

        return try {
            val message = RequestMessage<String>().apply {
                request = items.recordId
                clientId = items.clientId
                appId = items.appId
            }

            val url = urlProvider.getUrl(ApiRequest.LinkedItemsMetadataRequest)
            calteDorService.getLinkedItems(url, message)
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse.get(e)
        }
    }

    /**
     * Reports a missing hierarchy as ParentHierarchyNotFoundException carrying parameter.label.
     * This happens when the response succeeds but either has a null result or a responseCode of
     * 404, so a 404 with a non-null body still counts as not found.
     */
    suspend fun searchParentHierarchy(parameter: ParamGetParentHierarchy): Result<PagingItem> {
        return try {
            val url = urlProvider.getUrl(
                ApiRequest.GetParentHierarchyRequest(
                    parameter.clientId.toString(), parameter.appId, parameter.recordId
                )
            )
            val response = calteDorService.getParentHierarchy(url)
            if (!response.isResponseSuccessful())
                ErrorResult(response.toException())
            else
                if (response.result != null && response.responseCode != 404)
                    SuccessResult(response.result!!)
                else
                    ErrorResult(ParentHierarchyNotFoundException(parameter.label, "404 not found"))

        } catch (e: Exception) {
            ErrorResult(e.convertNetworkSpecificException())
        }
    }

    /**
     * On success the result is force-unwrapped. A null result therefore throws a
     * NullPointerException, which the catch turns into an ErrorResult.
     */
    suspend fun searchRecord(parameter: SearchRequestParameter): Result<Records> {
        return try {
            val message = RequestMessage<RequestParameter>().apply {
                request = parameter.requestParameter
                clientId = parameter.clientId
                appId = parameter.appId
            }

            val url = urlProvider.getUrl(ApiRequest.SearchRecordsRequest)
            val response = calteDorService.searchRecords(url, message)
            if (response.isResponseSuccessful())
                SuccessResult(response.result!!)
            else
                ErrorResult(response.toException())
        } catch (e: Exception) {
            ErrorResult(e.convertNetworkSpecificException())
        }
    }

    /**
     * Builds the same request as searchRecord but returns the service's ApiResponse untouched,
     * leaving the success check to the caller.
     */
    suspend fun searchRecords(parameter: SearchRequestParameter): ApiResponse<Records> {
        return try {
            val message = RequestMessage<RequestParameter>().apply {
                request = parameter.requestParameter
                clientId = parameter.clientId
                appId = parameter.appId
            }

            val url = urlProvider.getUrl(ApiRequest.SearchRecordsRequest)
            calteDorService.searchRecords(url, message)
        } catch (e: Exception) {
            ApiResponse.get(e)
        }
    }

}
