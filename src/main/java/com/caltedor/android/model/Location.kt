/*
 * A Parcelable latitude and longitude with an optional name and address, built directly or from an
 * android.location.Location.
 */
package com.caltedor.android.model

import android.os.Parcel
import android.os.Parcelable

data class Location(
    val latitude: Double, val longitude: Double,
    var name: String? = null,
    var address: String? = null
) : Parcelable {


    /**
     * Only the coordinates are copied; name and address start as null.
     */
    constructor(location: android.location.Location) : this(location.latitude, location.longitude)


    /**
     * CREATOR reads the fields back in this exact order, so changing one side without the other
     * would swap or corrupt values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeString(name)
        out.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {

            override fun createFromParcel(`in`: Parcel): Location {

                return Location(
                    `in`.readDouble(),
                    `in`.readDouble(),
                    `in`.readString(),
                    `in`.readString(),
                )
            }

            // Slots start null and are filled by the Parcelable framework.
            override fun newArray(size: Int): Array<Location?> {
                return arrayOfNulls(size)
            }

        }
    }
}
