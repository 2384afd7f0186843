/*
 * Single-method callback that receives map view data, which may be null.
 */
package app.callback

import app.dashboard.charts.MapViewData

interface ResultCallback {

    fun onResult(data:MapViewData?)
}
