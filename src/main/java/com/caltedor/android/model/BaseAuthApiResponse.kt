/*
 * Mirrors BaseApiResponse for authentication calls, turning exceptions into failed replies and
 * codes into a status number. It has no SerializedName annotations, so any Gson mapping reads the
 * lowercase Kotlin property names rather than the capitalized keys.
 */
package com.caltedor.android.model

import com.caltedor.android.model.exceptions.AuthException
import com.alderen.oauth2.helper.AuthenticationException
import retrofit2.HttpException

open class BaseAuthApiResponse(
    var success: Boolean = false,
    var message: String? = null,
    var responseCode: Int = 0
) {
    companion object {
        /**
         * Same mapping as BaseApiResponse.get. Keep the codes -2,
         * -17 and -1 in step between the two classes.
         */
        fun get(ex: Exception): BaseAuthApiResponse {
            when {
                ex is HttpException -> {
                    return BaseAuthApiResponse(
                        false,
                        ex.message.toString(),
                        -2
                    )
                }
                ex is AuthenticationException || ex is AuthException -> {
                    return BaseAuthApiResponse(
                        false,
                        ex.message.toString(),
                        -17
                    )
                }
                else -> {
                    return BaseAuthApiResponse(
                        false,
                        ex.message.toString(),
                        -1
                    )
                }
            }
        }
    }

    // 0 = success, 1 = failure, 2..4 = specific failures derived from responseCode
    val responseStatus: Int
        get() {
            // Status stays 0 whenever success is true, even if responseCode is negative. Example:
            // success false with responseCode -1 gives 2, and success false with -2, the code get
            // assigns to HttpException, falls back to 1.
            var status = 0
            if (!success) {
                status = 1
                when (responseCode) {
                    -1 -> status = 2
                    -3 -> status = 3
                    -17 -> status = 4
                }
            }
            return status
        }
}
