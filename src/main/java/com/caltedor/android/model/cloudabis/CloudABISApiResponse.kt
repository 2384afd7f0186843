/*
 * Generic response wrapper pairing a typed payload with an optional code and message and a
 * required status.
 */
package com.caltedor.android.model.cloudabis

import ej.c_2

data class CloudABISApiResponse<T>(
    @c_2("responseData") val data: T, @c_2("responseCode") val responseCode: String?,
    @c_2("message") val message: String?, @c_2("status") val status: String
)
