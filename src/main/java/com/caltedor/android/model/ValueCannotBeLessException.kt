/*
 * Exception for a value below a field's limit; its message quotes that field's minValue.
 */
package com.caltedor.android.model

class ValueCannotBeLessException(val uiField: UIField) :
    Exception("The entered value cannot be less than ${uiField.minValue}")
