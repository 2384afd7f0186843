package app.error

import com.caltedor.android.model.MatchResult

/** Turns biometric (ABIS) match results into the app's negative response codes, and tidies stored URLs. */
object ErrorCodeMapper {

    /**
     * The response code for an operation result the callers don't handle themselves:
     * -5 licence expired, -6 engine exception, -8 invalid access, -7 any other ABIS error,
     * -9 when there is no result at all.
     */
    fun toErrorCode(matchResult: MatchResult?): Int {
        val operationResult = matchResult?.operationResult?.uppercase() ?: return -9
        return when {
            operationResult.contains("LICENSE") || operationResult.contains("LICENCE") -> -5
            operationResult.contains("ENGINE") -> -6
            operationResult.contains("INVALID") || operationResult.contains("UNAUTHORIZED") -> -8
            else -> -7
        }
    }

    fun fromMatchResult(matchResult: MatchResult?): Int = toErrorCode(matchResult)

    /** A base URL without surrounding blanks and with the trailing slash Retrofit needs. */
    fun normalizeUrl(url: String?): String? {
        val trimmed = url?.trim() ?: return null
        if (trimmed.isEmpty() || trimmed.endsWith("/")) return trimmed
        return "$trimmed/"
    }
}
