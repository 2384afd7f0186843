/*
 * Pairs the header view data for the default state with the collapsed one.
 */
package com.caltedor.android.model.details

import app.controls.MinimizedRecordHeaderViewData
import app.controls.RecordHeaderViewData

data class Header(
    val defaultItems: RecordHeaderViewData,
    val collapsedItems: MinimizedRecordHeaderViewData,
)
