/*
 * Sends the stored biometric request for one client through the repo's service, then wraps the
 * mapped match result in a response marked successful.
 */
package app.repository

import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.BiometricRequestV1
import com.caltedor.android.model.MatchResult
import mapper.toMatchResult

class DoIdentifyContinuation(
    private val repo: BiometricRepo,
    private val clientId: String,
    private val request: BiometricRequestV1
) {

    suspend operator fun invoke(token: String): ApiResponse<MatchResult> {

        // The token is prefixed with "bearer " here, so callers pass the bare token.
        val response = repo.service.enrollBiometric(
            clientId,
            "bearer $token",
            request
        )

        val matchResult = response.toMatchResult()

        return ApiResponse<MatchResult>().also {
            it.success = true
            it.result = matchResult
        }
    }
}
