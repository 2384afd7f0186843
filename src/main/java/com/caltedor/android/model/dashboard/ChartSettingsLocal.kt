/*
 * Holds one chart's settings together with the owning appID; only layoutConfiguration,
 * filterConfiguration, applyCurrentUserFilter and sourceId may be null, and every field is
 * immutable.
 */
package com.caltedor.android.model.dashboard

import com.caltedor.android.model.workflow.RuleSet

data class ChartSettingsLocal(
    val id: String,
    val appID: String,
    val title: String,
    val sequenceNo: Int,
    val isActive: Boolean,
    val chartType: Int,
    val forDashboard: Boolean,
    val isCustom: Boolean,
    val forReport: Boolean,
    val layoutConfiguration: AnalyticLayoutConfiguration?,
    val filterConfiguration: RuleSet?,
    val applyCurrentUserFilter: Boolean?,
    val sourceId: String?
)
