package app.kanban.menu

import com.caltedor.android.custom.customviews.kanbanMenuView.KanbanMenuView.ParamAddRecord

/**
 * Callbacks from the Kanban menu strip for taps and for cards dropped onto a menu entry.
 */
interface KanbanMenuListener {
    fun onMenuClicked(menu: KanbanMenu)
    fun onMenuDropped(data: ParamAddRecord)
}
