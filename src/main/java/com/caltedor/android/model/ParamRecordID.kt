/*
 * Wraps a single record identifier string as a parameter object.
 */
package com.caltedor.android.model

data class ParamRecordID(val id: String)
