/*
 * Server exception that keeps the response code and also folds it into its message.
 */
package com.caltedor.android.model.exceptions

open class ApiServerException(
    val responseCode: Int,message: String?): ServerException("response code :$responseCode , message :$message")
