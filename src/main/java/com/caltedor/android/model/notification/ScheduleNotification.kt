/*
 * Describes a scheduled notification with its ID, trigger time and dynamic link from JSON; appId
 * and clientId have no SerializedName, so Gson uses those field names.
 */
package com.caltedor.android.model.notification

import com.google.gson.annotations.SerializedName
import java.util.Date

class ScheduleNotification(
    @SerializedName("ScheduleId")
    val scheduleId: String,
    @SerializedName("TriggerDateTime")
    val triggerDate: Date,
    @SerializedName("DynamicLink")
    val dynamicLink: String
) {
    var appId: String? = null

    var clientId: Long = 0
}
