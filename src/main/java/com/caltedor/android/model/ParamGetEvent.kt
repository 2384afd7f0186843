/*
 * Pairs a schedule identifier with one Date in an immutable data class.
 */
package com.caltedor.android.model

import java.util.Date

data class ParamGetEvent(val scheduleId: String, val date: Date)
