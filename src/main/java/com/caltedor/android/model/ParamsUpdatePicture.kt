/*
 * Carries a picture upload's record, type, control, app, user and client identifiers together with
 * the picture content, extension and original name. The fields are mapped to JSON keys through
 * Gson and passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel go through the nine fields in the same order, so adding, removing or reordering a
 * field means changing both together.
 */
package com.caltedor.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ParamsUpdatePicture (
    @Expose
    @SerializedName("RecordId")
    var recordId: String? = null,

    @Expose
    @SerializedName("TypeId")
    var typeId: String? = null,

    @Expose
    @SerializedName("ControlName")
    var controlName: String? = null,

    @Expose
    @SerializedName("AppId")
    var appId: String? = null,

    @Expose
    @SerializedName("UserId")
    var userId: String? = null,

    @Expose
    @SerializedName("ClientId")
    var clientId: Long = 0,

    @Expose
    @SerializedName("PictureContent")
    var pictureContent : String? = null,

    @Expose
    @SerializedName("PictureExtension")
    var pictureExtension : String? = null,

    @Expose
    @SerializedName("PictureOrginalName")
    var pictureOriginalName : String? = null
) : Parcelable {
    /**
     * Reads the nine values by position. clientId is the sixth value and the only one read with
     * readLong.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recordId)
        parcel.writeString(typeId)
        parcel.writeString(controlName)
        parcel.writeString(appId)
        parcel.writeString(userId)
        // Written as a long in the sixth slot. If readLong in the constructor moves from that
        // slot, every later string is read from the wrong place.
        parcel.writeLong(clientId)
        parcel.writeString(pictureContent)
        parcel.writeString(pictureExtension)
        parcel.writeString(pictureOriginalName)
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0
    }

    /**
     * The framework looks up this factory by the CREATOR name when it unparcels instances.
     */
    companion object CREATOR : Parcelable.Creator<ParamsUpdatePicture> {
        override fun createFromParcel(parcel: Parcel): ParamsUpdatePicture {
            return ParamsUpdatePicture(parcel)
        }

        override fun newArray(size: Int): Array<ParamsUpdatePicture?> {
            return arrayOfNulls(size)
        }
    }
}
