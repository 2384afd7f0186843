/*
 * Runs a face identification against a biometric matcher and turns the outcome into a records
 * search result. execute moves to the default dispatcher and returns code -10 when the current app
 * fails validation; otherwise it calls makeIdentifyAPICall. That method sends the face data
 * through repo.identify and maps each operation result to a negative code. On MATCH_FOUND it
 * searches records by the matched BiometricId values through searchRepo. On code -11 it fetches a
 * token once, stores it in AppDataCache.lastSelectedId, and retries with a non-empty ids array so
 * that a second -11 is returned rather than retried.
 */
package app.face

import app.base.AppDispatchers
import app.error.ErrorCodeMapper
import matching.AppMatchingUtil
import app.repository.BiometricRepo
import repositories.SearchRepository
import app.session.AppDataCache
import app.workflow.AppUtils
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.FaceData
import com.caltedor.android.model.Records
import com.caltedor.android.model.RequestParameter
import com.caltedor.android.model.SearchRequestParameter
import com.caltedor.android.model.cloudabis.MatchingData
import kotlinx.coroutines.withContext

/**
 * Takes a SearchFaceParam and produces an ApiResponse of Records; every failure path returns a
 * response instead of throwing.
 */
class FaceIdentify(
    private val searchRepo: SearchRepository,
    private val repo: BiometricRepo,
) : SuspendOperation<FaceIdentify.SearchFaceParam, ApiResponse<Records>>() {

    /**
     * faceDataList goes to the matcher, while clientId and appId are used only in the follow-up
     * records search.
     */
    data class SearchFaceParam(
        val faceDataList: ArrayList<FaceData>,
        val clientId: Long,
        val appId: String,
    )

    override suspend fun execute(param: SearchFaceParam): ApiResponse<Records> = withContext(AppDispatchers.defaultDispatcher) {
        if (!AppMatchingUtil.isAppValid(AppDataCache.currentApp)) {
            // Only responseCode is set here, so success keeps its default value.
            return@withContext ApiResponse<Records>().apply { responseCode = -10 }
        }
        makeIdentifyAPICall(param, intArrayOf())
    }

    // ids is empty on the first attempt; a non-empty array marks the single retry after a token refresh
    private suspend fun makeIdentifyAPICall(param: SearchFaceParam, ids: IntArray): ApiResponse<Records> {

        // Both the current app and its matching info must be non-null here, because the !!
        // operators throw NullPointerException otherwise.
        val matchingInfo = AppMatchingUtil.toMatchingInfo(AppDataCache.currentApp!!)!!
        val matchingFace = MatchingData.Face("", param.faceDataList)

        val result = repo.identify(matchingInfo, matchingFace)
        when {
            result.success -> {
                when (result.result?.operationResult) {
                    "NO_MATCH_FOUND" -> {
                        return ApiResponse<Records>().apply {
                            success = false
                            responseCode = -13
                        }
                    }

                    "MATCH_FOUND" -> {
                        val matchedList = result.result?.detailResult
                        if (matchedList.isNullOrEmpty()) {
                            // A match without details: return a generic error
                            return ApiResponse(false, "Unknown Biometric Exception", -9)
                        }
                        // Matches whose id is blank by AppUtils.isBlank are dropped, and if every
                        // id is blank the call fails with -9.
                        val bmIdList = matchedList.filter { !AppUtils.isBlank(it.id) }.toList()
                        if (bmIdList.isEmpty()) {
                            return ApiResponse(false, "Unknown Biometric Exception", -9)
                        }

                        // Either 1 or more matched ID
                        val querySb = StringBuilder()
                        // For example, ids a and b produce the query "BiometricId:a OR
                        // BiometricId:b".
                        bmIdList.forEachIndexed { index, sr ->
                            if (index != 0) {
                                querySb.append(" OR ")
                            }
                            querySb.append("BiometricId:${sr.id}")
                        }
                        // Given the list of BiometricId, search
                        val srp = RequestParameter().apply {
                            queryString = querySb.toString()
                            startRow = 0
                            // Only the first 100 rows, starting at row 0, are requested.
                            totalRows = 100
                        }
                        val searchApiParam =
                            SearchRequestParameter(srp, param.clientId, param.appId)
                        val searchResponse = searchRepo.searchRecords(searchApiParam)
                        // A failed search is returned unchanged, with its own code and message.
                        if (!searchResponse.success) return searchResponse
                        // The check is == true, so a null result or null items skips this branch
                        // and the response is returned as a success.
                        if (searchResponse.result?.items?.isEmpty() == true) {
                            // The single entry holds the id with the highest score; for example,
                            // scores 0.4 and 0.9 keep the 0.9 id, and on a tie maxByOrNull keeps
                            // the first.
                            val mappedCurrentId: HashMap<String, Any?> = HashMap<String, Any?>().also {
                                // Only the best scored ID is returned
                                bmIdList.maxByOrNull { it.score }?.let { best ->
                                    it["BiometricId"] = best.id
                                }
                            }

                            val pagedList = ArrayList<PagingItem>().also {
                                it.add(PagingItem(mappedCurrentId))
                            }

                            val emptyRecords = Records().apply {
                                items = pagedList
                            }

                            // MULTIPLE IDs were matched, but no matched record was found in the search
                            if (bmIdList.size > 1) {
                                // The search response is modified in place rather than copied, so
                                // its message is kept alongside the new code and result.
                                searchResponse.success = false
                                searchResponse.responseCode = -14
                                searchResponse.result = emptyRecords
                                return searchResponse
                            }

                            // ONLY 1 ID was matched, but the matched record was not found in the search
                            searchResponse.success = false
                            // Code -15 separates the single-id case from the multi-id code -14
                            // above.
                            searchResponse.responseCode = -15
                            searchResponse.result = emptyRecords
                            return searchResponse
                        }
                        return searchResponse
                    }

                    "POOR_IMAGE_QUALITY" -> {
                        return ApiResponse<Records>().apply {
                            success = false
                            responseCode = -16
                        }
                    }

                    else -> return ApiResponse<Records>().apply {
                        success = false
                        // Every other operation result gets its code from ErrorCodeMapper, using
                        // the full match result.
                        responseCode = ErrorCodeMapper.fromMatchResult(result.result)
                    }
                }
            }

            // Refresh the token once and retry
            result.responseCode == -11 -> if (ids.isEmpty()) {

                // If the app or its matching info is missing, the original -11 failure is returned
                // without a token refresh.
                val matchingInfo2 = AppDataCache.currentApp?.let { app -> AppMatchingUtil.toMatchingInfo(app) } ?: return ApiResponse(false, result.message ?: "", result.responseCode)

                val getToken = repo.getToken(matchingInfo2)
                if (!getToken.success) {
                    return ApiResponse(false, getToken.message ?: "", getToken.responseCode)
                }

                val idRequest = getToken.result
                // The token result is written to the shared cache before the retry, which reads
                // AppDataCache again.
                AppDataCache.lastSelectedId = idRequest
                // The non-empty array sends any second -11 to the else branch below, which ends
                // the recursion.
                return makeIdentifyAPICall(param, intArrayOf(1))
            } else {
                return ApiResponse(false, result.message ?: "", result.responseCode)
            }

            else -> return ApiResponse(false, result.message ?: "", result.responseCode)
        }
    }
}
