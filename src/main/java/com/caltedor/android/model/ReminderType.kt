/*
 * Pairs a reminder type's integer code with the text shown for it.
 */
package com.caltedor.android.model

data class ReminderType(
    val text: String,
    val type: Int
)
