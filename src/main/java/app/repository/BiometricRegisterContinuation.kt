package app.repository

import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.BiometricRequestV1
import com.caltedor.android.model.MatchResult
import mapper.toMatchResult

// Sends the biometric template with a bearer token and wraps the mapped match result in a successful response.
suspend fun BiometricRepo.registerBiometric(
    secret: String,
    fingerId: String,
    template: BiometricRequestV1
): ApiResponse<MatchResult> {
    // The scheme prefix is added here, so callers pass the bare secret; passing an already
    // prefixed value would double it.
    val authHeader = "bearer $secret"
    val raw = service.verifyBiometric(
        url = fingerId,
        token = authHeader,
        request = template
    )
    val result = raw.toMatchResult()
    // Success is set unconditionally; a failed match travels inside the mapped result, not in this
    // flag.
    return ApiResponse<MatchResult>().apply {
        success = true
        this.result = result
    }
}
