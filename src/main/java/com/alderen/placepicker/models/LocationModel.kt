/*
 * Carries a picked place between screens as a Parcelable, built from a geocoded Address, from a
 * venue or from a parcel, and written back in the same field order it is read.
 */
package com.alderen.placepicker.models

import android.location.Address
import android.os.Parcel
import android.os.Parcelable
import com.caltedor.android.model.FoursquareVenue

/**
 * The place the picker hands back: its name, where it came from (source: "geocode" for an address
 * looked up from the map, "foursquare" for a venue), its coordinates and its address text.
 */
class LocationModel(
    val name: String?,
    val source: String?,
    val latitude: Double?,
    val longitude: Double?,
    val address: String?
) : Parcelable {

    constructor(address: Address, source: String = "geocode") : this(
        address.featureName,
        source,
        address.latitude,
        address.longitude,
        (0..address.maxAddressLineIndex).joinToString(", ") { address.getAddressLine(it) }
    )

    constructor(venue: FoursquareVenue, source: String) : this(
        venue.name,
        source,
        venue.location?.lat,
        venue.location?.lng,
        venue.location?.formattedAddress?.joinToString(", ")
    )

    /**
     * Reads the five fields in the order writeToParcel writes them; the coordinates go through
     * writeValue and readValue, so a null coordinate comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(source)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        parcel.writeString(address)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LocationModel> {
        override fun createFromParcel(parcel: Parcel): LocationModel = LocationModel(parcel)

        override fun newArray(size: Int): Array<LocationModel?> = arrayOfNulls(size)
    }
}
