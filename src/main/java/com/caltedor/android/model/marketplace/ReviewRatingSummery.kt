package com.caltedor.android.model.marketplace

import android.os.Parcel
import android.os.Parcelable

/**
 * The "ReviewRatingSummery" object of a marketplace template; the app only carries it along with
 * its template (JSON and parcel), reading none of its values.
 */
class ReviewRatingSummery() : Parcelable {

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReviewRatingSummery> {
        override fun createFromParcel(parcel: Parcel): ReviewRatingSummery = ReviewRatingSummery(parcel)

        override fun newArray(size: Int): Array<ReviewRatingSummery?> = arrayOfNulls(size)
    }
}
