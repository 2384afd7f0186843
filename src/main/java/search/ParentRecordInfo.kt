/*
 * Parcelable holder for a parent record: two required IDs, an optional display name and image
 * string, and an optional data map, written to a Parcel and rebuilt through CREATOR.
 */
package search

import android.os.Parcel
import android.os.Parcelable

data class ParentRecordInfo(
	val recordID: String,
	val typeID: String,
	val displayName: String?,
	val displayImage: String?,
	val data: HashMap<String, Any>?
) : Parcelable {

	// Constructor from Parcel for Parcelable interface
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString(),
		parcel.readString(),
		parcel.readSerializable() as HashMap<String, Any>?
	)

	/**
	 * Order must mirror the Parcel constructor, four strings then the serialized map, so adding a
	 * field means changing both sides in step.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(recordID)
		parcel.writeString(typeID)
		parcel.writeString(displayName)
		parcel.writeString(displayImage)
		parcel.writeSerializable(data)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ParentRecordInfo> {
		override fun createFromParcel(parcel: Parcel): ParentRecordInfo {
			return ParentRecordInfo(parcel)
		}

		override fun newArray(size: Int): Array<ParentRecordInfo?> {
			return arrayOfNulls(size)
		}
	}
}
