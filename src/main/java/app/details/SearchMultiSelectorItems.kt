/*
 * Searches, on the IO dispatcher, for records whose parent is the given record and whose parent
 * reference field matches. It asks for 40 rows sorted by creation date ascending.
 */
package app.details

import app.base.AppDispatchers
import repositories.SearchRepository
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.Records
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.ParamSearchMultiSelector
import com.caltedor.android.model.RequestParameter
import com.caltedor.android.model.SearchRequestParameter
import kotlinx.coroutines.withContext

class SearchMultiSelectorItems(private val repo: SearchRepository) : SuspendOperation<ParamSearchMultiSelector, ApiResponse<Records>>() {
    override suspend fun execute(input: ParamSearchMultiSelector): ApiResponse<Records> = withContext(AppDispatchers.ioDispatcher) {
        val query = StringBuilder()
        // Both conditions must match, and the record id and field name are placed inside double
        // quotes.
        query.append("ParentId:\"${input.recordId}\" AND ParentReferenceField:\"${input.parentReferenceField}\" ")
        val requestParam = RequestParameter()
        requestParam.typeId = input.typeId
        requestParam.queryString = query.toString()
        // startRow is taken directly from pageIndex.
        requestParam.startRow = input.pageIndex
        requestParam.totalRows = 40
        requestParam.sortString = "CreateDate ASC"
        val searchRequestParam =
            SearchRequestParameter(requestParam, input.clientId, input.appId)
        return@withContext repo.searchRecords(searchRequestParam)
    }
}
