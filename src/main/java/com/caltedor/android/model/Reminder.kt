/*
 * Immutable reminder settings stored as integer codes: medium, offset type, trigger and offset
 * value.
 */
package com.caltedor.android.model

import ej.c_2

class Reminder(
    @c_2("Medium") val medium: Int,
    @c_2("OffsetType") val offsetType: Int,
    @c_2("Trigger") val trigger: Int,
    @c_2("OffsetValue") val offsetValue: Int
)
