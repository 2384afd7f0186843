/*
 * Carries one menu entry's id, title, count, selection state and display color flags.
 */
package app.kanban.menu

import com.caltedor.android.model.FieldTitle

data class KanbanMenu(
    val id: String,
    val title: FieldTitle,
    val count: Int,
    var isSelected: Boolean,
    val defaultColor: Int,
    val hideCount: Boolean
)
