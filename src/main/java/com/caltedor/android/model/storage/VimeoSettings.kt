/*
 * Holds a Vimeo token and URI, mapped to JSON through Gson annotations and Parcelable so it can be
 * nested inside AppStorageSettings.
 */
package com.caltedor.android.model.storage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * JSON keys are VimeoToken and VimeoURI, not the Kotlin property names.
 */
data class VimeoSettings(
    @Expose
    @SerializedName("VimeoToken")
    val vimeoToken: String? = null,
    @Expose
    @SerializedName("VimeoURI")
    val vimeoURI: String? = null
): Parcelable {

    /**
     * Reads token then URI, the same order writeToParcel uses; either may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vimeoToken)
        parcel.writeString(vimeoURI)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Used by AppStorageSettings through readParcelable to rebuild this nested object.
     */
    companion object CREATOR : Parcelable.Creator<VimeoSettings> {
        override fun createFromParcel(parcel: Parcel): VimeoSettings {
            return VimeoSettings(parcel)
        }

        override fun newArray(size: Int): Array<VimeoSettings?> {
            return arrayOfNulls(size)
        }
    }
}
