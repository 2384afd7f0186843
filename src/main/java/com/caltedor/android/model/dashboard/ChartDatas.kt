/*
 * Supplies a fixed palette of chart colors, a legend limit, and helpers that get an entry's own
 * color or a palette color by index. The palette is shared by every caller and is parsed from hex
 * strings when this file's top-level values are first used.
 */
package com.caltedor.android.model.dashboard

import android.graphics.Color

/**
 * Holds 42 colors, so indexes 0 to 41 are in range.
 */
val chartColors = arrayListOf(
    Color.parseColor("#FF7C00"),//Orange
    Color.parseColor("#5358E2"),
    Color.parseColor("#00BE8E"),
    Color.parseColor("#5AD0F9"),
    Color.parseColor("#05A6D8"),
    Color.parseColor("#826DCC"),
    Color.parseColor("#FF5C4A"),
    Color.parseColor("#2885A3"),
    Color.parseColor("#F4926C"),
    Color.parseColor("#F4C587"),
    Color.parseColor("#1FDDD8"),
    Color.parseColor("#A5BCD3"),
    Color.parseColor("#FF9580"),
    Color.parseColor("#D4DB95"),
    Color.parseColor("#F7EF8F"),
    Color.parseColor("#7D97B7"),
    Color.parseColor("#FAB323"),
    Color.parseColor("#C5DB65"),
    Color.parseColor("#D7B9EA"),
    Color.parseColor("#DD629A"),
    Color.parseColor("#AC9EF9"),
    Color.parseColor("#98BA4F"),//green
    Color.parseColor("#FFD652"),
    Color.parseColor("#0F967C"),
    Color.parseColor("#AEC6FC"),
    Color.parseColor("#B882C4"),
    Color.parseColor("#F9C9C5"),
    Color.parseColor("#C3E0CD"),
    Color.parseColor("#FF6F6F"),
    Color.parseColor("#83EDDB"),
    Color.parseColor("#7A98F9"),
    Color.parseColor("#DD8CAB"),
    Color.parseColor("#A967AA"),
    Color.parseColor("#523956"),
    Color.parseColor("#91A8E2"),
    Color.parseColor("#D68A05"),
    Color.parseColor("#7DDF57"),
    Color.parseColor("#ADC3F4"),
    Color.parseColor("#0057FF"),//blue
    Color.parseColor("#0F3177"),
    Color.parseColor("#FDC594"),
    Color.parseColor("#F1C595")
)
const val MAX_LEGEND=5;

/**
 * Stacked bars keep several values under one label and have no color of their own, so they give
 * null. The other kinds return their optional color, which may also be null. The when expression
 * covers every subclass of the sealed class, so a new subclass must be added here.
 */
fun ChartEntryExtra.getColorValue(): Int? {
    return when (this) {
        is ChartEntryExtra.GroupedBarEntry -> this.entryColor
        is ChartEntryExtra.LineEntry -> this.entryColor
        is ChartEntryExtra.StackedBarEntry -> null
        is ChartEntryExtra.PieEntry -> this.entryColor
    }
}

/**
 * Index 3 gives the fourth color. Index 42 or -1 throws and then returns a random palette color,
 * so the result can differ from call to call.
 */
fun getColorHexForChart(index: Int): Int {
    return try {
        chartColors[index]
    } catch (e: IndexOutOfBoundsException) {
        // Out of the palette: fall back to a random palette color
        chartColors.random()
    }
}
