/*
 * Pairs a month's display text with its numeric month value.
 */
package com.caltedor.android.model

data class MonthData(val text: String, val month: Int)
