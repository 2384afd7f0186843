/*
 * Bundles one Schedule with a mutable ArrayList of ScheduleUserMapping entries into one value.
 */
package com.caltedor.android.model

import java.util.ArrayList

data class ParamAddEditSchedule(
    val schedule: Schedule,
    val scheduleUserMappingList: ArrayList<ScheduleUserMapping>
)
