/*
 * A named chart series that can hold a map of points, nested child series and a list of key-value
 * points, and can be passed through an Android Parcel. The secondary constructor reads the fields
 * in the same order that writeToParcel writes them. CREATOR uses that constructor to rebuild
 * instances, including nested ones.
 */
package com.caltedor.android.model.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SeriesData(
    @SerializedName("SeriesName") var seriesName: String? = null,
    @SerializedName("SeriesPoints") var seriesPoints: HashMap<String,Any>? = null,
    @SerializedName("ListOfSeriesData") var listOfSeriesData: List<SeriesData>? = null,
    var SeriesPointValues:List<SeriesPoint>? = null
):Parcelable {
    /**
     * Nested series are rebuilt recursively through this class's own CREATOR. A null list written
     * by writeTypedList reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as HashMap<String, Any>?,
        parcel.createTypedArrayList(CREATOR),
        parcel.createTypedArrayList(SeriesPoint.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(seriesName)
        // The map is written with Java serialization, so every value in it must be Serializable or
        // writing fails.
        parcel.writeSerializable(seriesPoints)
        parcel.writeTypedList(listOfSeriesData)
        parcel.writeTypedList(SeriesPointValues)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeriesData> {
        override fun createFromParcel(parcel: Parcel): SeriesData {
            return SeriesData(parcel)
        }

        override fun newArray(size: Int): Array<SeriesData?> {
            return arrayOfNulls(size)
        }
    }
}
