/*
 * execute runs on the default dispatcher and checks the cached current app before calling
 * identify. identify sends the fingerprints to the biometric repository and maps its operation
 * result to a response. On a match, the non-blank ids become one OR query for the search
 * repository. A -11 from the repository leads to one token fetch and one more identify call, so
 * identify runs at most twice per execute.
 */
package fingerprint

import app.base.AppDispatchers
import app.error.ErrorCodeMapper
import app.repository.BiometricRepo
import app.session.AppDataCache
import app.workflow.AppUtils
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.Records
import com.caltedor.android.model.RequestParameter
import com.caltedor.android.model.SearchRequestParameter
import com.caltedor.android.model.cloudabis.MatchingData
import com.caltedor.datamodel.FingerData
import kotlinx.coroutines.withContext
import matching.AppMatchingUtil
import repositories.SearchRepository

/**
 * Identifies a person by fingerprints: the matching service gives the matching biometric ids, and
 * the records holding those ids are searched. Codes as for faces: -10 app not valid, -13 no match,
 * -14/-15 matched ids without a record, -16 poor image quality, -9 match without ids.
 */
class FingerPrintIdentifier(
    private val searchRepo: SearchRepository,
    private val repo: BiometricRepo,
) : SuspendOperation<FingerPrintIdentifier.SearchFingerParam, ApiResponse<Records>>() {

    data class SearchFingerParam(
        val fingerData: ArrayList<FingerData>,
        val clientId: Long,
        val appId: String,
    )

    override suspend fun execute(param: SearchFingerParam): ApiResponse<Records> = withContext(AppDispatchers.defaultDispatcher) {
        if (!AppMatchingUtil.isAppValid(AppDataCache.currentApp)) {
            return@withContext ApiResponse<Records>().apply { responseCode = -10 }
        }
        identify(param, false)
    }

    // retried is set on the single retry after a token refresh.
    private suspend fun identify(param: SearchFingerParam, retried: Boolean): ApiResponse<Records> {
        // Both !! throw a NullPointerException if the cached app or its matching info is null
        // here. Unlike the retry branch, this path returns no error response for that case.
        val matchingInfo = AppMatchingUtil.toMatchingInfo(AppDataCache.currentApp!!)!!
        val result = repo.identify(matchingInfo, MatchingData.Finger("", param.fingerData))
        when {
            result.success -> when (result.result?.operationResult) {
                "NO_MATCH_FOUND" -> return ApiResponse<Records>().apply {
                    success = false
                    responseCode = -13
                }

                "MATCH_FOUND" -> {
                    // Blank ids are dropped before the query is built. If none remain, or
                    // detailResult is null, the result is -9.
                    val matched = result.result?.detailResult?.filter { !AppUtils.isBlank(it.id) }
                    if (matched.isNullOrEmpty()) {
                        return ApiResponse(false, "Unknown Biometric Exception", -9)
                    }
                    val srp = RequestParameter().apply {
                        // Example: ids a and b give "BiometricId:a OR BiometricId:b". Only the
                        // first 100 records come back (startRow 0, totalRows 100).
                        queryString = matched.joinToString(" OR ") { "BiometricId:${it.id}" }
                        startRow = 0
                        totalRows = 100
                    }
                    val searchResponse = searchRepo.searchRecords(SearchRequestParameter(srp, param.clientId, param.appId))
                    // A failed search is handed back unchanged, with its own message and code.
                    if (!searchResponse.success) return searchResponse
                    // Only an empty, non-null item list counts as no record. A null result or null
                    // items returns the search response as it is.
                    if (searchResponse.result?.items?.isEmpty() == true) {
                        // Only the best scored id is handed back with the not-found code.
                        val best = HashMap<String, Any?>()
                        matched.maxByOrNull { it.score }?.let { best["BiometricId"] = it.id }
                        searchResponse.success = false
                        // Example: three matched ids with no records give -14, and one gives -15.
                        // success is set false here even though the search call itself succeeded.
                        searchResponse.responseCode = if (matched.size > 1) -14 else -15
                        searchResponse.result = Records().apply { items = arrayListOf(PagingItem(best)) }
                    }
                    return searchResponse
                }

                "POOR_IMAGE_QUALITY" -> return ApiResponse<Records>().apply {
                    success = false
                    responseCode = -16
                }

                else -> return ApiResponse<Records>().apply {
                    success = false
                    responseCode = ErrorCodeMapper.fromMatchResult(result.result)
                }
            }

            // The token is refreshed once and the call retried.
            result.responseCode == -11 && !retried -> {
                // The current app is read again. If it is now absent, the first call's message and
                // its -11 code are returned.
                val matchingInfo2 = AppDataCache.currentApp?.let { AppMatchingUtil.toMatchingInfo(it) }
                    ?: return ApiResponse(false, result.message ?: "", result.responseCode)
                val token = repo.getToken(matchingInfo2)
                // A failed token fetch ends the call with the token response's message and code,
                // not the original -11.
                if (!token.success) {
                    return ApiResponse(false, token.message ?: "", token.responseCode)
                }
                AppDataCache.lastSelectedId = token.result
                // On this call retried is true, so a second -11 falls to the last branch and comes
                // back as a failure.
                return identify(param, true)
            }

            else -> return ApiResponse(false, result.message ?: "", result.responseCode)
        }
    }
}
