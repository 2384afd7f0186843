/*
 * Exception for missing view data of a UIField; the message names the field.
 */
package com.caltedor.android.model

open class FieldDataNotFoundException(val uiField: UIField) : Exception("${uiField.name} view data not found")
