/*
 * Links a schedule id to a user group id, with an integer type for that group id.
 */
package com.caltedor.android.model

class ScheduleUserMapping(
    val id: String,
    var scheduleId: String,
    var userGroupId: String,
    var userGroupIdType: Int
)
