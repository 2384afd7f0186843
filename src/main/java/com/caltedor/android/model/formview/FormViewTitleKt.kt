/*
 * Resolves a form view title to display text, reading string resources for the fixed kinds.
 */
@file:JvmName("FormViewTitleKt")

package com.caltedor.android.model.formview

import android.content.Context
import com.caltedor.android.R

/**
 * Always returns a non-null String: a Provided title of null becomes an empty string, and
 * DefaultKanban uses the plain kanban label.
 */
fun FormViewTitle.getLocalizedTitle(context: Context) = when (this) {
    is FormViewTitle.DefaultList -> context.getString(R.string.default_list_form_view)
    is FormViewTitle.DefaultCal -> context.getString(R.string.default_cal_form_view)
    is FormViewTitle.DefaultKanban -> context.getString(R.string.kanban)
    is FormViewTitle.Provided -> this.title.orEmpty()
    is FormViewTitle.LocalView -> context.getString(R.string.local_view)
}
