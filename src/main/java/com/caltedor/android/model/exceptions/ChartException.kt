/*
 * Turns an exception into a chart error string. Missing chart data and bad chart configuration
 * each get their own resource, and any other exception gets the try-again-later message.
 */
package com.caltedor.android.model.exceptions

import android.content.Context

import com.caltedor.android.R

object ChartException {
    fun getErrorMessage(exception:Exception,context: Context):String{
       return when(exception){
           is ChartDataNotFoundException -> context.getString(R.string.no_chart_data_found)
           is ChartConfigurationException -> context.getString(R.string.chart_config_exception)
           else -> context.getString(R.string.please_try_after_some_time)
       }
    }
}
