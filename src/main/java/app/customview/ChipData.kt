/*
 * Chip model: a label, a fixed selected flag and a mutable count.
 */
package app.customview

data class ChipData(val label: String, val isSelected: Boolean, var count: Int)
