/*
 * Holds the nullable Id, ShowLabels, VisibleFields and MaxRow values, each tagged by c_2 with that
 * key.
 */
package com.caltedor.android.model.details

import ej.c_2

data class OverviewMetaDataServer(
    @c_2("Id")
    val id:String?,
    @c_2("ShowLabels")
    val showLabels:Boolean?,
    @c_2("VisibleFields")
    val visibleFields:List<String>?,
    @c_2("MaxRow")
    val maxRow:Int?
)
