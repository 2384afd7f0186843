/*
 * Carries the same chart settings as the local form but without appID, and tags every field with
 * c_2 and a capitalized key that mirrors the field name.
 */
package com.caltedor.android.model.dashboard

import com.caltedor.android.model.workflow.RuleSet

import ej.c_2

/**
 * Nullability matches the local form: layout, filter, current-user flag and source id may be null,
 * while the rest are non-null.
 */
data class ChartSettingsServer(
    @c_2("Id")
    val id: String,
    @c_2("Title")
    val title: String,
    @c_2("SequenceNo")
    val sequenceNo: Int,
    @c_2("IsActive")
    val isActive: Boolean,
    @c_2("ChartType")
    val chartType: Int,
    @c_2("ForDashboard")
    val forDashboard: Boolean,
    @c_2("IsCustom")
    val isCustom: Boolean,
    @c_2("ForReport")
    val forReport: Boolean,
    @c_2("LayoutConfiguration")
    val layoutConfiguration: AnalyticLayoutConfiguration?,
    @c_2("FilterConfiguration")
    val filterConfiguration: RuleSet?,
    @c_2("ApplyCurrentUserFilter")
    val applyCurrentUserFilter: Boolean?,
    @c_2("SourceId")
    val sourceId: String?
)
