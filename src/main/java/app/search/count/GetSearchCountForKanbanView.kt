/*
 * Builds per-value record counts for a kanban view. The parameter filter is assembled the same way
 * as on the calendar path, but no range clause is added. ProcessCountFilterQuery turns the user,
 * parameter and view filters into processed query strings. Those go to SearchCounts as a count
 * request on the view's field, and the returned map keeps its keys while every value is converted
 * to Int. A failure at either step is logged and its ErrorResult is returned unchanged.
 */
package app.search.count

import app.base.AppDispatchers
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.formview.fieldNameOf
import app.search.CountFilterQueryParam
import app.search.ParamFilterQuery
import app.search.ProcessCountFilterQuery
import app.search.ResultCountQuery
import app.search.params.KanbanSearchParams
import app.session.AppDataCache
import app.workflow.Logger
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.RequestCountParameter
import com.caltedor.android.model.SearchCountRequestParameter
import com.caltedor.android.model.UISchema
import kotlinx.coroutines.withContext

class GetSearchCountForKanbanView(
    private val searchCounts: SearchCounts,
    private val processCountFilterQuery: ProcessCountFilterQuery
) : SuspendOperation<KanbanSearchParams, Result<Any>>() {

    override suspend fun execute(params: KanbanSearchParams): Result<Any> =
        withContext(AppDispatchers.defaultDispatcher) {

            val form = params.form
            val formView = params.selectedFormView
            val searchInitInfo = params.searchInitializationInfo

            val browsedFromTypeId = searchInitInfo.browsedFromTypeId
            // Null unless a browsed-from type id is set and the cached schema map for this client
            // and app holds that type.
            val uiSchemaBrowsedFrom: UISchema? = if (!browsedFromTypeId.isNullOrEmpty()) {
                val key = AppDataCache.AppIdentification(params.clientId, params.appId)
                AppDataCache.uiSchemaMap[key]?.get(browsedFromTypeId)
            } else {
                null
            }

            val paramFilterQuery = ParamFilterQuery(
                searchInitInfo.filterQuery,
                uiSchemaBrowsedFrom,
                searchInitInfo.dataMap,
                searchInitInfo.currentLocation,
                params.userID, params.isAdmin, form, params.appUserMapList
            )


            val countFilterQuery = CountFilterQueryParam(
                params.userQuery,
                paramFilterQuery,
                formView.filterQuery,
                null,
                searchInitInfo.linkedItemInfo?.recordID
            )

            val resultCountQueryResult = processCountFilterQuery.execute(countFilterQuery)
            when (resultCountQueryResult) {
                is SuccessResult -> {

                    val fieldName = fieldNameOf(formView)
                    val requestParam = RequestCountParameter()
                    // Type is set to 2 here, while the calendar request leaves Type alone and
                    // sends RangeQueryParameters instead.
                    requestParam.Type = 2
                    requestParam.TypeId = form.id
                    requestParam.FieldName = fieldName
                    requestParam.QueryString =
                        (resultCountQueryResult.data as ResultCountQuery).queryProcessed
                    requestParam.FilterQueryString =
                        (resultCountQueryResult.data as ResultCountQuery).filterQueryProcessed

                    val clientId = searchInitInfo.appIdentification.clientId
                    // Owner app of the form if non-empty, else the app from the search
                    // initialization info.
                    var appId: String = form.ownerAppId ?: ""
                    if (appId.isNullOrEmpty()) appId = searchInitInfo.appIdentification.appId

                    val searchCountRequestParameter =
                        SearchCountRequestParameter(requestParam, clientId, appId)

                    val countMapResult = searchCounts.execute(searchCountRequestParameter)
                    return@withContext when (countMapResult) {
                        is SuccessResult -> {
                            val countMap = countMapResult.data as Map<*, *>
                            // Values are read through their text. A Long 5, a Double 5.0 or the
                            // string "5" all give 5, and a fractional 2.7 becomes 2 because toInt
                            // drops the fraction.
                            val resultCount = countMap.mapValues { (_, value1) ->
                                value1.toString().toDouble().toInt()
                            }
                            SuccessResult(resultCount)
                        }
                        is ErrorResult -> {
                            // Both failure paths log under the calendar tag before returning the
                            // error as is.
                            Logger.errorThrowable(
                                "SearchCountForCalenderView",
                                countMapResult.exception
                            )
                            countMapResult
                        }
                    }
                }
                is ErrorResult -> {
                    Logger.errorThrowable(
                        "SearchCountForCalenderView",
                        resultCountQueryResult.exception
                    )
                    return@withContext resultCountQueryResult
                }
            }

        }
}
