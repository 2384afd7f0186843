/*
 * Carries a layout's URL, id, VectorWithMeta data and map field name across a Parcel.
 */
package app.workflow

import android.os.Parcel
import android.os.Parcelable

class LayoutConfig(val layoutUrl: String, val layoutId: Int, val layoutData: VectorWithMeta, val mapFieldName : String) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order here must match the reads in createFromParcel. layoutData is written inline
     * by its own writeToParcel and read back through VectorWithMeta.CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(layoutUrl)
        out.writeInt(layoutId)
        layoutData.writeToParcel(out, flags)
        out.writeString(mapFieldName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LayoutConfig> {
            // The !! throws if either string reads back as null.
            override fun createFromParcel(parcel: Parcel) = LayoutConfig(parcel.readString()!!,
                parcel.readInt(), VectorWithMeta.CREATOR.createFromParcel(parcel), parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<LayoutConfig>(size)
        }
    }
}
