/*
 * Identifies a schedule at a given Date, along with status, client and app.
 */
package com.caltedor.android.model

import java.util.Date

data class ParamSyncScheduleNotification(
    val scheduleId: String,
    val date: Date,
    val status: Int,
    val clientId: Long,
    val appId: String,
)
