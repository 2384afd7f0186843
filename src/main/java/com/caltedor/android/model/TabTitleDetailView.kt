/*
 * Detail view tabs: six fixed singleton tabs plus Custom carrying its own title; sealed, so a when
 * can be exhaustive.
 */
package com.caltedor.android.model

sealed class TabTitleDetailView()  {
    object DetailTab: TabTitleDetailView()
    object AuditLogTab: TabTitleDetailView()
    object LinkedItemTab: TabTitleDetailView()
    object DocumentTab: TabTitleDetailView()
    object PhotoTab: TabTitleDetailView()
    object ScheduleItemTab: TabTitleDetailView()
    class Custom(val title: String): TabTitleDetailView()
}
