/*
 * Wraps a single ControlData value as one header entry.
 */
package com.caltedor.android.model.details

import com.caltedor.android.model.ControlData

data class HeaderItem(
    val controlData: ControlData
)
