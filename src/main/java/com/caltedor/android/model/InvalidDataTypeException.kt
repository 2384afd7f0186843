/*
 * Open exception carrying only a message; the email and phone number exceptions extend it.
 */
package com.caltedor.android.model

open class InvalidDataTypeException(message: String) : Exception(message)
