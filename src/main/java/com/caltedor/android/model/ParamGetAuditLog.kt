/*
 * Fixed identifiers plus mutable startRows and totalRows, so one instance's row range can change
 * in place.
 */
package com.caltedor.android.model

data class ParamGetAuditLog(
    val recordId: String,
    val clientId: Long,
    val appId: String,
    var startRows: Int,
    var totalRows: Int
)
