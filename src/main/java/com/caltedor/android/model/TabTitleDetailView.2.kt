/*
 * Turns a detail-view tab into its display title, so callers can write tab[context] to get the
 * text shown on the tab.
 */
package com.caltedor.android.model

import android.content.Context
import com.caltedor.android.R

/**
 * Each fixed tab looks up its title in string resources through the given context. A Custom tab
 * returns its own stored title and does not touch resources.
 */
operator fun TabTitleDetailView.get(context: Context): String {
    return when (this) {
        TabTitleDetailView.DetailTab -> context.getString(R.string.details)
        TabTitleDetailView.AuditLogTab -> context.getString(R.string.audit_log)
        TabTitleDetailView.LinkedItemTab -> context.getString(R.string.linked_items)
        TabTitleDetailView.DocumentTab -> context.getString(R.string.documents)
        TabTitleDetailView.PhotoTab -> context.getString(R.string.photos)
        TabTitleDetailView.ScheduleItemTab -> context.getString(R.string.schedules)
        is TabTitleDetailView.Custom -> title
    }
}
