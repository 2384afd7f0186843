/*
 * Wraps one biometric match request as a suspending function of a token, so a caller can supply
 * the token later and get back the mapped match result in an ApiResponse.
 */
package app.repository

import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.BiometricRequestV1
import com.caltedor.android.model.MatchResult
import mapper.toMatchResult

class BiometricUpdateLambda(
    private val repo: BiometricRepo,
    private val url: String,
    private val request: BiometricRequestV1
) : suspend (String) -> ApiResponse<MatchResult> {
    override suspend fun invoke(p1: String): ApiResponse<MatchResult> {
        val result = repo.service.matchBiometric(url, "bearer $p1", request)
            .toMatchResult()
        // Success is always set to true here, because any exception from the call or the mapping
        // escapes uncaught.
        return ApiResponse<MatchResult>()
            .apply {
                success = true
                this.result = result
            }
    }
}
