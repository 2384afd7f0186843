/*
 * Identifies a record and its type, along with status, client and app.
 */
package com.caltedor.android.model

data class ParamSyncRecordDetailNotification(
    val recordID: String,
    val recordTypeID: String,
    val status: Int,
    val clientId: Long,
    val appId: String,
)
