/*
 * Pairs a display text with an Int medium type code.
 */
package app.fielddesc.dialog

data class ReminderMediumData(val text: String, val type: Int)
