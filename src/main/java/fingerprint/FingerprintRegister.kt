/*
 * Registers fingerprint captures with a biometric matching service under a newly generated id and
 * turns the service's outcome into an ApiResponseExtra. execute checks the current app's matching
 * setup on the default dispatcher, then hands off to makeRegisterAPICall. When the service reports
 * a match, the matched ids are searched through SearchRepository to decide between adopting the
 * best match and rejecting the capture. A -11 response triggers one token fetch, stored in
 * AppDataCache.lastSelectedId, and a single retry.
 */
package fingerprint

import matching.AppMatchingUtil
import app.base.AppDispatchers
import app.repository.BiometricRepo
import repositories.SearchRepository
import app.session.AppDataCache
import app.ui.util.UuidUtil
import app.workflow.AppUtils
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ApiResponseExtra
import com.caltedor.android.model.Records
import com.caltedor.android.model.RequestParameter
import com.caltedor.android.model.SearchRequestParameter
import com.caltedor.android.model.cloudabis.MatchingData
import com.caltedor.datamodel.FingerData
import app.error.ErrorCodeMapper
import kotlinx.coroutines.withContext

class FingerprintRegister(
    private val searchRepo: SearchRepository,
    private val repo: BiometricRepo,
) : SuspendOperation<FingerprintRegister.RegisterFingerParam, ApiResponseExtra<String, Records>>() {

    /**
     * fingerDataList is sent as captured; biometricId, when present, is compared with the
     * service's first match, and clientId and appId scope the follow-up record search.
     */
    data class RegisterFingerParam(
        val fingerDataList: ArrayList<FingerData>,
        val biometricId: String?,
        val clientId: Long,
        val appId: String,
    )

    override suspend fun execute(param: RegisterFingerParam): ApiResponseExtra<String, Records> =
        withContext(AppDispatchers.defaultDispatcher) {
            /**
             * On an invalid app, the response carries only code -10; success is left at its
             * default.
             */
            if (!AppMatchingUtil.isValid(AppDataCache.currentApp)) {
                return@withContext ApiResponseExtra<String, Records>().apply {
                    responseCode = -10
                }
            }
            /**
             * The empty array marks a first attempt, which makes the token-refresh retry possible.
             */
            makeRegisterAPICall(param, IntArray(0))
        }

    suspend fun makeRegisterAPICall(param: RegisterFingerParam, args: IntArray): ApiResponseExtra<String, Records>{
        // Declared var because a MATCH_FOUND with no stored record replaces it with the best
        // match's id.
        var biId = UuidUtil.generate("randomUUID().toString()")
        // Assumes currentApp passed the validity check in execute.
        val info = AppMatchingUtil.getMatchingInfo(AppDataCache.currentApp!!)!!
        val response = repo.register(info, MatchingData.Finger(biId, param.fingerDataList))
        // When the call did not succeed, the outcome switch is skipped and control falls through
        // to the token-refresh check below.
        if (response.success) {
            val operationResult = response.result?.operationResult
            when {
                operationResult == "SUCCESS" -> return ApiResponseExtra<String, Records>().apply {
                    success = true
                    result = biId
                }
                operationResult == "MATCH_FOUND" -> {
                    val detailResult = response.result?.detailResult
                    if (detailResult.isNullOrEmpty()) return ApiResponseExtra(false, "Unknown Biometric Exception", -9)
                    // Only the first match entry is compared; matching the caller's own id returns
                    // failure with code -4 and that id as result.
                    if (!param.biometricId.isNullOrEmpty() && param.biometricId.equals(detailResult[0].id))
                        return ApiResponseExtra<String, Records>().apply {
                            success = false
                            result = param.biometricId
                            responseCode = -4
                        }
                    // Entries with blank ids are dropped; if none remain, code -9 is returned.
                    val results = detailResult.asSequence().filter { !AppUtils.isBlank(it.id) }.toList()
                    if (results.isEmpty()) return ApiResponseExtra(false, "Unknown Biometric Exception", -9)
                    // For ids a and b this builds "BiometricId:a OR BiometricId:b".
                    val queryString = results.joinToString(" OR ") { "BiometricId:" + it.id }
                    val requestParameter = RequestParameter()
                    requestParameter.queryString = queryString
                    requestParameter.startRow = 0
                    // One row is enough, since the search only tests whether any matched id
                    // already has a record.
                    requestParameter.totalRows = 1
                    val res = searchRepo.searchRecords(SearchRequestParameter(requestParameter, param.clientId, param.appId))
                    if(!res.success) return ApiResponseExtra(false, res.message?:"", res.responseCode)
                    // When the search finds no records, the highest-scoring match id is taken as
                    // the result. A null items list does not satisfy this test and leads to the -4
                    // branch.
                    if (res.result?.items?.isEmpty() == true) {
                        val bestMatch = results.maxByOrNull { it.score }
                        biId = bestMatch?.id!!
                       return ApiResponseExtra<String, Records>().apply {
                            success = true
                            result = biId
                        }
                    }
                    // Existing records matched, so they are returned in extra alongside code -4.
                    return ApiResponseExtra<String, Records>().apply {
                        success = false
                        responseCode = -4
                        extra = res.result
                    }
                }
                operationResult == "POOR_IMAGE_QUALITY" -> return ApiResponseExtra<String, Records>().apply {
                    success = false
                    responseCode = -16
                }
                else -> return ApiResponseExtra<String, Records>().apply {
                    success = false
                    responseCode = ErrorCodeMapper.toErrorCode(response.result)
                }
            }
        }

        // Refresh the token once and retry the registration.
        if (response.responseCode == -11 && args.isEmpty()) {
            // With no current app, the let block is skipped and the original failure is returned.
            AppDataCache.currentApp?.let{
                val tokenInfo = AppMatchingUtil.getMatchingInfo(it)?:return ApiResponseExtra(false, response.message?:"", response.responseCode)
                val tokenResp = repo.getToken(tokenInfo)
                if(!tokenResp.success){
                    return ApiResponseExtra(false, tokenResp.message?:"", tokenResp.responseCode)
                }
                AppDataCache.lastSelectedId = tokenResp.result
                // intArrayOf(1) makes args non-empty, so a second -11 returns failure instead of
                // refetching.
                return makeRegisterAPICall(param, intArrayOf(1))
            }
        }
        return ApiResponseExtra(false, response.message?:"", response.responseCode)
    }

}
