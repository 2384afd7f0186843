/*
 * Generic result wrapper for authentication calls, holding success, message and response code on
 * the base type, plus a typed result.
 */
package com.caltedor.android.model

import com.caltedor.android.model.exceptions.AuthException
import com.caltedor.android.model.exceptions.ServerException
import com.alderen.oauth2.helper.AuthenticationException
import retrofit2.HttpException

open class AuthApiResponse<T> : BaseAuthApiResponse {
    companion object {
        /**
         * Turns an exception into a failed response. HttpException and ServerException give -2,
         * AuthenticationException and AuthException give -17, and anything else gives -1. A null
         * exception message becomes the text "null". result stays null.
         */
        fun <T> get(ex: Exception): AuthApiResponse<T> {
            return when (ex) {
                is HttpException -> AuthApiResponse<T>(false, ex.message.toString(), -2)
                is AuthenticationException, is AuthException -> AuthApiResponse<T>(false, ex.message.toString(), -17)
                is ServerException -> AuthApiResponse<T>(false, ex.message.toString(), -2)
                else -> AuthApiResponse<T>(false, ex.message.toString(), -1)
            }
        }
    }

    /**
     * Null until set. Error responses built by get never set it.
     */
    var result: T? = null

    constructor() : super()

    /**
     * Sets the three base fields after the no-argument constructor has run.
     */
    constructor(success: Boolean, message: String, responseCode: Int) : this() {
        this.success = success
        this.message = message
        this.responseCode = responseCode
    }
}
