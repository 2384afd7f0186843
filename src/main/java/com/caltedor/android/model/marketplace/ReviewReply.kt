/*
 * Models a seller's reply to a review as a Parcelable. writeToParcel stores the message as a
 * string and the date as a Serializable object. The Parcel constructor reads them back in that
 * same order.
 */
package com.caltedor.android.model.marketplace

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ReviewReply(
    val SellerReplyMessage: String? = null,
    val SellerReplyCreatedDate: Date? = null
): Parcelable {
    /**
     * The reads must stay in the order writeToParcel writes them. A null date comes back as null
     * through the nullable cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        (parcel.readSerializable()) as Date?
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(SellerReplyMessage)
        parcel.writeSerializable(SellerReplyCreatedDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewReply> {
        override fun createFromParcel(parcel: Parcel): ReviewReply {
            return ReviewReply(parcel)
        }

        override fun newArray(size: Int): Array<ReviewReply?> {
            return arrayOfNulls(size)
        }
    }
}
