package com.caltedor.android.model.dashboard

import jf.AddEditArgs

/**
 * Passes type code 3 to BaseChartData; the number is fixed per chart kind.
 */
class PieChartData(
    id: String,
    val label: String?,
    val data: AddEditArgs,
    val enableLegend: Boolean
) : BaseChartData(id, 3)
