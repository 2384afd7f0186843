/*
 * Counts a response as successful when its status, lowercased, equals "success", so "SUCCESS" also
 * passes.
 */
@file:JvmName("CloudABISApiResponseKt")

package com.caltedor.android.model.cloudabis

fun CloudABISApiResponse<*>.isSuccess() = status.lowercase() == "success"
