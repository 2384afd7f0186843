/*
 * Carries one chart's payload as parsed by Gson: name, type code, axis labels and scale, plus
 * optional series, table column, table row and map lists. It passes between Android components as
 * a Parcel. The secondary constructor and writeToParcel must match field for field in order,
 * because a Parcel stores no names.
 */
package com.caltedor.android.model.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChartData(
    @SerializedName("ChartName") var chartName: String? = null,
    @SerializedName("ChartType") var chartType: Int = -1,
    var IsAxisXNavigationEnabled: Boolean = false,
    var X_Label: String? = null,
    var Y_Label: String? = null,
    var Model: Int = 0,
    @SerializedName("MaxScale") var maxScale: Int = 0,
    @SerializedName("ListOfSeriesData") var listOfSeriesData: List<SeriesData>? = null,
    var IsFacetResponse: Boolean = false,
    var liOfChartColumns: List<TableChartColumn>? = null,
    var liOfChartData: List<TableDataNode>? = null,
    var liOfMapData: List<MapData>? = null,
    @SerializedName("StatTypeValue") var statTypeValue:Int = 0
):Parcelable{
    /**
     * Each boolean arrives as one byte, and any nonzero byte reads as true. Each list is rebuilt
     * through its element type's CREATOR and comes back null if null was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createTypedArrayList(SeriesData.CREATOR),
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(TableChartColumn),
        parcel.createTypedArrayList(TableDataNode),
        parcel.createTypedArrayList(MapData),
        parcel.readInt()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chartName)
        parcel.writeInt(chartType)
        // Written as 1 or 0 to match the nonzero-byte check when reading.
        parcel.writeByte(if (IsAxisXNavigationEnabled) 1 else 0)
        parcel.writeString(X_Label)
        parcel.writeString(Y_Label)
        parcel.writeInt(Model)
        parcel.writeInt(maxScale)
        // Typed lists are written element by element with each item's own writeToParcel, so the
        // element classes must be Parcelable.
        parcel.writeTypedList(listOfSeriesData)
        parcel.writeByte(if (IsFacetResponse) 1 else 0)
        parcel.writeTypedList(liOfChartColumns)
        parcel.writeTypedList(liOfChartData)
        parcel.writeTypedList(liOfMapData)
        parcel.writeInt(statTypeValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChartData> {
        override fun createFromParcel(parcel: Parcel): ChartData {
            return ChartData(parcel)
        }

        override fun newArray(size: Int): Array<ChartData?> {
            return arrayOfNulls(size)
        }
    }


}
