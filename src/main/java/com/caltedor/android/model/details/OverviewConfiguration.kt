/*
 * One device's overview: a column span with optional details and items.
 */
package com.caltedor.android.model.details

data class OverviewConfiguration(
    val columnSpan: Int,
    val details: OverviewDetails?,
    val items: List<OverviewItem>?,
)
