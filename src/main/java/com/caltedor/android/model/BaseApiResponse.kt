/*
 * Models an API reply whose Success, Message and ResponseCode JSON keys are bound by Gson
 * annotations, and builds failed replies from thrown exceptions. get chooses a negative code by
 * exception type, and responseStatus folds success and code into a small status number for callers
 * to branch on.
 */
package com.caltedor.android.model

import com.caltedor.android.model.exceptions.AuthException
import com.alderen.oauth2.helper.AuthenticationException
import com.google.gson.annotations.SerializedName
import retrofit2.HttpException

open class BaseApiResponse(
    @SerializedName("Success") var success: Boolean = false,
    @SerializedName("Message") var message: String? = null,
    @SerializedName("ResponseCode") var responseCode: Int = 0
) {
    companion object {
        /**
         * A null exception message ends up as the text "null", because toString is called on the
         * nullable message. The authentication case must stay ahead of the catch-all else.
         */
        fun get(ex: Exception): BaseApiResponse {
            when {
                ex is HttpException -> {
                    return BaseApiResponse(
                        false,
                        ex.message.toString(),
                        -2
                    )
                }
                ex is AuthenticationException || ex is AuthException -> {
                    return BaseApiResponse(
                        false,
                        ex.message.toString(),
                        -17
                    )
                }
                else -> {
                    return BaseApiResponse(
                        false,
                        ex.message.toString(),
                        -1
                    )
                }
            }
        }
    }

    // 0 = success, 1 = failure, 2..4 = specific failures derived from ResponseCode
    val responseStatus: Int
        get() {
            // Example: success true gives 0 whatever the code. success false with -17 gives 4, and
            // success false with -2 gives 1, because -2 has no case of its own. -3 is only reached
            // through a deserialized ResponseCode, since get never returns it.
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
