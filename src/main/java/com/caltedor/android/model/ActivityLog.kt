package com.caltedor.android.model

import app.paging.UniqueItem
import java.util.Date

class ActivityLog : UniqueItem {
    var ActivityLogID: String? = null
    var AppId: String? = null
    var UserId: String? = null
    var UserName: String? = null
    var ModuleName: String? = null
    var ModuleID: String? = null
    var DisplayName: String? = null
    var ActivityType: Int = 0
    var ActivityTypeString: String? = null
    var RefTypeID: String? = null
    var RefTypeTitle: String? = null
    var RefID: String? = null
    var ParentId: String? = null
    var ParentTypeId: String? = null
    var ParentDisplayName: String? = null
    var Description: String? = null
    var IPAddress: String? = null
    /**
     * OriginClient defaults to 0 when it is not set.
     */
    var OriginClient: Int = 0
    var OriginClientVersion: String? = null
    var OldValue: String? = null
    var NewValue: String? = null
    var AffectedFieldLabel: String? = null
    var AffectedFieldName: String? = null
    var TargetEntityID: String? = null
    var TargetClientID: Long = 0
    var LogTime: Date? = null
    var RelatedEntities: List<RelatedEntity>? = null
    /**
     * A null ActivityLogID maps to an empty id, so every log without an id shares the same key.
     */
    override fun getUniqueID(): String = ActivityLogID ?: ""

    /**
     * Equality depends only on ActivityLogID. The other fields can differ and two logs still
     * match, and two logs with null ids also match.
     */
    override fun isEquals(obj: Any?): Boolean {
        return if (obj is ActivityLog)
            obj.ActivityLogID == ActivityLogID
        else false
    }
}
