/*
 * Holds one chart's configuration. ChartDataRequest copies its id, appID and forDashboard. The
 * layout, filter, user-filter and source fields may be null.
 */
package com.caltedor.android.model.dashboard

import com.caltedor.android.model.workflow.RuleSet

data class ChartSettings(
    val id: String,
    val appID: String,
    val title: String,
    val sequenceNo: Int,
    val chartType: Int,
    val forDashboard: Boolean,
    val layoutConfiguration: AnalyticLayoutConfiguration?,
    val isActive: Boolean,
    val filterConfiguration: RuleSet?,
    val applyCurrentUserFilter: Boolean?,
    val sourceId: String?,

    )
