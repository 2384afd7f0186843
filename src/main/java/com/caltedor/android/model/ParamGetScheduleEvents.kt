/*
 * Mutable Gson-serialisable set of schedule-event query fields, filled by property assignment
 * after the no-argument constructor.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName
import java.util.Date

class ParamGetScheduleEvents {
    @SerializedName("ScheduleId") var scheduleId: String? = null
    /**
     * Unannotated properties serialise under their Kotlin names, which are already capitalised to
     * match the annotated keys.
     */
    var RecordId: String? = null
    var RecordTypeId: String? = null
    var RecordParentId: String? = null
    var RecordParentTypeId: String? = null
    var RoleId: String? = null
    var UserId: String? = null
    @SerializedName("DateTo") var dateTo: Date? = null
    @SerializedName("DateFrom") var dateFrom: Date? = null
    /**
     * Paging starts at size 0 and index 0 until assigned.
     */
    @SerializedName("PageSize") var pageSize: Int = 0
    @SerializedName("PageIndex") var pageIndex: Int = 0
}
