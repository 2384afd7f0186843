package com.caltedor.android.model

/**
 * Subtype of InvalidDataTypeException, so handlers for that base type also catch it.
 */
class InvalidEmailException(message: String) : InvalidDataTypeException(message)
