/*
 * Immutable value grouping a date range, app, client, schedule filter and user.
 */
package com.caltedor.android.model

import java.util.Date

data class ParamGetGlobalSchedule(
    val startDate: Date,
    val endDate: Date,
    val appId: String,
    val clientId: Long,
    val filterSchedule: FilterSchedule,
    val user: User
)
