/*
 * Describes one screenshot as three integer codes and a URL. Gson fills it from JSON, and Android
 * can pass it through a Parcel by writing the ints and then the string.
 */
package com.caltedor.android.model.marketplace

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only screenShotUrl is annotated, so Gson maps the JSON key "ScreenShotUrl" onto the lowercase
 * property. The other fields are matched by their exact names.
 */
data class ScreenShot(
    val ScreenShotId: Int = 0,
    val ScreenShotType: Int = 0,
    val ScreenShotPlatform: Int = 0,
    @SerializedName("ScreenShotUrl")
    val screenShotUrl: String? = null
): Parcelable {
    /**
     * The three readInt calls must match writeToParcel in both count and order. For example,
     * swapping Type and Platform on one side would silently exchange their values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ScreenShotId)
        parcel.writeInt(ScreenShotType)
        parcel.writeInt(ScreenShotPlatform)
        parcel.writeString(screenShotUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScreenShot> {
        override fun createFromParcel(parcel: Parcel): ScreenShot {
            return ScreenShot(parcel)
        }

        override fun newArray(size: Int): Array<ScreenShot?> {
            return arrayOfNulls(size)
        }
    }
}
