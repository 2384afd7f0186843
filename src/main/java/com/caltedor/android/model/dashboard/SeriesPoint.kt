/*
 * Holds a key and a numeric value for one series point, and is Parcelable so it can be carried
 * inside SeriesData lists.
 */
package com.caltedor.android.model.dashboard

import android.os.Parcel
import android.os.Parcelable

data class SeriesPoint(
    var Key:String? = null,
    var Value:Double = 0.0
):Parcelable {
    /**
     * Reads the key and then the value, in the order writeToParcel writes them. A null key
     * survives the round trip, and the value defaults to 0.0 when it is built without arguments.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Key)
        parcel.writeDouble(Value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeriesPoint> {
        override fun createFromParcel(parcel: Parcel): SeriesPoint {
            return SeriesPoint(parcel)
        }

        override fun newArray(size: Int): Array<SeriesPoint?> {
            return arrayOfNulls(size)
        }
    }
}
