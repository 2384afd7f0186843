/*
 * Holds one captured finger's index, file location, ISO template and image format, and passes it
 * between components as a Parcelable. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. getNameOfFinger turns the index into a localized label.
 */
package com.caltedor.datamodel

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.caltedor.android.R

/**
 * Only identifier and filePath are constructor parameters; fileUri, isoTemplate and dataType are
 * set afterwards, yet all of them still travel through the parcel.
 */
data class FingerData @JvmOverloads constructor(val identifier: Int, var filePath: String?) : Parcelable {

    var fileUri:Uri? = null
    var isoTemplate:String? = null
    var dataType: FingerDataTypes = FingerDataTypes.JPEG

    companion object CREATOR : Parcelable.Creator<FingerData> {
        /**
         * Finger indices for identifier: 1 to 5 run from left thumb to left little, 6 to 10 do the
         * same for the right hand; NONE and any other value have no name.
         */
        const val NONE: Int = 0
        const val LEFT_THUMB: Int = 1
        const val LEFT_INDEX: Int = 2
        const val LEFT_MIDDLE: Int = 3
        const val LEFT_RING: Int = 4
        const val LEFT_LITTLE: Int = 5
        const val RIGHT_THUMB: Int = 6
        const val RIGHT_INDEX: Int = 7
        const val RIGHT_MIDDLE: Int = 8
        const val RIGHT_RING: Int = 9
        const val RIGHT_LITTLE: Int = 10

        override fun createFromParcel(parcel: Parcel): FingerData {
            return FingerData(parcel)
        }

        override fun newArray(size: Int): Array<FingerData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads must mirror writeToParcel (int, string, Uri, string, int); any mismatch shifts and
     * misreads every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readString()) {
        fileUri = parcel.readParcelable(Uri::class.java.classLoader)
        isoTemplate = parcel.readString()
        // The type travels as its ordinal, so reordering FingerDataTypes changes what existing
        // parcels decode to, and an out-of-range ordinal throws ArrayIndexOutOfBoundsException.
        dataType = FingerDataTypes.values()[parcel.readInt()]
    }

    fun getNameOfFinger(context: Context?):String {

        // Unknown identifiers, including NONE, return an empty string before the context is used.
        val nameRes = when(identifier) {
            LEFT_THUMB -> R.string.left_thumb
            LEFT_INDEX -> R.string.left_index
            LEFT_MIDDLE -> R.string.left_middle
            LEFT_RING -> R.string.left_ring
            LEFT_LITTLE -> R.string.left_little
            RIGHT_THUMB -> R.string.right_thumb
            RIGHT_INDEX -> R.string.right_index
            RIGHT_MIDDLE -> R.string.right_middle
            RIGHT_RING -> R.string.right_ring
            RIGHT_LITTLE -> R.string.right_little
            else -> return ""
        }

        // A null context also yields an empty string rather than throwing.
        return context?.getString(nameRes) ?: ""

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(identifier)
        parcel.writeString(filePath)
        parcel.writeParcelable(fileUri, flags)
        parcel.writeString(isoTemplate)
        parcel.writeInt(dataType.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

}
