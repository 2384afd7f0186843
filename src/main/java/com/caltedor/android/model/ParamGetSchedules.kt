package com.caltedor.android.model

import java.util.Date

/**
 * The fields match ParamGetScheduleEvents but in a different order; defaults are null and 0 unless
 * set.
 */
class ParamGetSchedules {
    var RecordId: String? = null
    var RecordTypeId: String? = null
    var RecordParentId: String? = null
    var RecordParentTypeId: String? = null
    var RoleId: String? = null
    var UserId: String? = null
    var ScheduleId: String? = null
    var DateTo: Date? = null
    var DateFrom: Date? = null
    var PageSize: Int = 0
    var PageIndex: Int = 0
}
