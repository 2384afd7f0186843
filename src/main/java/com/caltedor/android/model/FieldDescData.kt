/*
 * Pairs a UIField with its list of supported fields and a string-keyed data map, and writes all of
 * it into a Parcel. writeToParcel writes the list size and then each field, the chosen field, the
 * map size and then each key-value pair, and finally isSet as 1 or 0. createFromParcel must read
 * in that same order.
 */
package com.caltedor.android.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.HashMap

data class FieldDescData(
    val fieldListSupported: ArrayList<UIField>,
    var uifield: UIField,
    var dataMap: HashMap<String, Any?> = hashMapOf(),
    var isSet: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FieldDescData> {
        override fun createFromParcel(parcel: Parcel): FieldDescData {
            val size = parcel.readInt()
            val array = arrayListOf<UIField>()
            for (i in 0 until size) {
                array.add(parcel.readSerializable() as UIField)
            }
            val uifield = parcel.readSerializable() as UIField
            val dataSize = parcel.readInt()
            val map = hashMapOf<String, Any?>()
            for (i in 0 until dataSize) {
                // The key uses !! because writeToParcel writes only non-null String keys, and
                // values must be types that Parcel.writeValue supports.
                map[parcel.readString()!!] = parcel.readValue(FieldDescData::class.java.classLoader)
            }
            // Any nonzero int counts as true, matching the 1 or 0 written below.
            val isSet = parcel.readInt() != 0
            return FieldDescData(array, uifield, map, isSet)
        }

        override fun newArray(size: Int): Array<FieldDescData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(fieldListSupported.size)
        for (i in fieldListSupported) {
            out.writeSerializable(i)
        }
        out.writeSerializable(uifield)
        out.writeInt(dataMap.size)
        for (i in dataMap.entries) {
            out.writeString(i.key)
            out.writeValue(i.value)
        }
        out.writeInt(if (isSet) 1 else 0)
    }
}
