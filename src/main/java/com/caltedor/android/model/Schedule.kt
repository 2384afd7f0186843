/*
 * Holds one schedule entry as Gson maps it. The id is fixed at construction, and every other field
 * is a mutable var. Recurrence is kept as rule strings, and the linked record and its parent
 * appear as an id, a type id and a display name.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * The field: target puts SerializedName on the backing field, where Gson reads it; placed only on
 * the constructor parameter, Gson would not see it.
 */
class Schedule(@field:SerializedName("Id") val id: String) {

    @SerializedName("RecordId")
    var recordId: String? = null

    @SerializedName("RecordTypeId")
    var recordTypeId: String? = null

    @SerializedName("ColorCode")
    var colorCode: String? = null

    @SerializedName("Title")
    var title: String? = null

    @SerializedName("Description")
    var description: String? = null

    @SerializedName("StartDateTime")
    var startDateTime: Date? = null

    @SerializedName("EndDateTime")
    var endDateTime: Date? = null

    @SerializedName("RecurrentRule")
    var recurrentRule: String? = null

    @SerializedName("RecurrentRuleExceptions")
    var recurrentRuleExceptions: String? = null

    /**
     * Under Gson's default handling of Any, JSON numbers arrive as Double and nested objects
     * arrive as maps.
     */
    @SerializedName("AdditionalData")
    var additionalData: HashMap<String, Any>? = null

    @SerializedName("CreatedBy")
    var createdBy: String? = null

    @SerializedName("CreateDate")
    var createDate: Date? = null

    /**
     * appId and clientId have no SerializedName, so their JSON names follow Gson's field naming
     * policy.
     */
    var appId: String? = null

    var clientId: Long = 0

    @SerializedName("AllDay")
    var allDay = false

    @SerializedName("Deleted")
    var deleted = false

    @SerializedName("RoleIds")
    var roleIds: ArrayList<String>? = null

    @SerializedName("UserIds")
    var userIds: ArrayList<String>? = null

    /**
     * The property name says "recurrent" while its JSON key says "Recurring".
     */
    @SerializedName("RecurringEndDateTime")
    var recurrentEndDateTime: Date? = null

    @SerializedName("Reminders")
    var reminders: ArrayList<Reminder>? = null

    @SerializedName("RecordParentId")
    var recordParentId: String? = null

    @SerializedName("RecordParentTypeId")
    var recordParentTypeId: String? = null

    @SerializedName("RecordDisplayName")
    var recordDisplayName: String? = null

    @SerializedName("RecordParentDisplayName")
    var recordParentDisplayName: String? = null
}
