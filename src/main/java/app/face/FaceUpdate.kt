/*
 * Updates the face data of a biometric record through the repository and turns the matching
 * engine's operation result into an ApiResponseExtra with a numeric response code. execute checks
 * the app cached in AppDataCache on the default dispatcher, then hands off to makeUpdateApiCall,
 * which reads the same cached app and its matching info. When the engine reports a match with an
 * identity other than the supplied one, the matched ids are looked up through the search
 * repository to choose the code. A failed call with code -11 triggers one token refresh, stored in
 * AppDataCache, and a single retry.
 */
package app.face

import app.base.AppDispatchers
import app.error.ErrorCodeMapper
import matching.AppMatchingUtil
import app.repository.BiometricRepo
import repositories.SearchRepository
import app.session.AppDataCache
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ApiResponseExtra
import com.caltedor.android.model.BaseApiResponse
import com.caltedor.android.model.FaceData
import com.caltedor.android.model.Records
import com.caltedor.android.model.RequestParameter
import com.caltedor.android.model.SearchRequestParameter
import com.caltedor.android.model.cloudabis.MatchingData
import kotlinx.coroutines.withContext

class FaceUpdate(
    val searchRepo : SearchRepository,
    val repo : BiometricRepo,
) : SuspendOperation<FaceUpdate.UpdateFaceParam, ApiResponseExtra<String, Records>>() {

    data class UpdateFaceParam(
        val faceDataList : ArrayList<FaceData>,
        val biometricId : String?,
        val clientId : Long,
        val appId : String
    )

    /**
     * If the cached app is not valid, no repository call is made and the response carries code
     * -10, with success left at its default.
     */
    override suspend fun execute(param: UpdateFaceParam): ApiResponseExtra<String, Records> = withContext(AppDispatchers.defaultDispatcher){
        if (AppMatchingUtil.isValid(AppDataCache.currentApp))
            makeUpdateApiCall(param,intArrayOf())
        else ApiResponseExtra<String, Records>().also { it.responseCode = -10 }
    }

    /**
     * Only the emptiness of alreadyAttemptedTokensFW matters: execute passes an empty array and
     * the token retry passes intArrayOf(1), so an -11 failure is retried at most once per execute.
     */
    suspend fun makeUpdateApiCall(param: UpdateFaceParam, alreadyAttemptedTokensFW: IntArray): ApiResponseExtra<String, Records> {

        // A null biometricId is sent to the engine as an empty string, and that same value is
        // returned as the result on SUCCESS.
        val id = param.biometricId ?: ""
        val app = AppDataCache.currentApp!!
        val matchingInfo = AppMatchingUtil.toMatchingInfo(app)!!

        val response = repo.update(matchingInfo,MatchingData.Face(id,param.faceDataList))
        if (response.success){
            val matchResult = response.result
            return when (matchResult?.operationResult) {
                "SUCCESS" -> ApiResponseExtra<String, Records>().also {
                    it.success = true
                    it.result = id
                }
                "MATCH_FOUND" -> {
                    // MATCH_FOUND with a null or empty detail list yields -9.
                    if (matchResult?.detailResult.isNullOrEmpty())
                        ApiResponseExtra<String, Records>(success = false, message = "Unknown Biometric Exception", responseCode = -9)
                    else if (param.biometricId.isNullOrEmpty() || param.biometricId != matchResult?.detailResult?.get(0)?.id){
                        val parameter = RequestParameter()
                        val searchQuery = StringBuilder()

                        // Blank ids are dropped; if none remain, -9 is returned from
                        // makeUpdateApiCall itself through the non-local return inside let.
                        matchResult?.detailResult
                            ?.asSequence()
                            ?.filter { !it.id.isNullOrBlank() }
                            ?.toList().let { list ->

                                if (list.isNullOrEmpty())
                                    return ApiResponseExtra<String, Records>(success = false, message = "Unknown Biometric Exception", responseCode = -9)
                                else {
                                    // For example, ids A and B build the query BiometricId:A OR
                                    // BiometricId:B.
                                    list.forEachIndexed { index, scoreResult ->
                                        if (index != 0) searchQuery.append(" OR ")
                                        searchQuery.append("BiometricId:${scoreResult.id}")
                                    }

                                    parameter.queryString = searchQuery.toString()
                                    parameter.startRow = 0
                                    // One row is enough, since the search result is only tested
                                    // for whether any record holds one of the ids.
                                    parameter.totalRows = 1

                                    val params = SearchRequestParameter(parameter, param.clientId, param.appId)
                                    val resp = searchRepo.searchRecords(params)

                                    if (resp.success){
                                        // No stored record holds any matched id, so extra gets a
                                        // one-item Records whose map receives the id of the
                                        // best-scoring match.
                                        return if (resp.result?.items?.isEmpty() == true){
                                            ApiResponseExtra<String, Records>().also {
                                                val record = Records()
                                                val map = HashMap<String,Any?>()
                                                record.items = arrayListOf(PagingItem(map))

                                                it.success = false
                                                // For example, two matched ids give -14 and a single
                                                // id gives -15.
                                                it.responseCode = if (list.size > 1) -14 else -15
                                                it.extra = record
                                                // the best scoring match identifies the existing record
                                                list.maxByOrNull { it.score }?.let { best ->
                                                    map["BiometricId"] = best.id
                                                }
                                            }
                                        }else ApiResponseExtra<String, Records>().also {
                                            // At least one stored record holds a matched id, so -4
                                            // is returned with the search result as extra.
                                            it.success = false
                                            it.responseCode = -4
                                            it.extra = resp.result
                                        }
                                    }else return ApiResponseExtra<String, Records>(success = false, message = resp.message ?: "", responseCode = resp.responseCode)
                                }
                            }
                    } else ApiResponseExtra<String, Records>().also {
                        it.success = false
                        it.result = param.biometricId
                        it.responseCode = -4
                    }
                }
                "POOR_IMAGE_QUALITY" -> {
                    // Poor image quality is reported as -16 with a fixed message.
                    ApiResponseExtra<String, Records>(success = false, message = "Poor Image Quality", responseCode = -16)
                }
                else -> {
                    ApiResponseExtra<String, Records>().also {
                        it.success = false
                        // Any other operation result, including a null one, is turned into a code
                        // by ErrorCodeMapper.
                        it.responseCode = ErrorCodeMapper.toErrorCode(matchResult)
                    }
                }
            }
        }else{
            // refresh the token once and retry the update
            if (response.responseCode == -11 && alreadyAttemptedTokensFW.isEmpty()) {
                val currentApp = AppDataCache.currentApp
                // The app and its matching info are read here without assertions; if either is
                // null, control falls through to return the original update failure.
                val macInfo = if (currentApp == null) null else AppMatchingUtil.toMatchingInfo(currentApp)
                if (macInfo != null) {
                    val tokenReps = repo.getToken(macInfo)
                    if (tokenReps.success){
                        // The refreshed token is stored in AppDataCache.lastSelectedId before the
                        // recursive call, whose non-empty array makes a second -11 return as a
                        // plain failure.
                        AppDataCache.lastSelectedId = tokenReps.result
                        return makeUpdateApiCall(param, intArrayOf(1))
                    } else return ApiResponseExtra<String, Records>(success = false, message = tokenReps.message ?: "", responseCode = tokenReps.responseCode)
                }
            }

            // Any other failure, or an -11 that has already been retried, returns the update's
            // code, with a null message turned into an empty string.
            return ApiResponseExtra<String, Records>(success = false, message = response.message ?: "", responseCode = response.responseCode)
        }
    }

}
