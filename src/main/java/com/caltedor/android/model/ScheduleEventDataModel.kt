/*
 * Bundles a schedule with an optional event, which defaults to null when omitted.
 */
package com.caltedor.android.model

data class ScheduleEventDataModel(
    val schedule: Schedule,
    val scheduleEvent: ScheduleEvent? = null
)
