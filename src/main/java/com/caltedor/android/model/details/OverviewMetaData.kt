/*
 * Item metadata: an optional id and list of visible field names, a label flag and a maximum row.
 */
package com.caltedor.android.model.details

data class OverviewMetaData(
    val id: String?,
    val showLabels: Boolean,
    val visibleFields: List<String>?,
    val maxRow: Int
)
