/*
 * Carries a parent record's ids, display name and child schemas, plus an optional chosen record,
 * through an Android Parcel. writeToParcel and CREATOR must list the fields in the same order, or
 * values land in the wrong properties.
 */
package com.caltedor.android.model

import android.os.Parcel
import android.os.Parcelable

data class ScheduleActionData(
    val parentRecordId: String,
    val parentRecordTypeId: String,
    val parentRecordDisplayName: String?,
    val childSchemas: ArrayList<String>,
    var recordId : String? = null,
    var recordDisplayName : String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(parentRecordId)
        out.writeString(parentRecordTypeId)
        out.writeString(parentRecordDisplayName)
        out.writeStringList(childSchemas)
        out.writeString(recordId)
        out.writeString(recordDisplayName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleActionData> = object: Parcelable.Creator<ScheduleActionData> {
            // Reads back in write order; the first two strings and the schema list are asserted
            // non-null to match their property types.
            override fun createFromParcel(parcel: Parcel) = ScheduleActionData (
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readString(),
            )
            override fun newArray(size: Int) = arrayOfNulls<ScheduleActionData>(size)
        }
    }
}
