/*
 * Exception pairing an HTTP status code with an optional error message.
 */
package com.caltedor.android.model

class ClientRequestException(
    val httpCode: Int,
    message:String?
) : Exception(message)
