/*
 * Carries a uid and a message string between Android components through a Parcel.
 */
package app.workflow

import android.os.Parcel
import android.os.Parcelable

class MessageParcel(
    val uid: String,
    val message: String
) : Parcelable {
    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageParcel> = object : Parcelable.Creator<MessageParcel> {
            // Reads must follow the write order, uid then message, and each !! throws if a null
            // string comes back.
            override fun createFromParcel(parcel: Parcel): MessageParcel? {
                return MessageParcel(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MessageParcel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
