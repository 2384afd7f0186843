/*
 * Starts a drag-and-drop for a list row only when its bound data allows dragging, carrying the
 * row's record as local state. After starting the drag it reports the event to the holder's
 * listener, so subclasses inherit both the drag and the notification.
 */
package app.entity.viewholder

import android.content.ClipData
import android.os.Build
import android.view.View
import app.base.DataViewHolder
import app.entity.SchemaViewData
import app.workflow.PointDragShadowBuilder

abstract class DraggableViewHolder(
    view: View,
    val viewType: Int,
) : DataViewHolder<SchemaViewData>(view, viewType) {

    /**
     * Returns true once a drag has been started; when data.draggable is false nothing is started
     * and no listener is called.
     */
    fun startDrag(view: View): Boolean {
        if (data.draggable) {
            // The clip is empty; the dragged item travels as local state (data.record), visible only
            // inside this app.
            val clipData = ClipData.newPlainText("", "")
            val dragShadowBuilder = PointDragShadowBuilder(view);
            // Android N and later use startDragAndDrop, while older releases use startDrag with
            // identical arguments and no flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view.startDragAndDrop(
                    clipData,
                    dragShadowBuilder, data.record, 0
                )
            } else {
                view.startDrag(
                    clipData,
                    dragShadowBuilder, data.record, 0
                )
            }
            // The listener is nullable, so with no listener the drag still starts and true is
            // still returned.
            listener?.onItemClick(view, position, viewType, 48, data.record);
            return true
        } else {
            return false
        }
    }
}
