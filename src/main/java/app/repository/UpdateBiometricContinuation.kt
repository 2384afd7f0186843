/*
 * Sends a biometric update for the given matching data to the update endpoint under the info's
 * base URL, authorising with a bearer token, and wraps the returned match result in an
 * ApiResponse.
 */
package app.repository

import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.MatchResult
import app.util.ActivityWindowHelper
import com.caltedor.android.model.MatchingInfo
import com.caltedor.android.model.MatchingInfo.Companion.baseUrl
import com.caltedor.android.model.cloudabis.MatchingData

/**
 * Continuation for updating template
 * */
internal class UpdateBiometricContinuation(private val info: MatchingInfo, private val repository: BiometricRepo, private val data: MatchingData<*>) {
    suspend operator fun invoke(token: String): ApiResponse<MatchResult> {
        val url = "${info.baseUrl}/api/Biometrics/Update"
        val auth = "bearer $token"

        val request = ActivityWindowHelper.createBiometricRequest(info, data)

        val content = repository.serviceV12.checkBiometric(url, auth, request)

        // There is no try/catch, so a failing call throws to the caller; when the call returns,
        // success is always true.
        return ApiResponse<MatchResult>().apply {
            success = true
            result = content
        }
    }
}
