/*
 * Holds a face image as a Base64 string with its source, details, type and format, and passes it
 * between Android components as a Parcelable; the parcel constructor reads the fields in exactly
 * the order writeToParcel writes them.
 */
package com.caltedor.android.model

import android.os.Parcel
import android.os.Parcelable

data class FaceData(
    val source: String,
    val base64String: String,
    val details: String?,
    val type: String = "FACE",
    val format: String = "JPEG"
): Parcelable {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var path: String? = null
    /**
     * Null strings read here become empty, not the FACE or JPEG defaults.
     */
    constructor(parcel: Parcel) : this(
        source = parcel.readString() ?: "",
        base64String = parcel.readString() ?: "",
        details = parcel.readString(),
        type = parcel.readString() ?: "",
        format = parcel.readString() ?: ""
    ) {
        path = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(base64String)
        parcel.writeString(details)
        parcel.writeString(type)
        parcel.writeString(format)
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaceData> {
        override fun createFromParcel(parcel: Parcel): FaceData {
            return FaceData(parcel)
        }

        override fun newArray(size: Int): Array<FaceData?> {
            return arrayOfNulls(size)
        }
    }


}
