/*
 * Lists three chart height choices and maps each one to a dimension resource.
 */
package com.caltedor.android.model.dashboard

import android.content.Context

import com.caltedor.android.R

sealed class ChartHeight() {
    object Default : ChartHeight()
    object Medium : ChartHeight()
    object Large : ChartHeight()

    companion object {
        /**
         * getDimension returns pixels already scaled for the device, and toInt drops the fraction.
         * As an extension inside the companion, this is called within a ChartHeight scope.
         */
        fun ChartHeight.getSize(context: Context): Int {
            return when (this) {
                Default -> context.resources.getDimension(R.dimen.chart_height).toInt()
                Medium -> context.resources.getDimension(R.dimen.chart_height_medium).toInt()
                Large -> context.resources.getDimension(R.dimen.chart_height_large).toInt()
            }
        }
    }
}
