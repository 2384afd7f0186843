/*
 * Pairs a Role with whether it is selected in a filter list.
 */
package com.caltedor.android.model

data class FilterRoleData(
    val role: Role,
    var selected: Boolean = false
)
