package app.entity.viewholder

import android.view.View

/**
 * Long press on a record row, on its record section (kind 0) or anywhere on the row (kind 1):
 * starts dragging the row's record when it is draggable, else leaves the press unhandled.
 */
class EntityLongClickListener(private val holder: EntityViewHolder2, private val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = holder.startDrag(if (kind == 0) holder.itemView else v)
}
