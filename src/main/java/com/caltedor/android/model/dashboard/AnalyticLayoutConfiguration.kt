/*
 * Describes where one dashboard analytic item sits on a grid (start column, start row, column
 * span, row span) along with a setting id, and passes it between Android components as a Parcel.
 * Gson fills the id from the JSON key DashboardSettingId, and the numbers default to 0.
 */
package com.caltedor.android.model.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AnalyticLayoutConfiguration(
    @SerializedName(value = "DashboardSettingId") var UserDashboardSettingID: String? = null,
    var StartColumn: Int = 0,
    var StartRow: Int = 0,
    var ColumnSpan: Int = 0,
    var RowSpan: Int = 0
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, a string then four ints.
     * Swapping either side would, for example, put ColumnSpan into StartRow.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(UserDashboardSettingID)
        parcel.writeInt(StartColumn)
        parcel.writeInt(StartRow)
        parcel.writeInt(ColumnSpan)
        parcel.writeInt(RowSpan)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnalyticLayoutConfiguration> {
        override fun createFromParcel(parcel: Parcel): AnalyticLayoutConfiguration {
            return AnalyticLayoutConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<AnalyticLayoutConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
