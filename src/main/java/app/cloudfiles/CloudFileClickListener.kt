package app.cloudfiles

import android.view.View

/**
 * Clicks of a repository file row: kind 0 is the delete button (reported as type 35), any other
 * kind the row itself (type 11, the file is picked); both go to the holder's listener with its file.
 */
class CloudFileClickListener(
    private val holder: CloudFileDeleteViewHolder,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.listener?.onItemClick(v, holder.itemPosition, position, if (kind == 0) 35 else 11, holder.data)
    }
}
