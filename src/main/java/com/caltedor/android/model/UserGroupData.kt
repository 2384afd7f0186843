/*
 * Models the rows of a user and role group list: a loading placeholder, a title header, a user and
 * a role, each with a mutable selection flag. Each subtype implements Parcelable by writing its
 * constructor fields in order and reading them back in that same order through its CREATOR.
 * isSelected is never written, so any item rebuilt from a parcel starts unselected.
 */
package com.caltedor.android.model

import android.os.Parcel
import android.os.Parcelable

sealed class UserGroupData private constructor(var isSelected: Boolean = false) : Parcelable {

    object LoadingData : UserGroupData() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes a single int so the parcel holds one value for createFromParcel to read and
            // discard.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LoadingData> = object : Parcelable.Creator<LoadingData> {
            override fun createFromParcel(parcel: Parcel): LoadingData {
                // Consumes the int written by writeToParcel, then returns the singleton, so every
                // unparceled LoadingData is the same object.
                parcel.readInt()
                return LoadingData
            }

            override fun newArray(size: Int): Array<LoadingData?> = arrayOfNulls(size)
        }
    }

    class TitleData(val title: String, val titleType: Int) : UserGroupData() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeInt(titleType)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TitleData> = object : Parcelable.Creator<TitleData> {
                override fun createFromParcel(parcel: Parcel): TitleData {
                    // Reads title and then titleType, matching the write order; the !! throws
                    // NullPointerException if a null string is read.
                    return TitleData(parcel.readString()!!, parcel.readInt())
                }

                override fun newArray(size: Int): Array<TitleData?> = arrayOfNulls(size)

            }
        }
    }

    class UserData(val name: String, val userId: String, val email: String, val pic: String?) : UserGroupData() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeString(userId)
            out.writeString(email)
            // pic is the only nullable field here; writeString accepts null, and the matching
            // readString gives it back as null.
            out.writeString(pic)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UserData> = object : Parcelable.Creator<UserData> {
                override fun createFromParcel(parcel: Parcel): UserData {
                    // Reads name, userId, email and pic in write order; only the first three are
                    // asserted non-null.
                    return UserData(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                            parcel.readString())
                }

                override fun newArray(size: Int): Array<UserData?> = arrayOfNulls(size)

            }
        }
    }

    class RoleData(val name: String, val roleId: String, val roleType: String) : UserGroupData() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeString(roleId)
            out.writeString(roleType)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RoleData> = object : Parcelable.Creator<RoleData> {
                override fun createFromParcel(parcel: Parcel): RoleData {
                    return RoleData(parcel.readString()!!, parcel.readString()!!,
                            parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<RoleData?> = arrayOfNulls(size)
            }
        }
    }
}
