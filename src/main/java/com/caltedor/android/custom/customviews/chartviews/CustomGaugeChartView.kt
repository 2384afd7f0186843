/*
 * Shows one dashboard value as a gauge with a title, a count label and a status line.
 * bindChartData switches on the chart result: a success shows the gauge and configures its scale
 * before setting the target value, while an error or a missing result hides the gauge and puts a
 * message in the status line. setupViews only sets the icon and the status text colour.
 */
package com.caltedor.android.custom.customviews.chartviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.event.ErrorResult
import app.event.SuccessResult
import com.caltedor.android.R
import com.caltedor.android.model.dashboard.ChartViewData
import com.caltedor.android.model.dashboard.GaugeChartData
import com.caltedor.android.model.exceptions.ChartException
import com.caltedor.android.view.common.custom.views.Gauge

class CustomGaugeChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_item_gauge_chart, this, true)
    }

    fun bindChartData(chartData: ChartViewData) {
        findViewById<TextView>(R.id.titleTv).text =
            chartData.chartSettings.title

        // A null result is treated as data that is still loading.
        when (val result = chartData.chartResult) {
            is SuccessResult -> {
                // Clearing the status line keeps an earlier error or loading message from staying
                // next to the gauge.
                findViewById<AppCompatTextView>(R.id.statusTv).text = ""
                findViewById<Gauge>(R.id.gauge).visibility = View.VISIBLE
                val gaugeData = result.data as GaugeChartData
                // The value is truncated, not rounded, so 42.9 is shown as 42.
                findViewById<AppCompatTextView>(R.id.countTv).text = context.getString(
                    R.string.gauge_chart_value,
                    gaugeData.value.toInt().toString()
                )
                findViewById<Gauge>(R.id.gauge).setMinValue(0f)
                findViewById<Gauge>(R.id.gauge).setMaxValue(gaugeData.max)
                // The scale always runs from 0 to max over 130 nicks, and the value per nick grows
                // with max: max 80 gives 1, max 500 gives 100, max 5000 gives 1000. For max above
                // 10000 none of the branches runs, so the per-nick value stays as the gauge last
                // had it.
                findViewById<Gauge>(R.id.gauge).setTotalNicks(130)
                if (gaugeData.max <= 100) {
                    findViewById<Gauge>(R.id.gauge).setValuePerNick(1f)
                } else if (gaugeData.max in 101..1000) {
                    findViewById<Gauge>(R.id.gauge).setValuePerNick(100f)
                } else if (gaugeData.max in 1001..10000) {
                    findViewById<Gauge>(R.id.gauge).setValuePerNick(1000f)
                }
                // The target is set last, after the range and nicks are configured.
                findViewById<Gauge>(R.id.gauge).setTargetValue(gaugeData.value)
            }
            is ErrorResult -> {
                findViewById<AppCompatTextView>(R.id.statusTv).text =
                    ChartException.getErrorMessage(result.exception, context)
                // With the gauge hidden, the status text is the only visible result.
                findViewById<Gauge>(R.id.gauge).visibility = View.GONE
            }
            null -> {
                findViewById<AppCompatTextView>(R.id.statusTv).text =
                    context.getString(R.string.loading_chart_data)
                findViewById<Gauge>(R.id.gauge).visibility = View.GONE
            }
        }
    }

    fun setupViews() {
        findViewById<AppCompatImageView>(R.id.icChart)
            .setImageResource(R.drawable.ic_chart_gauge)
        findViewById<AppCompatTextView>(R.id.statusTv).setTextColor(
            r2.b_2.b(
                context,
                R.color.colorAccent
            )
        )
    }

}
