/*
 * Client and app values plus a row window whose two counts stay mutable, and equality follows
 * their current values.
 */
package com.caltedor.android.model

data class ParamGetPagedLayoutMapRecords(
    val clientId: Long,
    val appId: String,
    var startRows: Int,
    var totalRows: Int
)
