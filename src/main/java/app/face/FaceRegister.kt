/*
 * Registers a list of face samples with a biometric matching service under a freshly generated id
 * and turns the service's answer into an ApiResponseExtra. execute checks the cached current app
 * and then hands off to makeRegisterAPICall, which calls BiometricRepo.register. When the service
 * reports a match, makeRegisterAPICall queries SearchRepository for records tied to the matched
 * ids. A -11 failure on the first attempt fetches a token, stores it in
 * AppDataCache.lastSelectedId and re-runs registration once. Both methods read
 * AppDataCache.currentApp.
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
import com.caltedor.android.model.ApiResponseExtra
import com.caltedor.android.model.FaceData
import com.caltedor.android.model.Records
import com.caltedor.android.model.RequestParameter
import com.caltedor.android.model.SearchRequestParameter
import com.caltedor.android.model.cloudabis.MatchingData
import java.util.UUID
import kotlinx.coroutines.withContext

@Suppress("UNREACHABLE_CODE")
class FaceRegister(
    private val searchRepo: SearchRepository,
    private val repo: BiometricRepo
) : SuspendOperation<FaceRegister.RegisterFaceParam, ApiResponseExtra<String, Records>>() {

    /**
     * Input for one registration. biometricId is optional and is compared against the first
     * match's id, while clientId and appId only feed the record search.
     */
    data class RegisterFaceParam(
        val faceDataList: ArrayList<FaceData>,
        val biometricId: String?,
        val clientId: Long,
        val appId: String
    )

    /**
     * Runs on the default dispatcher and returns responseCode -10 without contacting the
     * repository when the cached app is not valid.
     */
    override suspend fun execute(operationParam: RegisterFaceParam): ApiResponseExtra<String, Records> {
        return withContext(AppDispatchers.defaultDispatcher) {

            var currentApp = AppDataCache.currentApp

            when (true) {
                !AppMatchingUtil.isAppValid(currentApp) -> {
                    return@withContext ApiResponseExtra<String, Records>().apply {
                        responseCode = -10
                    }
                }
                else -> {}
            }

            // The empty retry array marks a first attempt, so one token refresh on -11 is still
            // allowed.
            return@withContext makeRegisterAPICall(
                operationParam,
                intArrayOf()
            )
        }
    }

    /**
     * An empty retryCodes array means this is the first attempt. A non-empty array means a token
     * was already refreshed, so a further -11 is returned as is.
     */
    private suspend fun makeRegisterAPICall(
        operationParam: RegisterFaceParam,
        retryCodes: IntArray
    ): ApiResponseExtra<String, Records> {

        // A new UUID is drawn on every call, so the retry after a token refresh registers under a
        // different id than the first attempt.
        val registrationId = UUID.randomUUID().toString()

        val face = MatchingData.Face(
            registrationId,
            operationParam.faceDataList
        )

        // Both !! throw if currentApp became null after the check in execute or cannot be
        // converted to matching info.
        val registerResponse = repo.register(
            AppMatchingUtil.toMatchingInfo(AppDataCache.currentApp!!)!!,
            face
        )

        // success only says the service answered; operationResult then decides the outcome.
        when(registerResponse.success){
            true -> {
                return when (registerResponse.result?.operationResult) {
                    "SUCCESS" -> {
                        // On SUCCESS the generated registration id is the result.
                        ApiResponseExtra<String, Records>().apply {
                            success = true
                            result = face.registrationID
                        }
                    }
                    "MATCH_FOUND" -> {
                        // A match with an empty or null detail list ends in -9. If the caller gave
                        // no biometricId, or gave one different from the first match's id,
                        // existing records are searched. Otherwise the match is the caller's own
                        // biometric.
                        registerResponse.result?.detailResult.takeIf { !it.isNullOrEmpty() }
                            ?.let { scoreResultList ->
                                if (operationParam.biometricId.isNullOrEmpty() || operationParam.biometricId != registerResponse.result?.detailResult?.get(
                                        0
                                    )?.id
                                ) {
                                    // Look up existing records for the matched biometric ids
                                    val scoreResultValidList = scoreResultList.asSequence()
                                        .filter { !AppUtils.isBlank(it.id) }.toList()
                                    // Match ids that are not blank are joined as
                                    // "BiometricId:<id>" with " OR ", so ids a and b give
                                    // "BiometricId:a OR BiometricId:b". Only whether any row comes
                                    // back is used, so one row is requested.
                                    val parameter = RequestParameter().apply {
                                        val builder = StringBuilder()
                                        if (scoreResultValidList.isNotEmpty()) {
                                            var firstItem = true
                                            scoreResultValidList.forEach { s ->
                                                if (firstItem) {
                                                    firstItem = false
                                                } else {
                                                    builder.append(" OR ")
                                                }
                                                builder.append("BiometricId:" + s.id)
                                            }

                                            queryString = builder.toString()
                                            startRow = 0
                                            totalRows = 1
                                        } else {
                                            // This return sits inside an inline apply, so it
                                            // leaves makeRegisterAPICall with -9 when every match
                                            // id is blank.
                                            return ApiResponseExtra(
                                                success = false,
                                                message = "Unknown Biometric Exception",
                                                responseCode = -9
                                            )
                                        }
                                    }
                                    val searchParameter = SearchRequestParameter(
                                        parameter,
                                        clientId = operationParam.clientId,
                                        appId = operationParam.appId
                                    )

                                    val searchResponse = searchRepo.searchRecords(searchParameter)
                                    return when (searchResponse.success) {
                                        true -> {
                                            // No record holds any matched id, so the call succeeds
                                            // with the id of the highest-scoring valid match. For
                                            // example, scores 40 and 85 yield the id scored 85.
                                            if (searchResponse.result?.items?.isEmpty() == true) {
                                                // No existing record: return the id of the highest scoring match
                                                val registrationIdToBeDeleted =
                                                    scoreResultValidList.maxByOrNull { it.score }?.id!!
                                                ApiResponseExtra<String, Records>().apply {
                                                    success = true
                                                    result = registrationIdToBeDeleted
                                                }
                                            } else {
                                                // A record already exists for a matched id. The
                                                // response fails with -4 and carries the found
                                                // records in extra.
                                                ApiResponseExtra<String, Records>().apply {
                                                    success = false
                                                    responseCode = -4
                                                    extra = searchResponse.result
                                                }
                                            }
                                        }
                                        else -> {
                                            // A search failure passes through the search
                                            // response's code and message, with the message
                                            // defaulting to empty.
                                            ApiResponseExtra(
                                                success = false,
                                                message = searchResponse.message ?: "",
                                                responseCode = searchResponse.responseCode
                                            )
                                        }
                                    }
                                } else {
                                    // The first match is the caller's own biometricId, so the
                                    // response fails with -4 and that id as result.
                                    return ApiResponseExtra<String, Records>().apply {
                                        success = false
                                        result = operationParam.biometricId
                                        responseCode = -4
                                    }
                                }
                            } ?: run {
                            // Reached when detailResult is null or empty.
                            return ApiResponseExtra(
                                success = false,
                                message = "Unknown Biometric Exception",
                                responseCode = -9
                            )
                        }
                    }
                    "POOR_IMAGE_QUALITY" -> {
                        // Poor image quality gets its own code, -16.
                        ApiResponseExtra<String, Records>(
                            success = false,
                            responseCode = -16,
                            message = "Poor Image Quality"
                        )
                    }
                    else -> {
                        // Any other operationResult is translated by ErrorCodeMapper from the
                        // whole result object.
                        ApiResponseExtra<String, Records>().apply {
                            success = false
                            responseCode = ErrorCodeMapper.toErrorCode(registerResponse.result)
                        }
                    }
                }
            }
            else -> {
                // Only -11 leads to a token refresh, and only while retryCodes is empty.
                return if (registerResponse.responseCode == -11) {
                    if (retryCodes.isEmpty()) {
                        // If currentApp is null or cannot be converted, these lets yield nothing
                        // and control falls to the failure built below.
                        AppDataCache.currentApp?.let {
                            val matchingInfo = AppMatchingUtil.toMatchingInfo(it)
                            matchingInfo?.let { matchingInfo ->

                                val tokenResponse = repo.getToken(matchingInfo)
                                // This return exits makeRegisterAPICall from inside the let
                                // blocks.
                                return if (tokenResponse.success) {
                                    // Store the new token and retry once
                                    val bioTokenId = tokenResponse.result
                                    val appDataCache = AppDataCache
                                    // The new token must be stored before the retry. Passing
                                    // intArrayOf(1) keeps a second -11 from recursing again, which
                                    // bounds the work to one extra register call.
                                    appDataCache.lastSelectedId = bioTokenId
                                    makeRegisterAPICall(
                                        operationParam,
                                        intArrayOf(1)
                                    )
                                } else {
                                    // A failed token fetch reports the token response's code and
                                    // message rather than the original -11.
                                    ApiResponseExtra(
                                        success = false,
                                        message = tokenResponse.message ?: "",
                                        responseCode = tokenResponse.responseCode
                                    )
                                }
                            }
                        }
                    }
                    // Reached for -11 on the retry attempt, or when no app or matching info was
                    // available for a refresh.
                    ApiResponseExtra(
                        success = false,
                        message = registerResponse.message ?: "",
                        responseCode = registerResponse.responseCode
                    )
                } else {
                    // Other register failures pass through unchanged, with the message defaulting
                    // to empty.
                    ApiResponseExtra(
                        success = false,
                        message = registerResponse.message ?: "",
                        responseCode = registerResponse.responseCode
                    )
                }
            }
        }
    }
}
