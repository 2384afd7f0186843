/*
 * Models the two kinds of cell in an overview grid, a chart or a form with its record list.
 */
package com.caltedor.android.model.details

import app.details2.RecordListViewData
import com.caltedor.android.model.dashboard.ChartViewData
import com.caltedor.android.model.formview.FormView

/**
 * Sealed, so a when over items must cover Chart and Form.
 */
sealed class DetailsOverviewItem(
    open val layoutConfiguration: OverviewLayoutConfiguration,
) {
    /**
     * chartViewData is var, so chart data can be swapped after the item is built.
     */
    data class Chart(override val layoutConfiguration: OverviewLayoutConfiguration,
        var chartViewData: ChartViewData
    ) : DetailsOverviewItem(layoutConfiguration)

    data class Form(override val layoutConfiguration: OverviewLayoutConfiguration,
        val formView: FormView,
        val recordListViewData: RecordListViewData
    ) : DetailsOverviewItem(layoutConfiguration)
}
