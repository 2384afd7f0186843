/*
 * Four singleton cases in a closed hierarchy, so a when over them can be exhaustive.
 */
package com.caltedor.android.model.styles

sealed class RecordDetailsStyleType {
    object None : RecordDetailsStyleType()
    object Tab : RecordDetailsStyleType()
    object Pill : RecordDetailsStyleType()
    object PillMultiline : RecordDetailsStyleType()
}
