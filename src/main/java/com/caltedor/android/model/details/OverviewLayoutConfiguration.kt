/*
 * Mutable grid placement whose four values each default to 0 when left out.
 */
package com.caltedor.android.model.details

data class OverviewLayoutConfiguration(
    var startColumn: Int = 0,
    var startRow: Int = 0,
    var columnSpan: Int = 0,
    var rowSpan: Int = 0
)
