/*
 * Holds one page of app templates with a total count, passed between Android components as a
 * Parcelable and usable as a paging item. The parcel constructor must read fields in the order
 * writeToParcel writes them: count first, then the typed list.
 */
package com.caltedor.android.model.marketplace

import android.os.Parcel
import android.os.Parcelable
import app.paging.UniqueItem

data class AppTemplates(
    val TotalCount: Int = 0,
    val Data: List <AppTemplate>? = null
) : UniqueItem, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.createTypedArrayList(AppTemplate
            .CREATOR)
    ) {
    }

    /**
     * Uses data-class equality, so two pages match only when the count and every template compare
     * equal.
     */
    override fun isEquals(o: Any?): Boolean {
        return this == o
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(TotalCount)
        parcel.writeTypedList(Data)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getUniqueID(): String {
        return ""
    }

    companion object CREATOR : Parcelable.Creator<AppTemplates> {
        override fun createFromParcel(parcel: Parcel): AppTemplates {
            return AppTemplates(parcel)
        }

        override fun newArray(size: Int): Array<AppTemplates?> {
            return arrayOfNulls(size)
        }
    }

}
