/*
 * Immutable client, app, type and record ids, with clientId held as a String.
 */
package com.caltedor.android.model

data class ParamRecordDetail(
    val clientId: String,
    val appId: String,
    val typeId: String,
    val recordId: String
)
