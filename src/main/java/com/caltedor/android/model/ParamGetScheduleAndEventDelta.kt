/*
 * Immutable pairing of a schedule id with one date.
 */
package com.caltedor.android.model

import java.util.Date

data class ParamGetScheduleAndEventDelta(
    val scheduleId: String,
    val date: Date
)
