/*
 * Holds a day's text and number, with a mutable selection flag that starts false.
 */
package com.caltedor.android.model

data class WeekData(val text: String, val day: Int, var isSelected: Boolean = false)
