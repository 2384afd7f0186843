/*
 * Holds one activity-log entry, with some fields carrying c_2 annotations, and implements
 * UniqueItem so that entries can be told apart by their ActivityLogID.
 */
package com.caltedor.android.model

import app.paging.UniqueItem
import ej.c_2
import java.util.Date

class ActivityLog : UniqueItem {
    var ActivityLogID: String? = null
    var AppId: String? = null
    var UserId: String? = null
    @c_2("UserName") var userName: String? = null
    var ModuleName: String? = null
    var ModuleID: String? = null
    @c_2("DisplayName") var displayName: String? = null
    @c_2("ActivityType") var activityType: Int = 0
    var ActivityTypeString: String? = null
    var RefTypeID: String? = null
    @c_2("RefTypeTitle") var refTypeTitle: String? = null
    var RefID: String? = null
    var ParentId: String? = null
    var ParentTypeId: String? = null
    var ParentDisplayName: String? = null
    var Description: String? = null
    @c_2("IPAddress") var iPAddress: String? = null
    @c_2("OriginClient") var originClient: Int = 0
    @c_2("OriginClientVersion") var originClientVersion: String? = null
    var OldValue: String? = null
    @c_2("NewValue") var newValue: String? = null
    var AffectedFieldLabel: String? = null
    @c_2("AffectedFieldName") var affectedFieldName: String? = null
    var TargetEntityID: String? = null
    var TargetClientID: Long = 0
    @c_2("LogTime") var logTime: Date? = null
    @c_2("RelatedEntities") var relatedEntities: List<RelatedEntity>? = null
    /**
     * Falls back to an empty string when ActivityLogID is null, so every entry without an ID
     * reports the same unique ID.
     */
    override fun getUniqueID(): String = ActivityLogID ?: ""

    /**
     * Compares ActivityLogID only and ignores the other fields. Two entries whose IDs are both
     * null count as equal, and any non-ActivityLog object returns false.
     */
    override fun isEquals(obj: Any?): Boolean {
        return if (obj is ActivityLog)
            obj.ActivityLogID == ActivityLogID
        else false
    }
}
