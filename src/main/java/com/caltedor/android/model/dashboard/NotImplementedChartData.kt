/*
 * Placeholder chart model that passes on whatever type code the caller gives.
 */
package com.caltedor.android.model.dashboard

class NotImplementedChartData(id: String,type:Int) : BaseChartData(id, type=type) {
}
