/*
 * Signals text shorter than the field's minValue and keeps that field.
 */
package com.caltedor.android.model

class TextLengthCannotBeLessException(val uiField: UIField) : Exception(
    "The text length cannot be less than ${uiField.minValue}"
)
