/*
 * Holds one named field value with a count and an integer type code, and nests child nodes of the
 * same type to form a tree that can be passed whole through an Android Parcel.
 */
package com.caltedor.android.model.dashboard

import android.os.Parcel
import android.os.Parcelable

data class TableDataNode(
        var FieldName: String? = null,
        var FieldValue: String? = null,
        var FieldCount: Long = 0,
        var FieldValueType: Int = 0,
        var ChildNodes: List<TableDataNode>? = null
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, since reordering either
     * side would shift every later value; child nodes are rebuilt recursively through CREATOR.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.createTypedArrayList(CREATOR)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(FieldName)
        parcel.writeString(FieldValue)
        parcel.writeLong(FieldCount)
        parcel.writeInt(FieldValueType)
        parcel.writeTypedList(ChildNodes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TableDataNode> {
        override fun createFromParcel(parcel: Parcel): TableDataNode {
            return TableDataNode(parcel)
        }

        override fun newArray(size: Int): Array<TableDataNode?> {
            return arrayOfNulls(size)
        }
    }
}
