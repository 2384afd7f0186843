/*
 * Chart model for a labelled list of MapData points, which may be null, under type code 9.
 */
package com.caltedor.android.model.dashboard

class MapChartData(id: String, val label: String?, val liOfMapData: List<MapData>?) :
    BaseChartData(id, type = 9) {
}
