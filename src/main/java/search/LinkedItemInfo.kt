/*
 * Carries a linked record's two IDs, an optional display name and an optional data map between
 * Android components by flattening them into a Parcel and rebuilding them through CREATOR.
 */
package search

import android.os.Parcel
import android.os.Parcelable

data class LinkedItemInfo(
	val recordID: String,
	val typeID: String,
	val displayName: String?,
	val data: HashMap<String, Any>?
) : Parcelable {

	// Constructor from Parcel for Parcelable interface
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString(),
		parcel.readSerializable() as HashMap<String, Any>?
	)

	/**
	 * Fields are written in the same order the Parcel constructor reads them, so reordering either
	 * side shifts every later value.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(recordID)
		parcel.writeString(typeID)
		parcel.writeString(displayName)
		parcel.writeSerializable(data)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<LinkedItemInfo> {
		override fun createFromParcel(parcel: Parcel): LinkedItemInfo {
			return LinkedItemInfo(parcel)
		}

		override fun newArray(size: Int): Array<LinkedItemInfo?> {
			return arrayOfNulls(size)
		}
	}
}
