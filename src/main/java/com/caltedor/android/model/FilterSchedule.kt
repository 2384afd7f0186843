/*
 * Schedule filter options with a shared mutable isSelected flag that is false at creation; the
 * user, role and schema variants carry lists of selectable items, and the user variant also tracks
 * loading.
 */
package com.caltedor.android.model

import java.util.ArrayList

sealed class FilterSchedule(var isSelected: Boolean) {
    class MyScheduleFilter(): FilterSchedule(false)

    class AllScheduleFilter(): FilterSchedule(false)

    class UserScheduleFilter(
        val userDataList: ArrayList<FilterUserData>,
        var isLoading: Boolean = false
        ): FilterSchedule(false)

    class RoleScheduleFilter(val roleDataList: ArrayList<FilterRoleData>): FilterSchedule(
        false
    )

    class SchemaScheduleFilter(val schemaDataList: ArrayList<FilterSchemaData>):
        FilterSchedule(false)
}
