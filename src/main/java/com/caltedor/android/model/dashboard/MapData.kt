package com.caltedor.android.model.dashboard

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MapData(
    var ReferenceType: Int = 0,
    var ReferenceTypeId: String? = null,
    var ReferenceId: String? = null,
    var Title: String? = null,
    var DetailLine1Label: String? = null,
    var DetailLine1Value: String? = null,
    var DetailLine2Label: String? = null,
    var DetailLine2Value: String? = null,
    var DetailLine3Label: String? = null,
    var DetailLine3Value: String? = null,
    var DetailLine3: String? = null,
    var Address: String? = null,
    var Longitude: Double = 0.0,
    var Latitude: Double = 0.0,
    var DefaultMarker: String? = null
) : Parcelable {
    /**
     * Read order must mirror writeToParcel field for field: one Int, eleven nullable Strings,
     * Longitude then Latitude as Doubles, then DefaultMarker. Adding a field means inserting the
     * matching read and write at the same position, or every value after it is misread.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()
    ) {
    }

    /**
     * Longitude is written before Latitude; the constructor above reads them back in that same
     * order, so swapping only one side would exchange the coordinates.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ReferenceType)
        parcel.writeString(ReferenceTypeId)
        parcel.writeString(ReferenceId)
        parcel.writeString(Title)
        parcel.writeString(DetailLine1Label)
        parcel.writeString(DetailLine1Value)
        parcel.writeString(DetailLine2Label)
        parcel.writeString(DetailLine2Value)
        parcel.writeString(DetailLine3Label)
        parcel.writeString(DetailLine3Value)
        parcel.writeString(DetailLine3)
        parcel.writeString(Address)
        parcel.writeDouble(Longitude)
        parcel.writeDouble(Latitude)
        parcel.writeString(DefaultMarker)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for Android to find it when unparcelling MapData,
     * including inside lists.
     */
    companion object CREATOR : Parcelable.Creator<MapData> {
        override fun createFromParcel(parcel: Parcel): MapData {
            return MapData(parcel)
        }

        override fun newArray(size: Int): Array<MapData?> {
            return arrayOfNulls(size)
        }
    }

}
