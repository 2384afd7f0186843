/*
 * Pairs a display text with an Int offset type code.
 */
package app.fielddesc.dialog

data class ReminderOffsetTypeData(val text: String, val type: Int)
