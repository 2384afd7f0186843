/*
 * Parcelable selections within pivoted views: a Kanban value, which may be null, or a Calendar
 * date, each tagged with its pivot field.
 */
package com.caltedor.android.model.formview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

sealed class FormViewTypeValue : Parcelable {
    @Parcelize
    data class KanbanViewTypeValue(val pivotField: String, val value : String?) : FormViewTypeValue()
    @Parcelize
    data class CalenderViewTypeValue(val pivotField: String, val date : Date) : FormViewTypeValue()
}
