/*
 * Sort direction with wire values "asc" and "desc"; get matches case-sensitively and throws
 * IllegalArgumentException otherwise.
 */
package com.caltedor.android.model

sealed class SortingType(val value: String) {
    object Asc: SortingType("asc")
    object Desc: SortingType("desc")

    companion object{
        fun get(value: String) = when(value){
            Asc.value -> Asc
            Desc.value -> Desc
            else -> throw(IllegalArgumentException("sort value not found : $value"))
        }
    }
}
