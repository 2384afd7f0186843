package com.caltedor.android.model.marketplace

import app.paging.UniqueItem
import android.os.Parcel
import android.os.Parcelable
import app.paging.UniqueItem
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One user's review of a template: who wrote it, the star rating (0 to 5), the comment and when it
 * was written.
 */
class Review() : Parcelable, UniqueItem {
    @SerializedName("UserName")
    var userName: String? = null

    @SerializedName("Rating")
    var rating: Float = 0f

    @SerializedName("Message")
    var message: String? = null

    @SerializedName("ReviewDate")
    var reviewDate: Date? = null

    constructor(parcel: Parcel) : this() {
        userName = parcel.readString()
        rating = parcel.readFloat()
        message = parcel.readString()
        reviewDate = parcel.readSerializable() as Date?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeFloat(rating)
        parcel.writeString(message)
        parcel.writeSerializable(reviewDate)
    }

    /** A review has no id of its own: its writer and date tell it apart. */
    override fun getUniqueID(): String = "$userName:${reviewDate?.time}"

    override fun isEquals(other: Any?): Boolean = other is Review && userName == other.userName &&
        rating == other.rating && message == other.message && reviewDate == other.reviewDate

    override fun describeContents(): Int {
        return 0
    }

    /** A review has no id of its own: its writer and time tell it apart. */
    override fun getUniqueID(): String = "$userName|${reviewDate?.time}"

    override fun isEquals(other: Any?): Boolean =
        other is Review && other.userName == userName && other.rating == rating &&
            other.message == message && other.reviewDate == reviewDate

    companion object CREATOR : Parcelable.Creator<Review> {
        override fun createFromParcel(parcel: Parcel): Review {
            return Review(parcel)
        }

        override fun newArray(size: Int): Array<Review?> {
            return arrayOfNulls(size)
        }
    }
}
