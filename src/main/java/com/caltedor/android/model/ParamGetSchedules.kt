/*
 * Holds the same fields as ParamGetScheduleEvents in a different order, and is filled the same way
 * through its no-argument constructor.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName
import java.util.Date

class ParamGetSchedules {
    /**
     * Gson uses these capitalised property names directly as JSON keys.
     */
    var RecordId: String? = null
    var RecordTypeId: String? = null
    var RecordParentId: String? = null
    var RecordParentTypeId: String? = null
    var RoleId: String? = null
    var UserId: String? = null
    @SerializedName("ScheduleId") var scheduleId: String? = null
    @SerializedName("DateTo") var dateTo: Date? = null
    @SerializedName("DateFrom") var dateFrom: Date? = null
    /**
     * Paging defaults to size 0 and index 0 until set.
     */
    @SerializedName("PageSize") var pageSize: Int = 0
    @SerializedName("PageIndex") var pageIndex: Int = 0
}
