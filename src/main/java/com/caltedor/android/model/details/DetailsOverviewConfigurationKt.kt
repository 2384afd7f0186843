/*
 * Converts an item's column and row spans into GridLayout specs, with start position left
 * undefined so the grid places cells itself.
 */
@file:JvmName("DetailsOverviewConfigurationKt")

package com.caltedor.android.model.details

import android.widget.GridLayout

fun OverviewLayoutConfiguration.getColSpec(): GridLayout.Spec {
    // A span of 0 becomes 1, so the cell still takes space; for example, columnSpan 3 gives a
    // three-column spec with weight 3.0.
    val columnSpan = if (this.columnSpan != 0) this.columnSpan else 1
    return GridLayout.spec(GridLayout.UNDEFINED, columnSpan, columnSpan.toFloat())
}

fun OverviewLayoutConfiguration.getRowSpec(): GridLayout.Spec {
    val rowSpan = if (this.rowSpan != 0) this.rowSpan else 1
    return GridLayout.spec(GridLayout.UNDEFINED, rowSpan, rowSpan.toFloat())
}
