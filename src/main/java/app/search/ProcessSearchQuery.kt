/*
 * Builds two Solr-style query strings for a search and returns them with a flag saying whether the
 * caller's own filter added anything. For a filtered search, execute escapes the typed text into
 * the text query. It resolves the caller's filter and any form view filter through
 * ProcessFilterQueryAction. It then appends linked-item, place-marker, calendar or kanban, and
 * parent clauses to the query field through appendQuery. Barcode and NFC searches extend or
 * replace the text query using the injected builders. The query field belongs to the instance, is
 * reset at the start of each call and is read into the result at the end.
 */
package app.search

import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.form.endOfDay
import app.form.isUtcTimeField
import app.form.startOfDay
import app.form.toGmtTime
import app.formview.isValid
import app.util.combine
import app.util.escapeQuery
import app.workflow.DateTimeUtils
import app.workflow.QueryValues
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.LocationNotFoundException
import com.caltedor.android.model.formview.FormViewTypeValue

class ProcessSearchQuery(
    private val processFilterQuery: SearchQueryResolver,
    private val processBarCodeQuery: FieldFilterQueryBuilder,
    private val processNfcQuery: IdentifierFieldQuery
) : SuspendOperation<SearchQueryBase, Result<ResultSearchQuery>>() {

    /**
     * Collects the filter clauses added during one execute call and becomes the result's second
     * string.
     */
    private var query = ""

    override suspend fun execute(params: SearchQueryBase): Result<ResultSearchQuery> {
        // Cleared first so clauses from an earlier call on this instance do not carry into this
        // result.
        query = ""
        when (params) {
            is ParamSearchQueryWithFilter -> {
                // With no typed text, "*" matches every record.
                var uiQuery = "*"
                var searchQuery = params.searchQuery
                if (!searchQuery.isNullOrBlank()) {
                    //Escape special char
                    val notEscapedChars =
                        "+,-,&&,||,!,(,),{,},[,],^,\",`,*,?,:,/,@,#,<,>,\$,%,~,="
                    // Each listed character is prefixed with a backslash, so "a+b" becomes "a\+b"
                    // and sets this flag. The list is split on commas, so the comma itself is
                    // never escaped.
                    var isQueryEscaped = false
                    notEscapedChars.split(",").forEach { character ->
                        if (searchQuery?.contains(character) == true) {
                            searchQuery = searchQuery?.replace(character, "\\$character")
                            isQueryEscaped = true
                        }
                    }
                    when {
                        // Text with a space goes through escapeQuery and escaped text is used as
                        // is. Only plain single words get wildcards on both sides, so "pump"
                        // becomes "text:*pump* AND *" and matches partial words.
                        searchQuery?.contains(" ") == true -> uiQuery = "text:" + searchQuery?.escapeQuery() + " AND *"
                        isQueryEscaped -> uiQuery = "text:$searchQuery AND *"
                        else -> uiQuery = "text:*$searchQuery* AND *"
                    }
                }
                val queryFilter = ProcessFilterQueryAction(processFilterQuery,
                    ParamFilterQuery(
                        params.filerQuery,
                        params.browsedFromType,
                        params.dataMap,
                        params.location,
                        params.userID,
                        params.hasAdminRole,
                        params.uiSchema,
                        params.appUserMapList
                    )
                ).execute()

                // A failure resolving the caller's filter ends the search at once, and a copy of
                // that error is returned.
                if (queryFilter is ErrorResult) {
                    return queryFilter.copy()
                }

                var queryFilterAvailable = false
                queryFilter as SuccessResult
                // The flag turns true only when the caller's filter resolves to a non-empty
                // string; the clauses added later never set it.
                if (queryFilter.data?.isNotEmpty() == true) {
                    appendQuery(queryFilter.data ?: "")
                    queryFilterAvailable = true
                }

                if (!params.linkedItemId.isNullOrBlank()) {
                    appendQuery("text:\"${params.linkedItemId}\"")
                }
                // Matches records where the place-marker field is either absent or an empty
                // string.
                if (!params.placeMarkerFieldName.isNullOrEmpty()) {
                    appendQuery("((* -${params.placeMarkerFieldName}:[* TO *]) OR (${params.placeMarkerFieldName}:\"\"))")
                }

                if (params.isBarCodeSearch) {
                    // This local query shadows the filter field, and the builder's output is ANDed
                    // onto the text query, so the text and barcode conditions must both hold.
                    val query = processBarCodeQuery.execute(
                        ParamBarcodeFilterQuery(
                            params.searchQuery,
                            params.uiSchema
                        )
                    )
                    uiQuery = "$uiQuery AND $query"
                }

                if (params.isNfcSearch) {
                    // NFC search replaces the whole text query, dropping any typed-text and
                    // barcode parts built above.
                    uiQuery = processNfcQuery.execute(
                        ParamNfcFilterQuery(
                            params.nfcData, params.uiSchema
                        )
                    )
                }

                val formView = params.paramFormViewFilter?.formView
                if (formView != null && formView.isValid()) {
                    // Rules are formatted only when the view has no filter query yet, and the
                    // result is stored on the view for reuse by later searches. A missing location
                    // is rethrown. Any other error, including a null filterConfiguration hitting
                    // the !! operator, leaves the view without a filter.
                    if (formView.filterQuery.isNullOrBlank()) {
                        try {
                            val where =
                                params.queryCreator.formatRules(
                                    formView.viewDefinition.filterConfiguration!!,
                                    QueryValues(
                                        params.userID,
                                        params.appUserMapList, null, params.location
                                    )
                                )
                            formView.filterQuery = where
                        } catch (e: LocationNotFoundException) {
                            throw e
                        } catch (e: Exception) {
                            // any other failure leaves the view without a filter query
                        }
                    }
                    if (!formView.filterQuery.isNullOrBlank()) {
                        // The view's filter is resolved with no browsed-from type, and its error
                        // also ends the search.
                        val viewQueryFilter = ProcessFilterQueryAction(processFilterQuery,
                            ParamFilterQuery(
                                formView.filterQuery,
                                null,
                                params.dataMap,
                                params.location,
                                params.userID,
                                params.hasAdminRole,
                                params.uiSchema,
                                params.appUserMapList
                            )
                        ).execute()

                        if (viewQueryFilter is ErrorResult) {
                            return viewQueryFilter.copy()
                        }

                        viewQueryFilter as SuccessResult
                        if (!viewQueryFilter.data.isNullOrBlank()) {
                            appendQuery(viewQueryFilter.data!!)
                        }
                    }
                }

                params.selectedFormViewTypeValue?.let {
                    when (it) {
                        is FormViewTypeValue.CalenderViewTypeValue -> {
                            // The pivot "DateCreated" is queried as "CreateDate", but the schema
                            // lookup below still uses the original pivot name.
                            val pivotField = if (it.pivotField == "DateCreated") {
                                "CreateDate"
                            } else it.pivotField

                            // fields without a known time zone flag are treated as UTC
                            val isUtcField = params.uiSchema?.fields?.find { schemaField ->
                                schemaField.name == it.pivotField
                            }?.isUtcTimeField() ?: true
                            // The range spans the whole selected day, from start of day to end of
                            // day. Both ends are shifted to GMT for UTC fields, formatted as ISO
                            // UTC and appended as "(field:[gte TO lte])".
                            val gte = DateTimeUtils.formatISO_UTC(
                                if (isUtcField) toGmtTime(it.date.startOfDay()) else it.date.startOfDay()
                            )
                            val lte = DateTimeUtils.formatISO_UTC(
                                if (isUtcField) toGmtTime(it.date.endOfDay()) else it.date.endOfDay()
                            )
                            appendQuery("($pivotField:[$gte TO $lte])")

                        }
                        is FormViewTypeValue.KanbanViewTypeValue -> {
                            // A blank kanban value selects records with no value for the pivot
                            // field, using the same missing-or-empty clause as the place marker.
                            if (!it.value.isNullOrBlank()) {
                                appendQuery("(${it.pivotField}:${it.value!!.escapeQuery()})")
                            } else {
                                appendQuery("((* -${it.pivotField}:[* TO *]) OR (${it.pivotField}:\"\"))")
                            }
                        }
                    }
                }

                // The parent clause is added only when searching from a parent and a parent id is
                // present.
                if (params.searchFromParent && !params.parentRecordId.isNullOrEmpty()) {
                    addParentFilter(params.parentRecordId, params.isQueueType)
                }

                return SuccessResult(ResultSearchQuery(uiQuery, query, queryFilterAvailable))
            }
            is ParamSearchQueryWithParent -> {
                // This variant leaves the text query as "*" and adds only the parent clause with
                // the non-queue status.
                addParentFilter(null, false)
                return SuccessResult(ResultSearchQuery("*", query, false))
            }
        }
    }

    /**
     * Merges the clause into the accumulated filter query through combine.
     */
    private fun appendQuery(uiQuery: String) {
        query = query.combine(uiQuery)
    }


    /**
     * The clause is ParentId:"id" combined with a status condition. Queue types accept status 5 or
     * 6, and all others only status 2.
     */
    private fun addParentFilter(parentRecordId: String?, isQueueType: Boolean) {
        appendQuery(
            "ParentId:\"$parentRecordId\"".combine(
                if (isQueueType) "(Status:5 OR Status:6)"
                else "Status:2"
            )
        )
    }

}
