/*
 * Pie chart record with optional label, PieData and legend flag; passes 3 to BaseChartData.
 */
package com.caltedor.android.model.dashboard

import com.github.mikephil.charting.data.PieData

class PieChartData(
    id: String,
    val label: String?,
    val data: PieData,
    val enableLegend: Boolean
) : BaseChartData(id, 3)
