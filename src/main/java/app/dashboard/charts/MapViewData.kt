/*
 * Holds the optional title and map entries reported by a map chart click.
 */
package app.dashboard.charts

import com.caltedor.android.model.dashboard.MapData

data class MapViewData(val title: String?, val liOfMapData: List<MapData>?)
