package layout

/** Row arithmetic of the grid layouts. */
object LayoutRowHelper {
    /**
     * Top of the row after one that starts at [rowTop] and is [rowHeight] tall: rows are separated
     * by [margin] taken [marginCount] times (the bottom margin of one row and the top of the next).
     */
    @JvmStatic
    fun nextRowTop(margin: Int, marginCount: Int, rowHeight: Int, rowTop: Int): Int =
        rowTop + rowHeight + margin * marginCount
}
