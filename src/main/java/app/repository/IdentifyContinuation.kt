/*
 * Sends a biometric identify request, authorised with a bearer token, and wraps the service's
 * answer in an ApiResponse.
 */
package app.repository

import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.MatchResult
import com.caltedor.android.model.MatchingInfo
import com.caltedor.android.model.MatchingInfo.Companion.baseUrl
import com.caltedor.android.model.cloudabis.MatchingData
import com.caltedor.android.model.createBiometricRequest

suspend fun <T> BiometricRepo.identifyWithToken(token: String?, info : MatchingInfo, matchingData: MatchingData<T>): ApiResponse<MatchResult>{
    return ApiResponse<MatchResult>().apply {
        val result = this@identifyWithToken.serviceV12.checkBiometric(info.baseUrl + "/api/Biometrics/Identify", "bearer $token", info.createBiometricRequest(matchingData))
        // The response is marked successful only once checkBiometric returns; if the call throws,
        // the exception leaves this function instead of becoming a failed response.
        this.success = true
        this.result = result
    }
}
