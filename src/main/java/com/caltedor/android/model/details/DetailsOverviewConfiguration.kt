package com.caltedor.android.model.details

/**
 * Column count, header and item configs that together describe one overview screen.
 */
data class DetailsOverviewConfiguration(
    val columnCount: Int,
    val header: Header,
    val itemConfigs: ArrayList<DetailsOverviewItem>,
)
