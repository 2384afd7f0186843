/*
 * Routes popup-menu selections for an EntityViewHolder to its MapCallback, choosing the callback
 * by menu item id. Each call gets the holder's current record, plus values from the schema or the
 * enabled flag where the callback takes them.
 */
package app.entity.viewholder

import android.view.MenuItem
import android.widget.PopupMenu
import com.caltedor.android.model.UISchema

class EntityMenuListener(
    val holder: EntityViewHolder,
    val schema: UISchema,
    val enabled: Boolean
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Ids 1 to 4 each make one call and return true; a null item or any other id returns
        // false.
        when (item?.itemId) {
            1 -> {
                // A null displayImageFieldName is sent as an empty string.
                holder.entityRequestListener.onNamedValue(
                    holder.data.record,
                    schema.displayImageFieldName ?: "",
                    enabled
                );
                return true;
            }

            2 -> {
                holder.entityRequestListener.onMap(holder.data.record);
                return true;
            }

            3 -> {
                holder.entityRequestListener.onStarted(holder.data.record);
                return true;
            }

            4 -> {
                // Only this branch passes schema flags, isDefaultUser and type, alongside the
                // record.
                holder.entityRequestListener.onResultWithCode(
                    holder.data.record,
                    schema.isDefaultUser,
                    schema.type
                );
                return true;
            }
        }
        return false;
    }
}
