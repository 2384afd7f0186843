/*
 * Holds one column entry of an analytics setting: a column id, its setting id, the field it shows
 * and an alias. All four are nullable strings that pass through a Parcel.
 */
package com.caltedor.android.model.dashboard

import android.os.Parcel
import android.os.Parcelable

data class AnalyticsSettingColumns(
    var AnalyticsSettingColumnId: String? = null,
    var AnalyticsSettingId: String? = null,
    var ColumnField: String? = null,
    var AliasName: String? = null
) : Parcelable {
    /**
     * Reads the four strings in the order writeToParcel writes them. A mismatch would silently
     * swap ids, fields and aliases.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(AnalyticsSettingColumnId)
        parcel.writeString(AnalyticsSettingId)
        parcel.writeString(ColumnField)
        parcel.writeString(AliasName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnalyticsSettingColumns> {
        override fun createFromParcel(parcel: Parcel): AnalyticsSettingColumns {
            return AnalyticsSettingColumns(parcel)
        }

        override fun newArray(size: Int): Array<AnalyticsSettingColumns?> {
            return arrayOfNulls(size)
        }
    }
}
