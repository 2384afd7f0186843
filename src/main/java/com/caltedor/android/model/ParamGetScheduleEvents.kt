package com.caltedor.android.model

import java.util.Date

/**
 * Every field is optional; unset references stay null, and PageSize and PageIndex stay 0 unless
 * assigned.
 */
class ParamGetScheduleEvents {
    var ScheduleId: String? = null
    var RecordId: String? = null
    var RecordTypeId: String? = null
    var RecordParentId: String? = null
    var RecordParentTypeId: String? = null
    var RoleId: String? = null
    var UserId: String? = null
    var DateTo: Date? = null
    var DateFrom: Date? = null
    var PageSize: Int = 0
    var PageIndex: Int = 0
}
