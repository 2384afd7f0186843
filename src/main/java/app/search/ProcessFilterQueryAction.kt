/*
 * Runs two steps in order: resolveLocalQuery on the param, then resolvePlaceholders on that output
 * with the same param. Any Exception from either step becomes an ErrorResult, so callers check the
 * result type instead of catching.
 */
package app.search

import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult

/**
 * Resolves the filter query of [query], returning an [ErrorResult] on failure.
 */
class ProcessFilterQueryAction(
    private val processFilterQuery: SearchQueryResolver,
    private val query: ParamFilterQuery
) {
    suspend fun execute(): Result<String> {
        return try {
            val result = processFilterQuery.resolveLocalQuery(query)
            val resolvedQuery = processFilterQuery.resolvePlaceholders(result, query)
            SuccessResult(resolvedQuery)
        } catch (ex: Exception) {
            ErrorResult(ex)
        }
    }
}
