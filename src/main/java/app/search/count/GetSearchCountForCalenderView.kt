/*
 * Builds per-day record counts for a calendar view over a date range. The range is widened to
 * whole days and turned into a filter clause on the view's pivot field. ProcessCountFilterQuery
 * combines that clause with the user, parameter and view filters. The processed queries then go to
 * SearchCounts as a range request with a one-day gap, and each returned date key and count becomes
 * a calendar event. A failure at either step is logged and its ErrorResult is returned unchanged.
 */
package app.search.count

import app.base.AppDispatchers
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.form.FieldUtils
import app.search.CountFilterQueryParam
import app.search.ParamFilterQuery
import app.search.ProcessCountFilterQuery
import app.search.ResultCountQuery
import app.search.params.CalendarSearchParams
import app.session.AppDataCache
import app.workflow.DateTimeUtils
import app.workflow.Logger
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.custom.customviews.CustomCalendarView
import com.caltedor.android.model.RequestCountParameter
import com.caltedor.android.model.SearchCountRequestParameter
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.formview.FormViewType
import java.util.Date
import kotlinx.coroutines.withContext

class GetSearchCountForCalenderView(
    private val searchCounts: SearchCounts,
    private val processCountFilterQuery: ProcessCountFilterQuery
) : SuspendOperation<CalendarSearchParams, Result<Any>>() {

    override suspend fun execute(params: CalendarSearchParams): Result<Any> =
        withContext(AppDispatchers.defaultDispatcher) {

            val form = params.form
            val selectedFormView = params.selectedFormView
            val searchInitInfo = params.searchInitializationInfo

            // Start and end are moved to day bounds before formatting, so a range given with times
            // still covers both end days whole. Both strings feed the filter clause and the range
            // parameters, which keeps the two in step.
            val start = FieldUtils.startOfDay(params.dateRange.first)
            val strStart = DateTimeUtils.formatIsoUtc(start)

            val end = FieldUtils.endOfDay(params.dateRange.second)
            val strEnd = DateTimeUtils.formatIsoUtc(end)

            val viewType = selectedFormView.viewDefinition.viewType
            var pivotField: String? = null
            if (viewType is FormViewType.Calender) {
                pivotField = viewType.pivotField
                // A pivot field named DateCreated is replaced by CreateDate before it is used both
                // in the filter clause and as FieldName.
                if (pivotField == "DateCreated") {
                    pivotField = "CreateDate"
                }
            }

            val browsedFromTypeId = searchInitInfo.browsedFromTypeId
            // Schema of the type the search was browsed from; null when no such type id is set or
            // when the cache has no entry for this client, app or type.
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
                selectedFormView.filterQuery,
                "${pivotField}:[$strStart TO $strEnd]",
                searchInitInfo.linkedItemInfo?.recordID
            )

            val resultCountQueryResult = processCountFilterQuery.execute(countFilterQuery)
            when (resultCountQueryResult) {
                is SuccessResult -> {
                    // Start, End and Gap ask for counts bucketed per day across the same range
                    // used in the filter clause.
                    val rangeParam = hashMapOf<String, Any>(
                        "Start" to strStart,
                        "End" to strEnd,
                        "Gap" to "+1DAY"
                    )

                    val requestParam = RequestCountParameter()
                    requestParam.RangeQueryParameters = rangeParam
                    requestParam.TypeId = form.id
                    requestParam.FieldName = pivotField
                    requestParam.QueryString =
                        (resultCountQueryResult.data as ResultCountQuery).queryProcessed
                    requestParam.FilterQueryString =
                        (resultCountQueryResult.data as ResultCountQuery).filterQueryProcessed

                    val clientId = searchInitInfo.appIdentification.clientId
                    // The form's owner app is used when set and non-empty; otherwise the app from
                    // the search initialization info is used.
                    var appId: String = form.ownerAppId ?: ""
                    if (appId.isNullOrEmpty()) appId = searchInitInfo.appIdentification.appId

                    val searchCountRequestParameter =
                        SearchCountRequestParameter(requestParam, clientId, appId)

                    val countMapResult = searchCounts.execute(searchCountRequestParameter)
                    return@withContext when (countMapResult) {
                        is SuccessResult -> {
                            val events: MutableList<CustomCalendarView.Event> = ArrayList()
                            val countMap = countMapResult.data as HashMap<*, *>
                            for ((key, value) in countMap) {
                                // A key that does not parse as a date falls back to the current
                                // time rather than being skipped.
                                val date = DateTimeUtils.parseDate(key as String, false) ?: Date()
                                val count = value as Long
                                events.add(CustomCalendarView.Event(date, count.toInt()))
                            }
                            SuccessResult(events)
                        }
                        is ErrorResult -> {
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
