/*
 * Shows a map chart as a title and a text list of its places, kept in fields so a tap can hand
 * them on. initChart shows a loading message; bindChartData then fills the title and, by the
 * result's kind, the place list, an error text or the loading text again. setOnClickListener
 * stores the callback and wires the whole card to it.
 */
package com.caltedor.android.custom.customviews.chartviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.callback.ResultCallback
import app.dashboard.charts.MapViewData
import app.event.ErrorResult
import app.event.SuccessResult
import com.caltedor.android.R
import com.caltedor.android.model.dashboard.ChartViewData
import com.caltedor.android.model.dashboard.MapChartData
import com.caltedor.android.model.dashboard.MapData
import com.caltedor.android.model.exceptions.ChartException

/**
 * Map chart card: the chart's title and the places it marks; a tap hands the places to the
 * callback, which opens them on a map.
 */
class CustomMapChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Both are set by bindChartData and read when the card is tapped; places changes only on a
     * successful result, so after an error it still holds the last loaded list.
     */
    private var title: String? = null
    private var places: List<MapData>? = null
    @JvmField var googleMap: com.google.android.gms.maps.GoogleMap? = null
    @JvmField var clickListener: ResultCallback? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_item_map_chart, this, true)
    }

    fun initChart() {
        findViewById<TextView>(R.id.mapChartPlaces).text = context.getString(R.string.loading_chart_data)
    }

    fun bindChartData(chartData: ChartViewData) {
        title = chartData.chartSettings.title
        findViewById<TextView>(R.id.titleTv).text = title
        val placesView = findViewById<TextView>(R.id.mapChartPlaces)
        when (val result = chartData.chartResult) {
            is SuccessResult -> {
                places = (result.data as MapChartData).liOfMapData
                // One line per place, labelled by its title, else its address, else its
                // coordinates: a place with neither at latitude 1.5 and longitude 2.0 reads "1.5,
                // 2.0".
                placesView.text = if (places.isNullOrEmpty()) context.getString(R.string.no_chart_data_found)
                else places!!.joinToString("\n") { it.title ?: it.address ?: "${it.latitude}, ${it.longitude}" }
            }
            is ErrorResult -> placesView.text = ChartException.getErrorMessage(result.exception, context)
            null -> placesView.text = context.getString(R.string.loading_chart_data)
        }
    }

    fun setOnClickListener(callback: ResultCallback) {
        clickListener = callback
        // The listener reads title and places at tap time, so binds made after this call are seen.
        setOnClickListener { callback.onResult(MapViewData(title, places)) }
    }
}
