/*
 * Builds the ordered list of dashboard chart views for one app from the chart settings cached in
 * AppDataCache. invokeSuspend first calls getSettings, which snapshots the cached settings and
 * orders them: charts with a layout configuration come first, by start row and then start column,
 * and the rest follow in SequenceNoComparator order. getChartViews then drops charts of type 7,
 * drops inactive charts unless includeInactive is set, and wraps each remaining chart in a
 * ChartViewData with no result yet.
 */
package app.dashboard2

import api.requests.SequenceNoComparator
import api.requests.StartColumnSelector
import api.requests.StartRowSelector
import app.session.AppDataCache
import app.collections.toArrayList
import com.caltedor.android.model.dashboard.ChartSettings
import com.caltedor.android.model.dashboard.ChartViewData

/**
 * This class prepares the dashboard data to get displayed.
 */
class GetDashboardDataCoroutine(
    private val param: ParamGetDashboardData
) {

    fun invokeSuspend(): ArrayList<ChartViewData> {
        val settings = getSettings(param.appIdentification, param.includeInactive)
        // A null from either step, which happens when the cache has no entry for the app, becomes
        // an empty list.
        return getChartViews(settings, param.includeInactive) ?: ArrayList()
    }

    private fun getSettings(
        appIdentification: AppDataCache.AppIdentification,
        includeInactive: Boolean
    ): ArrayList<ChartSettings>? {
        val chartsMap = AppDataCache.chartSettingsMap

        val t = chartsMap[appIdentification] ?: return null
        val settings = ArrayList(t)

        val chartsWithLayout = ArrayList<ChartSettings>()
        val chartsWithoutLayout = ArrayList<ChartSettings>()

        settings.forEach {
            if (it.layoutConfiguration != null)
                chartsWithLayout.add(it)
            else
                chartsWithoutLayout.add(it)
        }

        // Example: layouts starting at (row 2, col 0) and (row 0, col 1) sort with the second one
        // first; equal rows fall back to the column key.
        chartsWithLayout.sortWith(
            compareBy(
                StartRowSelector,
                StartColumnSelector
            )
        )

        if (chartsWithoutLayout.size > 1) {
            chartsWithoutLayout.sortWith(SequenceNoComparator())
        }
        // Charts without a layout therefore always come after every chart that has one.
        chartsWithLayout.addAll(chartsWithoutLayout)

        return chartsWithLayout
    }

    private fun getChartViews(
        settings: List<ChartSettings>?,
        includeInactive: Boolean
    ): ArrayList<ChartViewData>? {
        return settings?.let {
            val filteredSettings = ArrayList<ChartSettings>()

            settings.forEach {
                if (it.chartType != 7) {
                    if (includeInactive || it.isActive) {
                        filteredSettings.add(it)
                    }
                }
            }

            val chartViews = filteredSettings.map {
                ChartViewData(
                    it.id,
                    it.chartType,
                    false,
                    chartSettings = it,
                    chartResult = null
                )
            }

            chartViews.toArrayList()
        }
    }
}
