/*
 * Holds the details of one template version and lets Android pass it between components as a
 * Parcelable: writeToParcel flattens the fields in a fixed order, and CREATOR rebuilds an instance
 * through the Parcel constructor.
 */
package com.caltedor.android.model.marketplace

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class TemplateVersionDetails(
    val ReleaseNotes: String? = null,
    val UploadedDate: Date? = null,
    val FormsCount: Int = 0,
    val RolesCount: Int = 0,
    val ConnectorsCount: Int = 0,
    val SampleDataAvailable: Boolean = false,
    val BiometricModality: Int,
    val SupportedLanguages: String? = null,
    val Version: String? = null
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * would shift every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ReleaseNotes)
        parcel.writeSerializable(UploadedDate)
        parcel.writeInt(FormsCount)
        parcel.writeInt(RolesCount)
        parcel.writeInt(ConnectorsCount)
        // The flag is stored as one byte, 1 for true and 0 for false, and the constructor reads
        // any nonzero byte back as true.
        parcel.writeByte(if (SampleDataAvailable) 1 else 0)
        parcel.writeInt(BiometricModality)
        parcel.writeString(SupportedLanguages)
        parcel.writeString(Version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateVersionDetails> {
        override fun createFromParcel(parcel: Parcel): TemplateVersionDetails {
            return TemplateVersionDetails(parcel)
        }

        override fun newArray(size: Int): Array<TemplateVersionDetails?> {
            return arrayOfNulls(size)
        }
    }
}
