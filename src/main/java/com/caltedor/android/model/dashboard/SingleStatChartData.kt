/*
 * Single-value chart record with an optional label and text; font size defaults to 72.
 */
package com.caltedor.android.model.dashboard

class SingleStatChartData(
    id: String,
    val label: String?,
    val value: String?,
    val fontSize: Float = 72f
) : BaseChartData(id, 10)
