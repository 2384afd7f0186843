/*
 * Chart model for one value against an integer max, using type code 6.
 */
package com.caltedor.android.model.dashboard

class GaugeChartData(
    id: String,
    val label: String?,
    val max: Int,
    val value: Float
) : BaseChartData(id, type = 6) {

}
