/*
 * Shows one headline value from a dashboard chart result inside an inflated card layout. Each
 * constructor leads into the three-argument one, which inflates the layout into this view so the
 * title, value and message text views exist before bindChartData runs. That method sets the title,
 * then switches on the result: a success fills and styles the value and hides the message, while
 * an error or a missing result shows a message instead.
 */
package com.caltedor.android.custom.customviews.chartviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.caltedor.android.R
import com.caltedor.android.model.dashboard.ChartViewData
import com.caltedor.android.model.dashboard.SingleStatChartData
import com.caltedor.android.model.dashboard.chartColors
import com.caltedor.android.model.exceptions.ChartException
import app.event.ErrorResult
import app.event.SuccessResult
import kotlinx.android.synthetic.main.layout_item_single_stat_chart.view.*

class CustomSingleStatChartView : FrameLayout {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {

        LayoutInflater.from(context)
            .inflate(R.layout.layout_item_single_stat_chart, this, true)
    }

    fun bindChartData(chartData: ChartViewData) {

        titleTv.text = chartData.chartSettings.title

        val chartResult = chartData.chartResult

        when (chartResult) {

            is SuccessResult -> {
                // A success result is assumed to carry SingleStatChartData; any other payload type
                // throws ClassCastException here.
                val singleChartData = chartResult.data as SingleStatChartData

                valueTv.textSize = singleChartData.fontSize
                valueTv.text = singleChartData.value

                // The colour is drawn at random from chartColors on every bind, so rebinding the
                // same data can change it.
                valueTv.setTextColor(chartColors.random())

                messageTv.visibility = View.GONE
            }

            is ErrorResult -> {
                messageTv.visibility = View.VISIBLE
                messageTv.text = ChartException.getErrorMessage(chartResult.exception, context)
            }

            // A null result is shown as still loading.
            null -> {
                messageTv.visibility = View.VISIBLE
                messageTv.text = context.getString(R.string.loading_chart_data)
            }
        }
    }

    fun setMessageColor() {
        messageTv.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
    }
}
