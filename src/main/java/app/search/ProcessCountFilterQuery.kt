/*
 * Builds the two queries for a count search. The main query ANDs together the resolved filter
 * query, the resolved form query, the date query and a linked-item clause. The second query is a
 * text query built from the user's typed search. Both the filter query and the form query are
 * resolved through ProcessFilterQueryAction with the same SearchQueryResolver, and an error from
 * either is returned at once, ending the build.
 */
package app.search

import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.util.escapeQuery
import com.caltedor.android.base.SuspendOperation

class ProcessCountFilterQuery(
    private val processFilterQuery: SearchQueryResolver,
) : SuspendOperation<CountFilterQueryParam, Result<ResultCountQuery>>() {
    override suspend fun execute(input: CountFilterQueryParam): Result<ResultCountQuery> {
        var query = ""
        val paramFilterResolvedQuery = input.paramFilterQuery.run {
            ProcessFilterQueryAction(processFilterQuery, this).execute()
        }
        if (paramFilterResolvedQuery is ErrorResult) {
            return ErrorResult(paramFilterResolvedQuery.exception)
        }
        query =
            if (paramFilterResolvedQuery is SuccessResult<String>) paramFilterResolvedQuery.data else query

        // The form query is resolved only when it is non-empty. It reuses the filter param's
        // schema, user, location, data map and user map context with its own query text. Otherwise
        // the result is null and counts as an empty part.
        val paramFilterQuery = input.formQuery.takeIf { !it.isNullOrEmpty() }?.let {
            val paramFilter = input.paramFilterQuery
            val param = ParamFilterQuery(
                query = it,
                searchedFromType = paramFilter.searchedFromType,
                dataMap = paramFilter.dataMap,
                location = paramFilter.location,
                userID = paramFilter.userID,
                hasAdminRole = paramFilter.hasAdminRole,
                uiSchema = paramFilter.uiSchema,
                appUserMapList = paramFilter.appUserMapList
            )
            ProcessFilterQueryAction(processFilterQuery, param).execute()
        }
        if (paramFilterQuery is ErrorResult) {
            return ErrorResult(paramFilterQuery.exception)
        }
        val paramFilterQueryQuery =
            if (paramFilterQuery is SuccessResult<String>) paramFilterQuery.data else ""

        val dateFilterQuery = input.dateQuery

        // Non-empty parts are joined with " AND " in the order filter, form, date. Example: filter
        // "a:1", empty form and date "d:x" give "a:1 AND d:x". A single non-empty part stands
        // alone, and three empty parts leave "".
        if (!query.isNullOrEmpty() && !paramFilterQueryQuery.isNullOrEmpty() && !dateFilterQuery.isNullOrEmpty()) {
            query += " AND $paramFilterQueryQuery AND $dateFilterQuery"
        } else if (!query.isNullOrEmpty() && !paramFilterQueryQuery.isNullOrEmpty()) {
            query += " AND $paramFilterQueryQuery"
        } else if (!query.isNullOrEmpty() && !dateFilterQuery.isNullOrEmpty()) {
            query += " AND $dateFilterQuery"
        } else if (!paramFilterQueryQuery.isNullOrEmpty() && !dateFilterQuery.isNullOrEmpty()) {
            query = "$paramFilterQueryQuery AND $dateFilterQuery"
        } else if (query.isNullOrEmpty()) {
            query = when {
                !paramFilterQueryQuery.isNullOrEmpty() -> paramFilterQueryQuery
                !dateFilterQuery.isNullOrEmpty() -> dateFilterQuery
                else -> query
            }
        }

        val linkedItemId = input.linkedItemId
        // A blank id adds nothing. Otherwise the id is quoted as a phrase on the text field and
        // ANDed onto any existing query.
        if (!linkedItemId.isNullOrBlank()) {
            val itemIdQuery = "text:\"$linkedItemId\""
            query = if (query.isNotBlank()) {
                "$query AND $itemIdQuery"
            } else itemIdQuery
        }

        val countFilterQuery = formatResultCountQuery(input.userQuery)

        return SuccessResult(ResultCountQuery(countFilterQuery, query))
    }

    /**
     * A null or blank input gives "*". Each special character found gets a backslash in front of
     * it. Example: "abc" gives "text:*abc* AND *", while "a-b" gives "text:a\-b AND *" without
     * wildcards.
     */
    private fun formatResultCountQuery(userQuery: String?): String {
        var searchQuery = userQuery
        if (searchQuery.isNullOrBlank()) {
            return "*"
        }
        var isEscaped = false
        // Escape the special characters of the search syntax
        "+,-,&&,||,!,(,),{,},[,],^,\",`,*,?,:,/,@,#,<,>,$,%,~,=".split(",").forEach { specialChar ->
            if (searchQuery?.contains(specialChar) == true) {
                searchQuery = searchQuery?.replace(specialChar, "\\$specialChar")
                isEscaped = true
            }
        }
        return when {
            // The space check comes first, so input containing a space is passed through
            // escapeQuery even when special characters were already escaped.
            searchQuery?.contains(" ") == true -> "text:${searchQuery?.escapeQuery()} AND *"
            isEscaped -> "text:$searchQuery AND *"
            else -> "text:*$searchQuery* AND *"
        }
    }
}
