/*
 * Links a user's role to an attached record and that record's type, read from JSON as RoleId,
 * RecordId and TypeId.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

class AppUserMap(@SerializedName("RoleId") val roleId: String) {
    @SerializedName("RecordId")
    var attachedRecordId: String? = null

    @SerializedName("TypeId")
    var attachedRecordTypeId: String? = null
}
