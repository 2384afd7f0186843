/*
 * Sends biometric token, identify, register and update requests to one of two endpoint families,
 * picked by `matchingInfo.version`: V1 uses its own paths, and V12 and Unknown share the other
 * family. It also sends biometric parameter updates through the main network service. Failures are
 * returned as `ApiResponse` values and are not thrown. Token calls use code -12 for an empty or
 * rejected token. Identify, register and update all pass through `safeApiCallWithToken`, which
 * takes the token from `AppDataCache.lastSelectedId`. That method returns -11 when the cached
 * value is null or empty, or when the server answers 401, so the value must be set before these
 * calls.
 */
package app.repository

import api.BiometricV1Api
import api.CloudAbisApi
import api.CalteDorApi
import api.requests.ApiRequest
import api.requests.UrlProvider
import app.biometric.toBiometricRequestV1
import app.biometric.toTokenParams
import app.biometric.version
import app.workflow.AppUtils
import app.session.AppDataCache
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.BaseApiResponse
import com.caltedor.android.model.MatchResult
import com.caltedor.android.model.MatchingInfo
import com.caltedor.android.model.MatchingInfo.Companion.baseUrl
import com.caltedor.android.model.MatchingVersion
import com.caltedor.android.model.ParamsUpdateBiometric
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.cloudabis.MatchingData
import com.caltedor.android.model.cloudabis.isSuccess
import retrofit2.HttpException

class BiometricRepo(
    val service: BiometricV1Api,
    private val networkService: CalteDorApi, val serviceV12: CloudAbisApi,
    private val urlProvider: UrlProvider
) {

    /**
     * For V1, builds a password-grant form with `appKey` as username and posts it to
     * `baseUrl/Token`; V12 and Unknown are both handled by `getTokenV12`.
     */
    suspend fun getToken(matchingInfo: MatchingInfo): ApiResponse<String?> {
        return when (matchingInfo.version) {
            MatchingVersion.V1 -> {
                val baseUrl = matchingInfo.baseUrl
                val fields: HashMap<String, String> = HashMap()
                fields["grant_type"] = "password"
                fields["username"] = matchingInfo.appKey
                // A null secret is sent as an empty string, so the form always has all three
                // fields.
                fields["Password"] = matchingInfo.appSecretKey ?: ""
                getToken(baseUrl, fields)
            }
            is MatchingVersion.Unknown, MatchingVersion.V12 -> {
                getTokenV12(matchingInfo)
            }
        }
    }

    /**
     * Succeeds only when `access_token` is non-empty; an empty token gives -12, and any other
     * failure goes through `ApiResponse.get`.
     */
    suspend fun getToken(baseUrl: String, fields: HashMap<String, String>): ApiResponse<String?> {
        return try {
            val response = service.requestAccessToken(baseUrl + "/Token", fields)
            if (!AppUtils.isNullOrEmpty(response.access_token)) {
                ApiResponse<String?>().apply {
                    success = true
                    result = response.access_token
                }
            } else ApiResponse(false, "", -12)
        } catch (ex: HttpException) {
            // A 400 answer gets the same -12 code as an empty token, instead of the generic HTTP
            // mapping in `ApiResponse.get`.
            if (ex.code() == 400) {
                return ApiResponse(false, "", -12)
            }
            ApiResponse.get(ex)
        } catch (ex: Exception) {
            ApiResponse.get(ex)
        }
    }

    /**
     * Posts the body from `toTokenParams` to `baseUrl/api/Authorizations/Token`; the result codes
     * match the V1 token call.
     */
    suspend fun getTokenV12(matchingInfo: MatchingInfo): ApiResponse<String?> {
        return try {
            val baseUrl = matchingInfo.baseUrl
            val url = "$baseUrl/api/Authorizations/Token"
            val body: HashMap<String, String> = matchingInfo.toTokenParams()
            val response = serviceV12.requestToken(url, body)
            if (response.isSuccess()) {
                ApiResponse<String?>().apply {
                    success = true
                    // If `isSuccess` holds but `data` is null, the `NullPointerException` is
                    // caught by the generic `Exception` branch below and mapped through
                    // `ApiResponse.get`.
                    result = response.data!!.accessToken
                }
            } else {
                ApiResponse(false, "", -12)
            }
        } catch (ex: HttpException) {
            if (ex.code() == 400) {
                return ApiResponse(false, "", -12)
            }
            ApiResponse.get(ex)
        } catch (ex: Exception) {
            ApiResponse.get(ex)
        }
    }

    /**
     * For V1, the body from `toBiometricRequestV1` goes to `/api/Biometric/Identify`; other
     * versions pass the cached token and raw inputs to `identifyWithToken`.
     */
    suspend fun identify(matchingInfo: MatchingInfo, matchingData: MatchingData<*>): ApiResponse<MatchResult> {
        return when (matchingInfo.version) {
            MatchingVersion.V1 -> {
                val baseUrl: String = matchingInfo.baseUrl
                val url = "$baseUrl/api/Biometric/Identify"
                val body = matchingInfo.toBiometricRequestV1(matchingData)
                // The request is only built here; it runs once `safeApiCallWithToken` supplies a
                // non-empty token.
                safeApiCallWithToken(restApiCall = DoIdentifyContinuation(this, url, body)::invoke)
            }
            is MatchingVersion.Unknown, MatchingVersion.V12 -> {
                safeApiCallWithToken(restApiCall = { identifyWithToken(it, matchingInfo, matchingData) })
            }
        }
    }

    /**
     * Same dispatch as `identify`, but the V1 branch targets `/api/Biometric/Register` and the
     * other versions call `registerWithToken`.
     */
    suspend fun register(matchingInfo: MatchingInfo, matchingData: MatchingData<*>): ApiResponse<MatchResult> {
        return when (matchingInfo.version) {
            MatchingVersion.V1 -> {
                val baseUrl: String = matchingInfo.baseUrl
                val url = "$baseUrl/api/Biometric/Register"
                val body = matchingInfo.toBiometricRequestV1(matchingData)
                safeApiCallWithToken(restApiCall = { registerBiometric(it, url, body) })
            }
            is MatchingVersion.Unknown, MatchingVersion.V12 -> {
                safeApiCallWithToken(restApiCall = { registerWithToken(it, matchingInfo, matchingData) })
            }
        }
    }

    /**
     * Returns -11 both when no cached token exists and when the server answers 401, so callers
     * cannot tell a missing token from a rejected one.
     */
    suspend fun safeApiCallWithToken(
        restApiCall: suspend (token: String) -> ApiResponse<MatchResult>
    ): ApiResponse<MatchResult> {
        return try {
            if (AppUtils.isNullOrEmpty(AppDataCache.lastSelectedId)) {
                return ApiResponse(false, "", -11)
            }
            // The `!!` relies on the null-or-empty check just above.
            restApiCall(AppDataCache.lastSelectedId!!)
        } catch (ex: HttpException) {
            if (ex.code() == 401) {
                return ApiResponse(false, "", -11)
            }
            ApiResponse.get(ex)
        } catch (ex: Exception) {
            ApiResponse.get(ex)
        }
    }

    /**
     * Same dispatch as `identify`, but the V1 branch targets `/api/Biometric/Update`.
     */
    suspend fun update(matchingInfo: MatchingInfo, matchingData: MatchingData<*>): ApiResponse<MatchResult> {
        return when (matchingInfo.version) {
            MatchingVersion.V1 -> {
                val baseUrl: String = matchingInfo.baseUrl
                val url = "$baseUrl/api/Biometric/Update"
                val body = matchingInfo.toBiometricRequestV1(matchingData)
                safeApiCallWithToken(restApiCall = BiometricUpdateLambda(this, url, body))
            }
            is MatchingVersion.Unknown, MatchingVersion.V12 -> {
                safeApiCallWithToken(restApiCall = UpdateBiometricContinuation(matchingInfo, this,matchingData)::invoke)
            }
        }
    }

    /**
     * Has no version dispatch and no token: it wraps `params` in a `RequestMessage`, resolves the
     * URL through `urlProvider`, and turns any exception into `BaseApiResponse.get(e)`.
     */
    suspend fun updateBiometric(params: ParamsUpdateBiometric): BaseApiResponse {
        return try {
            val request = RequestMessage<ParamsUpdateBiometric>()
            request.request = params
            val url = urlProvider.getUrl(ApiRequest.UpdateBiometricRequest)
            networkService.updateBiometric(url, request)
        } catch (e: Exception) {
            BaseApiResponse.get(e)
        }
    }
}
