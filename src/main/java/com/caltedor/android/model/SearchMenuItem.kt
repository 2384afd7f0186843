/*
 * Search menu entry grouping dynamic menu items, with mutable selection.
 */
package com.caltedor.android.model

data class SearchMenuItem(
    val title: String,
    val icon: String?,
    val menuList:ArrayList<DynamicMenuItem>,
    val isGrouped:Boolean,
    var selected: Boolean = false
)
