/*
 * Holds a field's name plus its stick and label flags, with no JSON keys attached.
 */
package com.caltedor.android.model.details

data class OverviewFields(
    val name: String,
    val shouldStick: Boolean,
    val showLabel: Boolean,
)
