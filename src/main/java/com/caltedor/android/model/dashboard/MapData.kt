/*
 * Describes one map point: reference identifiers, a title, up to three detail lines, an address,
 * coordinates and a marker. Gson fills it from JSON, using the SerializedName key where one is
 * given and the bare property name otherwise. Parcelable lets it move between Android components.
 */
package com.caltedor.android.model.dashboard

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MapData(
    var ReferenceType: Int = 0,
    @SerializedName("ReferenceTypeId") var referenceTypeId: String? = null,
    @SerializedName("ReferenceId") var referenceId: String? = null,
    @SerializedName("Title") var title: String? = null,
    @SerializedName("DetailLine1Label") var detailLine1Label: String? = null,
    @SerializedName("DetailLine1Value") var detailLine1Value: String? = null,
    @SerializedName("DetailLine2Label") var detailLine2Label: String? = null,
    @SerializedName("DetailLine2Value") var detailLine2Value: String? = null,
    var DetailLine3Label: String? = null,
    var DetailLine3Value: String? = null,
    var DetailLine3: String? = null,
    @SerializedName("Address") var address: String? = null,
    @SerializedName("Longitude") var longitude: Double = 0.0,
    @SerializedName("Latitude") var latitude: Double = 0.0,
    var DefaultMarker: String? = null
) : Parcelable {
    /**
     * Must read the fifteen values in exactly the order writeToParcel writes them: one Int, eleven
     * strings, two doubles (longitude before latitude), then DefaultMarker. A shift in this order
     * would silently put values into the wrong fields.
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
     * Null strings are written as null and restored as null. Coordinates are written like any
     * other double, so a point built without a position reads back at the 0.0 defaults.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ReferenceType)
        parcel.writeString(referenceTypeId)
        parcel.writeString(referenceId)
        parcel.writeString(title)
        parcel.writeString(detailLine1Label)
        parcel.writeString(detailLine1Value)
        parcel.writeString(detailLine2Label)
        parcel.writeString(detailLine2Value)
        parcel.writeString(DetailLine3Label)
        parcel.writeString(DetailLine3Value)
        parcel.writeString(DetailLine3)
        parcel.writeString(address)
        parcel.writeDouble(longitude)
        parcel.writeDouble(latitude)
        parcel.writeString(DefaultMarker)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MapData> {
        override fun createFromParcel(parcel: Parcel): MapData {
            return MapData(parcel)
        }

        override fun newArray(size: Int): Array<MapData?> {
            return arrayOfNulls(size)
        }
    }

}
