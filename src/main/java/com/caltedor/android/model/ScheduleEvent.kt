/*
 * Holds one schedule event, mapped to and from JSON by Gson through the SerializedName keys.
 * Required fields come through the constructor; the record, type, creator and creation date are
 * nullable properties set separately.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName
import java.util.Date

class ScheduleEvent(
    @SerializedName("Id") val id: String,
    @SerializedName("ScheduleId") var scheduleId: String,
    @SerializedName("ActionDateTime") var actionDateTime: Date,
    @SerializedName("Status") var status: Int
) {
    @SerializedName("RecordId") var recordId: String? = null
    @SerializedName("RecordTypeId") var recordTypeId: String? = null
    @SerializedName("CreatedBy") var createdBy: String? = null
    @SerializedName("CreateDate") var createDate: Date? = null
}
