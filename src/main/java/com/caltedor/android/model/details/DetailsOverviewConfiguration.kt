package com.caltedor.android.model.details

import com.caltedor.android.model.Location

/**
 * Column count, header and item configs that together describe one overview screen, with the
 * device location when it was known.
 */
data class DetailsOverviewConfiguration(
    val columnCount: Int,
    val header: Header,
    val itemConfigs: ArrayList<DetailsOverviewItem>,
    val currentLocation: Location? = null,
)
