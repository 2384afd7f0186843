/*
 * Pairs an identifier string with a ChartData value as one record.
 */
package com.caltedor.android.model.dashboard

data class ParamProcessChartData(val id: String, val chartData: ChartData)
