/*
 * A chart marker popup that reads the ChartEntryExtra attached to the highlighted entry. It uses
 * that extra to pick the card colour and to build the label for line, grouped bar, stacked bar and
 * pie entries. getOffset places the popup centred above the touched point.
 */
package com.caltedor.android.view.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.workflow.Logger
import com.caltedor.android.R
import com.caltedor.android.model.dashboard.ChartEntryExtra
import com.caltedor.android.model.dashboard.getColorHexForChart
import com.caltedor.android.model.dashboard.getColorValue
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

@SuppressLint("ViewConstructor")
class DashboardChartMarker(context: Context?, layoutResource: Int) :
    MarkerView(context, layoutResource) {
    private val markerText = findViewById<TextView>(R.id.chartMarkerTextView)
    private val markerCard = findViewById<CardView>(R.id.chartMarkerLayout)

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // The cast allows null data, but any non-null data that is not a ChartEntryExtra throws
        // ClassCastException.
        val data = e.data as ChartEntryExtra?
        val colorForChart =
            (data?.getColorValue())?.let { getColorHexForChart(it) }
                ?: if (highlight.stackIndex >= 0) {
                    getColorHexForChart(highlight.stackIndex)
                } else ContextCompat.getColor(context, R.color.white)
        markerCard.setCardBackgroundColor(colorForChart)
        markerText.text =
            when (data) {
                is ChartEntryExtra.LineEntry -> {
                    context.getString(R.string.chart_marker_text, data.entryValue, e.y.toString())
                }
                is ChartEntryExtra.GroupedBarEntry ->
                    context.getString(R.string.chart_marker_text, data.entryValue, e.y.toString())
                is ChartEntryExtra.StackedBarEntry -> {
                    // For a stack index of 2, the label uses entryValue[2] and yVals[2].
                    // entryValue therefore needs at least as many items as the bar has stacked
                    // values.
                    if (highlight.stackIndex >= 0) {
                        context.getString(
                            R.string.chart_marker_text_stacked,
                            data.barLabel,
                            data.entryValue[highlight.stackIndex],
                            (e as BarEntry).yVals[highlight.stackIndex].toString()
                        )
                    } else {
                        // With no segment selected, the whole entryValue and the first stacked y
                        // value are shown.
                        context.getString(
                            R.string.chart_marker_text,
                            data.entryValue,
                            (e as BarEntry).yVals.first().toString()
                        )
                    }
                }
                // Entries without an extra get an empty label; this is logged at debug level.
                null -> {
                    Logger.debug(TAG, "no chart entry extra found")
                    ""
                }
                is ChartEntryExtra.PieEntry -> {
                    context.getString(R.string.chart_marker_text, data.entryValue, e.y.toString())
                }
            }
        // The text must be set before this call, because MarkerView re-measures and lays itself
        // out here to fit the new content.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // For a 200×80 px marker the offset is (-100, -80), so the bottom centre of the card sits
        // on the point.
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }

    companion object {
        const val TAG = "DashboardChartMarker"
    }
}
