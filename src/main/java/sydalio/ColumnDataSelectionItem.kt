/*
 * Holds one picker row, pairing a ColumnData with a mutable checked flag.
 */
package sydalio

data class ColumnDataSelectionItem(
        val id: String,
        val columnData: ColumnData,
        var isSelected: Boolean
)
