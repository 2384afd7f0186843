/*
 * A titled menu group with an optional icon, its entries, and grouping and selection flags.
 */
package com.caltedor.android.model

data class SearchFullMenuItem(
    val title: String,
    val icon: String?,
    val menuList: ArrayList<DynamicFullMenuItem>,
    val isGrouped: Boolean,
    var selected: Boolean = false,
)
