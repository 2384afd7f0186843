/*
 * Subclass of InvalidDataTypeException, so any handler catching that type also catches range
 * failures.
 */
package com.caltedor.android.model

class ValueNotInSpecifiedRangeException(message: String) : InvalidDataTypeException(message)
