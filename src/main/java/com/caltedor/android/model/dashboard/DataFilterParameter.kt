/*
 * Carries one filter setting, an integer Type with optional SourceId and ApplicableQuery strings,
 * and flattens it to a Parcel and back through CREATOR.
 */
package com.caltedor.android.model.dashboard

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DataFilterParameter(
    var Type: Int = 0,

    var SourceId: String? = null,
    var ApplicableQuery: String? = null,
) : Parcelable {

    /**
     * Reads the values in the order writeToParcel writes them, the Int and then two strings; a
     * null string that was written comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(Type)
        parcel.writeString(SourceId)
        parcel.writeString(ApplicableQuery)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataFilterParameter> {
        override fun createFromParcel(parcel: Parcel): DataFilterParameter {
            return DataFilterParameter(parcel)
        }

        override fun newArray(size: Int): Array<DataFilterParameter?> {
            return arrayOfNulls(size)
        }
    }

}
