/*
 * Classifies exceptions by HTTP status and maps HTTP, unknown-host and authentication failures to
 * the app's exception types, giving each top-level function a same-named extension.
 */
@file:JvmName("LocalExceptionsKt")

package com.caltedor.android.model

import com.caltedor.android.model.exceptions.AuthException
import com.caltedor.android.model.exceptions.HttpServerException
import com.caltedor.android.model.exceptions.ServerException
import com.alderen.oauth2.helper.AuthenticationException
import java.net.UnknownHostException
import retrofit2.HttpException

fun isServerError(e: Exception): Boolean {
    return e is HttpException && e.code() >= 500
}

/**
 * Without a distinct JVM name this extension would compile to the same static signature as
 * isServerError(Exception).
 */
@JvmName("isServerErrorOf")
fun Exception.isServerError(): Boolean = isServerError(this)

fun isClientRequestError(e: Exception): Boolean {
    return e is HttpException && e.code() in 400..499
}

fun convertNetworkSpecificException(e: Exception): Exception {
    // Checks run in order: status 500 and up, then 400 to 499, then any other HttpException, so
    // 404 becomes ClientRequestException and 302 NetworkException; anything unmatched is returned
    // unchanged.
    return when {
        isServerError(e) -> {
            if (e is HttpException) HttpServerException(e.code(), e.toString()) else ServerException(e.toString())
        }
        isClientRequestError(e) -> {
            val exception = (e as HttpException)
            ClientRequestException(exception.code(), exception.message())
        }
        e is HttpException -> {
            NetworkException(e.toString())
        }
        e is UnknownHostException -> {
            NetworkException(e.toString())
        }
        e is AuthenticationException -> {
            AuthException(e)
        }
        else -> {
            e
        }
    }
}

@JvmName("convertNetworkSpecificExceptionOf")
fun Exception.convertNetworkSpecificException(): Exception = convertNetworkSpecificException(this)
