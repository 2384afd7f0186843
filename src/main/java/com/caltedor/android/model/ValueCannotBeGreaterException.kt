/*
 * Exception for a value above a field's limit; its message quotes that field's maxValue.
 */
package com.caltedor.android.model

class ValueCannotBeGreaterException(val uiField: UIField) :
    Exception("The entered value cannot be greater than ${uiField.maxValue}")
