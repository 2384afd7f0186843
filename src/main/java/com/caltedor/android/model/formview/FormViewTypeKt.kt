/*
 * Maps each view type to a localized label from Android string resources, returning null for types
 * it does not recognize.
 */
@file:JvmName("FormViewTypeKt")

package com.caltedor.android.model.formview

import android.content.Context
import com.caltedor.android.R

fun FormViewType.getLocalizedString(context: Context) : String? {
    // The when is exhaustive over the sealed class, so a new subtype needs a branch here.
    return when(this) {
        FormViewType.List -> {
            context.getString(R.string.list)
        }
        is FormViewType.Kanban -> {
            context.getString(R.string.kanban)
        }
        is FormViewType.Calender -> {
            context.getString(R.string.calendar)
        }
        FormViewType.Chart -> {
            context.getString(R.string.chart)
        }
        is FormViewType.Unknown -> {
            // Unknown codes get no label, so callers must handle null.
            null
        }
    }
}
