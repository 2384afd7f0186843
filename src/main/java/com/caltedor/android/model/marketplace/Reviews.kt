/*
 * Bundles the caller's own review, a count and a list of reviews so they can pass through a
 * Parcel. writeToParcel writes MyReview, TotalCount and Data, and the Parcel constructor reads
 * them back in that order.
 */
package com.caltedor.android.model.marketplace

import android.os.Parcel
import android.os.Parcelable

data class Reviews(
    val MyReview: Review? = null,
    val TotalCount: Int = 0,
    val Data: List<Review>? = null
): Parcelable {
    /**
     * MyReview is read with Review's class loader because writeParcelable also stores the class.
     * TotalCount is read on its own and is never derived from the size of Data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Review::class.java.classLoader),
        parcel.readInt(),
        parcel.createTypedArrayList(Review.CREATOR)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(MyReview, flags)
        parcel.writeInt(TotalCount)
        // Must match createTypedArrayList in the Parcel constructor
        parcel.writeTypedList(Data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reviews> {
        override fun createFromParcel(parcel: Parcel): Reviews {
            return Reviews(parcel)
        }

        override fun newArray(size: Int): Array<Reviews?> {
            return arrayOfNulls(size)
        }
    }
}
