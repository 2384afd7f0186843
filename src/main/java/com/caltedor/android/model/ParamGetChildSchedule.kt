/*
 * Groups a start and end Date, a ScheduleActionData and app and client identifiers in one
 * immutable value.
 */
package com.caltedor.android.model

import java.util.Date

data class ParamGetChildSchedule(
    val startDate: Date,
    val endDate: Date,
    val scheduleActionData: ScheduleActionData,
    val appId: String, val clientId: Long
)
