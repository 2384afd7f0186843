/*
 * Routes popup-menu selections for an EntityViewHolder2 to its nullable callback, with the same
 * id-to-call mapping as EntityMenuListener.
 */
package app.entity.viewholder

import android.view.MenuItem
import android.widget.PopupMenu
import com.caltedor.android.model.UISchema

class GridMenuListener(val holder: EntityViewHolder2, val schema: UISchema, val enabled: Boolean) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Ids 1 and 2 return true; ids 3 and 4 make their call but fall through to false, as do
        // null items and unknown ids.
        when (item?.itemId) {
            1 -> {
                // With a null callback no call is made, yet this branch still returns true.
                holder.callback?.onNamedValue(
                    holder.data.record,
                    schema.displayImageFieldName ?: "", enabled
                );
                return true;
            }

            2 -> {
                holder.callback?.onMap(holder.data.record);
                return true;
            }

            3 -> {
                holder.callback?.onStarted(holder.data.record)
            }

            4 -> {
                holder.callback?.onResultWithCode(
                    holder.data.record, schema.isDefaultUser,
                    schema.type
                )
            }
        }
        return false;
    }

}
