/*
 * Supports dragging in all four directions and disables swiping. Each drag step reorders the
 * view's selectedFields list in place and reports the move to the adapter with notifyItemMoved,
 * without submitting a new list to its differ.
 */
package sydalio

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.caltedor.android.custom.customviews.columnchooserview.CustomSydaLioView
import java.util.Collections

/**
 * This class provides the ability to drag and drop moved column item within custom view
 * */
class ColumnItemTouchCallback(
        private val sydaLioView: CustomSydaLioView
) : ItemTouchHelper.Callback() {

    override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
    ): Boolean {
        // A row is never dropped onto a row of another view type.
        if (viewHolder.itemViewType != target.itemViewType) {
            return false
        }

        // Adjacent swaps shift the dragged entry one slot at a time; moving from 1 to 3 swaps
        // (1,2) then (2,3), so the entry lands at 3 and entries 2 and 3 move up one.
        if (viewHolder.adapterPosition < target.adapterPosition) {
            for (i in viewHolder.adapterPosition until target.adapterPosition) {
                Collections.swap(sydaLioView.selectedFields, i, i + 1)
            }
        } else {
            for (i in viewHolder.adapterPosition downTo target.adapterPosition + 1) {
                Collections.swap(sydaLioView.selectedFields, i, i - 1)
            }
        }
        sydaLioView.adapter.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    /**
     * Defines the enabled move directions in each state (idle, swiping, dragging).
     */
    override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
    ): Int {

        // Swipe flags are 0, so no swipe starts and onSwiped is never reached.
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        //not used
    }
}
