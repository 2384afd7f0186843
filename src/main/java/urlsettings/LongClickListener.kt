package urlsettings

import android.view.View

/**
 * Long press on a URL settings row: asks the row's listener to delete the entry (action 26).
 */
class LongClickListener(
    private val holder: UrlSettingsViewHolder,
    private val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        holder.listener?.onItemClick(view, holder.bindingAdapterPosition, position, 26, holder.settings)
        return true
    }
}
