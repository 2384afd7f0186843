/*
 * Drives one unselected menu entry's response to a card drag. It outlines the entry when a drag
 * starts, highlights and shrinks it while the drag hovers over it, and restores its colors and
 * size when the drag ends. On a drop it passes this entry and the dragged RecordData, taken from
 * the drag's local state, to the holder's listener. It relies on the holder for its views, its
 * colors and that listener.
 */
package app.kanban.menu

import android.view.DragEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.caltedor.android.R
import com.caltedor.android.custom.customviews.kanbanMenuView.KanbanMenuView.ParamAddRecord
import com.caltedor.android.custom.paging.RecordData

/**
 * Drag listener for a Kanban menu item.
 * Handles visual feedback during drag and drop interactions,
 * and notifies the container when a card is dropped onto a menu.
 */
class KanbanMenuDragListener(
    private val data: KanbanMenu,
    private val holder: KanbanMenuViewHolder,
    private val colorCode: String?
) : View.OnDragListener {
    override fun onDrag(view: View, event: DragEvent): Boolean {
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                if (!data.isSelected) {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.dataContainer)
                        .setBackgroundResource(R.drawable.round_corner_primary_color_1_dp)
                }
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
                if (!data.isSelected) {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.dataContainer)
                        .setBackgroundResource(R.drawable.round_corner_primary_color_selected)
                }

                // clearAnimation first drops any running view animation. The entry then shrinks to
                // 70% over 300 ms and to 50% with a one-degree turn over another 300 ms.
                holder.itemView.clearAnimation()
                holder.itemView.animate()
                    .scaleX(0.7f)
                    .scaleY(0.7f)
                    .setDuration(300)
                    .withEndAction {
                        holder.itemView.animate()
                            .scaleX(0.5f)
                            .scaleY(0.5f)
                            .setDuration(300)
                            .start()
                        holder.itemView.animate()
                            .rotationBy(1f)
                            .setDuration(300)
                            .start()
                    }

            }
            DragEvent.ACTION_DRAG_EXITED -> {
                // Leaving only reverts the background; the scale reached on entry stays until
                // ACTION_DRAG_ENDED.
                if (!data.isSelected) {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.dataContainer)
                        .setBackgroundResource(R.drawable.round_corner_primary_color_1_dp)
                }
            }
            DragEvent.ACTION_DROP -> {
                // localState must be a RecordData supplied by whoever started the drag, or the
                // cast throws.
                holder.listener?.onItemClick(
                    view,
                    holder.getItemPosition(),
                    holder.position,
                    2,
                    ParamAddRecord(data, event.localState as RecordData)
                )
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                // ENDED reaches every view that accepted the drag, so each unselected entry
                // restores its colors and full scale here, whether or not the drop landed on it.
                if (!data.isSelected) {
                    holder.updateColors(data.defaultColor, data.isSelected, colorCode)
                    holder.itemView.scaleX = 1.0f
                    holder.itemView.scaleY = 1.0f
                }
            }
        }
        // Returning true, including for ACTION_DRAG_STARTED, keeps this view receiving the rest of
        // the drag's events.
        return true
    }
}
