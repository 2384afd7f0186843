/*
 * Single-method callback that passes on a value chart source.
 */
package app.callback

import app.dashboard2.ChartSource

interface ActionCallback {
    fun onAction(data: ChartSource.ValueChartSource)
}
