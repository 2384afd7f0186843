/*
 * Sealed chart item root: an id, an integer type, and a height that defaults to
 * ChartHeight.Default.
 */
package com.caltedor.android.model.dashboard

sealed class BaseChartData(val id:String, val type:Int,val chartHeight :ChartHeight = ChartHeight.Default) {

}
