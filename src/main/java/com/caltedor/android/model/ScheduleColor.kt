/*
 * Pairs an integer color value with a flag marking whether it is selected.
 */
package com.caltedor.android.model

data class ScheduleColor(
    val color: Int,
    var isSelected: Boolean = false
) {
}
