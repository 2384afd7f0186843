/*
 * Pairs chart settings with an optional result and mutable view flags; initialLoading defaults
 * true, the other defaulted flags false.
 */
package com.caltedor.android.model.dashboard

import app.event.Result

data class ChartViewData(
    val id: String,
    val viewType: Int,
    var loading: Boolean,
    val chartSettings: ChartSettings,
    var chartResult: Result<BaseChartData>?,
    var refresh: Boolean = false,
    var isHalfWidth: Boolean = false,
    var initialLoading: Boolean = true,
    var requireLocationRefresh: Boolean = false
)
