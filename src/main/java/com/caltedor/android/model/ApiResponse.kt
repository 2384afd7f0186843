/*
 * Wraps a typed Result on top of BaseApiResponse's success flag, message and response code, and
 * turns exceptions into failed responses.
 */
package com.caltedor.android.model

import com.caltedor.android.model.exceptions.AuthException
import com.caltedor.android.model.exceptions.ServerException
import com.alderen.oauth2.helper.AuthenticationException
import com.google.gson.annotations.SerializedName
import retrofit2.HttpException

open class ApiResponse<T>() : BaseApiResponse() {
    @SerializedName("Result") var result: T? = null

    /**
     * Sets the three status fields that are inherited from BaseApiResponse.
     */
    constructor(success: Boolean, message: String, responseCode: Int) : this() {
        this.success = success
        this.message = message
        this.responseCode = responseCode
    }

    companion object {
        /**
         * Every branch sets success to false. HttpException and ServerException give -2, either
         * auth exception gives -17 and anything else gives -1. A null message becomes the text
         * "null".
         */
        fun <T> get(ex: Exception): ApiResponse<T> {
            return when (ex) {
                is HttpException -> ApiResponse(false, ex.message.toString(), -2)
                is AuthenticationException, is AuthException -> ApiResponse(false, ex.message.toString(), -17)
                is ServerException -> ApiResponse(false, ex.message.toString(), -2)
                else -> ApiResponse(false, ex.message.toString(), -1)
            }
        }
    }
}
