/*
 * Serializable field entry with name, label and sequence number; field has no c_2 key.
 */
package com.caltedor.android.model

import ej.c_2
import java.io.Serializable

class VisibleField : Serializable {
    @c_2("Name")
    var name: String? = null

    @c_2("Label")
    var label: String? = null

    @c_2("SequenceNo")
    var sequenceNo: Int = 0

    var field: UIField? = null
}
