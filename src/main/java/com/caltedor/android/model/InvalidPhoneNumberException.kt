/*
 * Subtype of InvalidDataTypeException, so handlers for that base type catch it too.
 */
package com.caltedor.android.model

class InvalidPhoneNumberException (message: String) : InvalidDataTypeException (message)
