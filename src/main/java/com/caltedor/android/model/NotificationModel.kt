/*
 * Notification record that Gson fills from keys such as Id and DisplayText, and that Android can
 * pass between components as a Parcelable. writeToParcel flattens the fields in a fixed order. The
 * Parcel constructor reads them back in that same order with the same types, and CREATOR hands
 * that constructor to the framework. Any new field must be written and read at the same position
 * in both.
 */
package com.caltedor.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class NotificationModel(@SerializedName("Id") val id: String,
                             @SerializedName("Type") val type: Int,
                             @SerializedName("UserId") val userId: String? = null,
                             @SerializedName("ClientId") val clientId: Long,
                             @SerializedName("AppId") val appId: String? = null,
                             @SerializedName("Body") val body: String? = null,
                             @SerializedName("DisplayText") val displayText: String? = null,
                             @SerializedName("CreatedOn") var createDate: Date? = null,
                             @SerializedName("UpdatedOn") var updateDate: Date? = null,
                             @SerializedName("Status") var status: Int = 0,
                             @SerializedName("MutePush") var mutePush: Boolean = false,
                             @SerializedName("PushNotificationLogo") var notificationLogo: String? = null,
                             @SerializedName("Description") var description: String? = null,
                             @SerializedName("ActionUrl") var actionUrl: String? = null) : Parcelable {

    /**
     * Reads must match writeToParcel field for field. A null id comes back as an empty string. A
     * null date, written as 0, comes back as Date(0), the epoch, not as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            Date(parcel.readLong()),
            Date(parcel.readLong()),
            parcel.readInt(),
            parcel.readInt() == 1,
            parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(id)
        parcel.writeInt(type)
        parcel.writeString(userId)
        parcel.writeLong(clientId)
        parcel.writeString(appId)
        parcel.writeString(body)
        parcel.writeString(displayText)
        // Dates are always written so the reading constructor stays aligned
        parcel.writeLong(createDate?.time ?: 0L)
        parcel.writeLong(updateDate?.time ?: 0L)
        parcel.writeInt(status)
        // Stored as an int; the reading constructor treats only 1 as true.
        parcel.writeInt(if(mutePush) 1 else 0)
        parcel.writeString(notificationLogo)
        parcel.writeString(description)
        parcel.writeString(actionUrl)
    }

    /**
     * Zero flags: no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<NotificationModel> {
        override fun createFromParcel(parcel: Parcel): NotificationModel {
            return NotificationModel(parcel)
        }

        override fun newArray(size: Int): Array<NotificationModel?> {
            return arrayOfNulls(size)
        }
    }
}
