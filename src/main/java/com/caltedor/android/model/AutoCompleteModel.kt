/*
 * Represents one autocomplete choice that can be passed through a Parcel. Only choiceString and
 * choice are written to the Parcel, in that order, and they are read back in that same order.
 * Identity, hashing and display text all depend on choiceString alone.
 */
package com.caltedor.android.model

import android.os.Parcel
import android.os.Parcelable

data class AutoCompleteModel(val choiceString: String) : Parcelable {

    /**
     * Not written to the Parcel, so it is null after the object is recreated from one.
     */
    var choiceItem: String? = null
    var choice: Boolean = false

    override fun toString(): String {
        return choiceString
    }

    /**
     * Reads the string first, then the flag, matching writeToParcel. A null string becomes "". An
     * int of 0 means false, and any other value means true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: ""
    ) {
        choice = parcel.readInt() != 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeString(choiceString)
        parcel?.writeInt(if (choice) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares only choiceString, so two choices that differ only in choice or choiceItem are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AutoCompleteModel) return false

        if (choiceString != other.choiceString) return false

        return true
    }

    /**
     * Hashes only choiceString, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return choiceString.hashCode()
    }

    /**
     * Named CREATOR, so Android can find this Parcelable.Creator when rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<AutoCompleteModel> {
        override fun createFromParcel(parcel: Parcel): AutoCompleteModel {
            return AutoCompleteModel(parcel)
        }

        override fun newArray(size: Int): Array<AutoCompleteModel?> {
            return arrayOfNulls(size)
        }
    }
}
