/*
 * Holds notification ids, which may be null, and a status code, which Gson serializes under
 * NotificationIds and NotificationStatus. equals and hashCode are overridden together so that
 * equal objects always produce equal hashes.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

data class ParamUpdateNotificationStatus(
    @SerializedName("NotificationIds")
    val notificationIds: Array<String>?,
    @SerializedName("NotificationStatus")
    val notificationStatus: Int
) {
    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ParamUpdateNotificationStatus

        // A null array equals only another null array, so one null side and one non-null side are
        // unequal.
        if (notificationIds != null) {
            if (other.notificationIds == null) return false
            if (!notificationIds.contentEquals(other.notificationIds)) return false
        } else if (other.notificationIds != null) return false
        return notificationStatus == other.notificationStatus
    }

    override fun hashCode(): Int {
        // Null ids hash to 0, and the status is then folded in with the multiplier 31.
        var result = notificationIds?.contentHashCode() ?: 0
        result = 31 * result + notificationStatus
        return result
    }
}
