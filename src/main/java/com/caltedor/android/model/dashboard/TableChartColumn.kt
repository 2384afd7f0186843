/*
 * Describes one table chart column by name, caption and integer settings, and lets it be passed
 * through an Android Parcel. Fields are written and read in one fixed order, with the Boolean
 * stored as a byte.
 */
package com.caltedor.android.model.dashboard

import android.os.Parcel
import android.os.Parcelable

data class TableChartColumn(
    var ColumnName:String? = null,
    var ColumnCaption:String? = null,
    var Area:Int = 0,
    var GroupIntervalType:Int = 0,
    var isDataTypeSet:Boolean = false,
    var ColumnDataType:Int = 0
):Parcelable {
    /**
     * Must read in the same order as writeToParcel: two strings, two ints, a byte, then an int.
     * Reordering either side shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ColumnName)
        parcel.writeString(ColumnCaption)
        parcel.writeInt(Area)
        parcel.writeInt(GroupIntervalType)
        // True is stored as byte 1 and false as 0. The constructor treats any nonzero byte as
        // true.
        parcel.writeByte(if (isDataTypeSet) 1 else 0)
        parcel.writeInt(ColumnDataType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TableChartColumn> {
        override fun createFromParcel(parcel: Parcel): TableChartColumn {
            return TableChartColumn(parcel)
        }

        override fun newArray(size: Int): Array<TableChartColumn?> {
            return arrayOfNulls(size)
        }
    }
}
