package com.caltedor.android.model

/**
 * Exception subclass whose constructor takes a message and an integer errorCode.
 */
class InvalidParamsException(message: String, errorCode: Int) : Exception(message)
