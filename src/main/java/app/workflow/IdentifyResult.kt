package app.workflow

import android.os.Parcel
import android.os.Parcelable

/**
 * Place marker chosen on a layout map, handed back to the form: the map image URL, the kind of
 * result, the marker with its record colour, and the name of the map field.
 */
class IdentifyResult(
    val mapUrl: String?,
    val type: Int,
    val detail: VectorWithMeta?,
    val referenceField: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mapUrl)
        dest.writeInt(type)
        dest.writeParcelable(detail, flags)
        dest.writeString(referenceField)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdentifyResult> = object : Parcelable.Creator<IdentifyResult> {
            override fun createFromParcel(parcel: Parcel): IdentifyResult = IdentifyResult(
                parcel.readString(),
                parcel.readInt(),
                parcel.readParcelable(VectorWithMeta::class.java.classLoader),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<IdentifyResult?> = arrayOfNulls(size)
        }
    }
}
