/*
 * Ties a view ID and geofence area to their paged UiState result.
 */
package com.caltedor.android.model

import app.event.UiState
import com.caltedor.android.custom.paging.PagingItem

data class ConstrainedMapResult(
    val viewID: String,
    val geoFenceArea: GeoFenceArea,
    val result: UiState<ArrayList<PagingItem>>,
)
