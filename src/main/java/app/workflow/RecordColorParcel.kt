/*
 * Carries a record's color, optional name, id and type id through a Parcel. The creator rebuilds
 * them in the same order that writeToParcel writes them.
 */
package app.workflow

import android.os.Parcel
import android.os.Parcelable

class RecordColorParcel(
    val color: String,
    val name: String?,
    val recordId: String,
    val recordTypeId: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(color)
        dest.writeString(name)
        dest.writeString(recordId)
        dest.writeString(recordTypeId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecordColorParcel> = object : Parcelable.Creator<RecordColorParcel> {
            override fun createFromParcel(parcel: Parcel): RecordColorParcel? {
                // Only name may be null, and the other three reads use !!, which throws if a null
                // string comes back.
                return RecordColorParcel(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            // Returns an array of nulls for the framework to fill when it unparcels arrays of this
            // type.
            override fun newArray(size: Int): Array<RecordColorParcel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
