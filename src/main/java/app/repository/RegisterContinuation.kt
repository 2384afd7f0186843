/*
 * Sends a biometric register request, authorised with a bearer token, and wraps the service's
 * answer in an ApiResponse.
 */
package app.repository

import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.MatchResult
import com.caltedor.android.model.MatchingInfo
import com.caltedor.android.model.MatchingInfo.Companion.baseUrl
import com.caltedor.android.model.cloudabis.MatchingData
import com.caltedor.android.model.createBiometricRequest

/**
 * The request body comes from createBiometricRequest applied to matchingData, and the endpoint is
 * the info's baseUrl followed by the register path.
 */
suspend fun <T> BiometricRepo.registerWithToken(token: String?, info : MatchingInfo, matchingData: MatchingData<T>): ApiResponse<MatchResult>{
    return ApiResponse<MatchResult>().apply {
        val result = this@registerWithToken.serviceV12.compareBiometric(info.baseUrl + "/api/Biometrics/Register", "bearer $token", info.createBiometricRequest(matchingData))
        // This is set only after compareBiometric returns; any exception from the call propagates
        // out.
        this.success = true
        this.result = result
    }
}
