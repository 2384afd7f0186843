/*
 * Sends fingerprint data for a biometric id to the matching repository and folds the outcome into
 * one ApiResponseExtra that carries either the id or matched records. execute checks the app
 * cached in AppDataCache and only then calls makeUpdateAPICall, which reads the same cached app
 * again. A MATCH_FOUND result leads to a record search through SearchRepository for the matched
 * ids, while the other outcomes become response codes. On a -11 failure during the first attempt,
 * it fetches a token, stores the result in AppDataCache.lastSelectedId and repeats the call once.
 */
package fingerprint

import app.base.AppDispatchers
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.ApiResponseExtra
import com.caltedor.android.model.Records
import com.caltedor.android.model.RequestParameter
import com.caltedor.android.model.ScoreResult
import com.caltedor.android.model.SearchRequestParameter
import com.caltedor.android.model.cloudabis.MatchingData
import com.caltedor.datamodel.FingerData
import app.error.ErrorCodeMapper
import kotlinx.coroutines.withContext
import matching.AppMatchingUtil
import app.repository.BiometricRepo
import repositories.SearchRepository
import app.session.AppDataCache

class FingerprintUpdate(
    private val searchRepo: SearchRepository,
    private val repo: BiometricRepo
) : SuspendOperation<FingerprintUpdate.UpdateFingerParam, ApiResponseExtra<String, Records>>() {

    data class UpdateFingerParam(
        val fingerDataList: ArrayList<FingerData>,
        val biometricId: String?,
        val clientId: Long,
        val appId: String
    )

    /**
     * Runs on the default dispatcher and returns code -10 without contacting the repository when
     * the cached app fails the validity check.
     */
    override suspend fun execute(params: UpdateFingerParam): ApiResponseExtra<String, Records> = withContext(AppDispatchers.defaultDispatcher) {
        val app = AppDataCache.currentApp
        if (!AppMatchingUtil.isAppValid(app)) {
            ApiResponseExtra<String, Records>().apply { responseCode = -10 }
        } else {
            makeUpdateAPICall(params)
        }
    }

    // An empty retry list means this is the first attempt; a token refresh is only tried then.
    suspend fun makeUpdateAPICall(
        params: UpdateFingerParam,
        vararg retry: Int
    ): ApiResponseExtra<String, Records> {
        // A null biometricId becomes an empty string, and that string is both sent with the update
        // and returned on success.
        val biometricId = params.biometricId.orEmpty()
        // Both non-null assertions throw if the cached app or its matching info is null, so
        // execute's check has to run before this method.
        val currentApp = AppDataCache.currentApp!!
        val appInfo = AppMatchingUtil.getMatchingInfo(currentApp)!!
        val upData = MatchingData.Finger(biometricId, params.fingerDataList)
        val response = repo.update(appInfo, upData)
        // Stays empty except in the MATCH_FOUND branch, and the duplicate handling below reads it
        // to pick the top score and to choose between -14 and -15.
        var scores = listOf<ScoreResult>()
        // Assigned only in the when branches that fall through, since the other branches return
        // early.
        val searchResponse: ApiResponse<Records>?
        if (response.success) {
            when (response.result?.operationResult) {
                "SUCCESS" -> {
                    val updateResponse = ApiResponseExtra<String, Records>()
                    updateResponse.success = true
                    updateResponse.result = biometricId
                    return updateResponse
                }

                "POOR_IMAGE_QUALITY" -> {
                    val pooResponse = ApiResponseExtra<String, Records>()
                    pooResponse.success = false
                    pooResponse.responseCode = -16
                    return pooResponse
                }

                "MATCH_FOUND" -> {
                    val result = response.result?.detailResult
                    if (result.isNullOrEmpty()) {
                        return ApiResponseExtra(false, "Unknown Biometric Exception", -9)
                    }
                    // Only the first detail entry is compared with the caller's id, and a match
                    // there returns -4 with that id as the result.
                    if (!params.biometricId.isNullOrEmpty() && params.biometricId == response.result?.detailResult?.get(
                            0
                        )?.id
                    ) {
                        val errorResponse = ApiResponseExtra<String, Records>()
                        errorResponse.success = false
                        errorResponse.result = params.biometricId
                        errorResponse.responseCode = -4
                        return errorResponse
                    }
                    // search the records of the matched biometric ids
                    val parameter = RequestParameter()
                    val builder = StringBuilder()
                    // Entries with blank ids are dropped, so a result made only of blank ids still
                    // ends in the -9 error.
                    scores = response.result?.detailResult?.asSequence()
                        ?.filter { !it.id.isBlank() }?.toList() ?: listOf()
                    if (scores.isEmpty()) {
                        return ApiResponseExtra(false, "Unknown Biometric Exception", -9)
                    }
                    // For example, matched ids A and B produce the query "BiometricId:A OR
                    // BiometricId:B".
                    for ((i, score) in scores.withIndex()) {
                        if (i != 0) builder.append(" OR ")
                        builder.append("BiometricId:${score.id}")
                    }
                    parameter.queryString = builder.toString()
                    // Only one row is requested, starting at row 0.
                    parameter.startRow = 0
                    parameter.totalRows = 1
                    val searchRequestParameter = SearchRequestParameter(
                        parameter,
                        params.clientId,
                        params.appId
                    )

                    searchResponse = searchRepo.searchRecords(searchRequestParameter)
                }

                else -> {
                    searchResponse = null
                }
            }
            // Reached only from the else branch, when operationResult is unrecognised or null, and
            // ErrorCodeMapper supplies the code.
            if (searchResponse == null) {
                val updateErrorResponse = ApiResponseExtra<String, Records>()
                updateErrorResponse.success = false
                updateErrorResponse.responseCode =
                    ErrorCodeMapper.fromMatchResult(response.result)
                return updateErrorResponse
            }
            if (searchResponse.success) {
                // If the search finds no records, the reply holds a single item with the
                // highest-scoring id. For example, scores A=0.7 and B=0.9 give BiometricId B with
                // code -14 because two ids matched. A single id gives -15.
                if (searchResponse.result?.items?.isEmpty() == true) {
                    val map = HashMap<String, Any?>()
                    val score = scores.maxByOrNull { it.score }
                    score?.let {
                        map["BiometricId"] = score.id
                    }
                    val records = Records()
                    records.items = arrayListOf(PagingItem(map))
                    val duplicateFoundResponse = ApiResponseExtra<String, Records>()
                    duplicateFoundResponse.success = false
                    duplicateFoundResponse.responseCode =
                        if (scores.size > 1) -14 else -15
                    duplicateFoundResponse.extra = records
                    return duplicateFoundResponse
                }
                // If matching records exist, they are returned as extra with code -4.
                val foundResponse = ApiResponseExtra<String, Records>()
                foundResponse.success = false
                foundResponse.responseCode = -4
                foundResponse.extra = searchResponse.result
                return foundResponse
            } else {
                // A failed search passes its message through, or an empty string if it is null,
                // along with its response code.
                return ApiResponseExtra(
                    false,
                    searchResponse.message ?: "",
                    searchResponse.responseCode
                )
            }
        } else {
            // Passing 1 as retry makes the recursive call non-empty, so at most one token refresh
            // happens. If the cached app or its info is null, control falls through to the generic
            // failure.
            if (response.responseCode == -11 && retry.isEmpty()) {
                val currApp = AppDataCache.currentApp
                currApp?.let {
                    val appCl = AppMatchingUtil.getMatchingInfo(currApp)
                    appCl?.let {
                        val tR = repo.getToken(appCl)
                        if (tR.success) {
                            AppDataCache.lastSelectedId = tR.result
                            return makeUpdateAPICall(params, 1)
                        } else {
                            return ApiResponseExtra(
                                false,
                                tR.message ?: "",
                                tR.responseCode
                            )
                        }
                    }
                }
            }
            // Every other update failure returns the repository's message, or an empty string,
            // together with its code.
            return ApiResponseExtra(
                false,
                response.message ?: "",
                response.responseCode
            )
        }
    }
}
