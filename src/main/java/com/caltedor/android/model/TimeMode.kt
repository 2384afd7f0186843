/*
 * Integer codes for date and time, date only, or time only.
 */
package com.caltedor.android.model

object TimeMode {
    const val DateTime = 1
    const val DateOnly = 2
    const val TimeOnly = 3
}
