/*
 * Chart model that holds a label and a list of ChartSource rows, and passes type code 8 to
 * BaseChartData.
 */
package com.caltedor.android.model.dashboard

import java.util.ArrayList

import app.dashboard2.ChartSource

class FlatTableChartData(
    id: String,
    val label: String?,
    val rows: ArrayList<ChartSource>
) : BaseChartData(id, type = 8) {

}
