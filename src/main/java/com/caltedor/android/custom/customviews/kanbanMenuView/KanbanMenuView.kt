/*
 * Lists kanban menus in a RecyclerView no taller than 170dp and reacts to two kinds of click that
 * come back from its adapter. Selecting a menu rebuilds the list with only that menu marked, then
 * reports it. Dropping a record onto a menu raises the target's count, lowers the count of the
 * menu the record came from and reports the drop, but only while the network is available.
 * pivotField must be set before any drop, and styleSettings is passed along on every resubmission.
 */
package com.caltedor.android.custom.customviews.kanbanMenuView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickListener
import com.caltedor.android.R
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.StyleSettings
import app.decoration.SpacingItemDecoration2
import app.kanban.menu.KanbanMenu
import app.kanban.menu.KanbanMenuAdapter
import app.kanban.menu.KanbanMenuListener
import app.workflow.dpToPx
import utils.isNetworkAvailable

class KanbanMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr), ItemClickListener {

    private val adapter = KanbanMenuAdapter(this)
    private var kanbanMenuListener: KanbanMenuListener? = null
    var selectedKanbanMenu: KanbanMenu? = null
    /**
     * Prefers the menu chosen by the last click, otherwise the first list item flagged as
     * selected; it is null when neither exists.
     */
    val selectedMenu: KanbanMenu?
        get() {
            return selectedKanbanMenu ?: adapter.getCurrentList().find { it.isSelected == true }
        }

    lateinit var pivotField: String

    var styleSettings: StyleSettings? = null

    init {

        addItemDecoration(SpacingItemDecoration2(context.dpToPx(6).toInt()))
        setAdapter(adapter)
        overScrollMode = OVER_SCROLL_NEVER
    }

    fun setListener(kanbanMenuListener: KanbanMenuListener) {
        this.kanbanMenuListener = kanbanMenuListener
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The width spec passes through unchanged, while the height is limited to at most 170dp
        // whatever the parent offers.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(context.dpToPx(170).toInt(), MeasureSpec.AT_MOST))
    }

    override fun onItemClick(view: View, adapterPosition: Int, viewId: Int, place: Int, item: Any?, recyclerViewId: Int) {
        if (adapterPosition == RecyclerView.NO_POSITION) return
        when (place) {
            // a kanban menu was clicked
            37 -> {
                val menu = item as KanbanMenu
                // Each item is copied with isSelected true only where the ids match, so any
                // earlier selection is cleared; the matching copy becomes selectedKanbanMenu.
                adapter.submitList(adapter.getCurrentList().map {
                    val isSelected = menu.id == it.id
                    return@map it.copy(isSelected = isSelected).apply {
                        if (isSelected) {
                            selectedKanbanMenu = this
                        }
                    }
                }, styleSettings)
                selectedKanbanMenu?.let {
                    kanbanMenuListener?.onMenuClicked(it)
                }
            }
            // a record was dropped onto a kanban menu
            2 ->
                if (context.isNetworkAvailable) {
                    // ParamAddRecord pairs the target menu with the dragged record; the cast fails
                    // on any other item.
                    val receivedData = item as ParamAddRecord
                    adapter.submitList(adapter.getCurrentList().map {
                        if (receivedData.kanbanMenu.id == it.id) {
                        return@map it.copy(count = it.count.inc())
                        } else {
                            // The record's value under pivotField identifies the menu it came
                            // from, and a missing value becomes an empty string. For example, a
                            // target count of 3 becomes 4, a source count of 5 becomes 4, and a
                            // source count of 0 stays 0.
                            val updatedId = receivedData.record[pivotField] ?: ""
                        return@map if (updatedId == it.id) {
                            it.copy(count = if (it.count == 0) { 0 } else it.count.dec())
                            } else {
                                it
                            }
                        }
                    }, styleSettings)
                    kanbanMenuListener?.onMenuDropped(receivedData)
                } else {
                    // While offline, no count changes and no drop is reported.
                    Toast.makeText(context, R.string.network_error_warning, Toast.LENGTH_SHORT).show()
                }
        }
    }
    data class ParamAddRecord(val kanbanMenu: KanbanMenu, val record: PagingItem)
}
