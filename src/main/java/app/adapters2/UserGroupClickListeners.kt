package app.adapters2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row tap on a user or role: with selection on, the row's selection flips and is redrawn; the
 * adapter's listener then gets click code 37 with the row's data.
 */
private fun UserGroupAdapter.onRowTap(view: View, holder: RecyclerView.ViewHolder) {
    val position = holder.bindingAdapterPosition
    if (position == RecyclerView.NO_POSITION) return
    val data = userGroupDataList[position]
    if (showSelection) {
        data.isSelected = !data.isSelected
        notifyItemChanged(position)
    }
    listener.onItemClick(view, position, position, 37, data)
}

/**
 * Cancel tap on a user or role: the row leaves the list and the adapter's listener gets click code
 * 36 with the removed data.
 */
private fun UserGroupAdapter.onCancelTap(view: View, holder: RecyclerView.ViewHolder) {
    val position = holder.bindingAdapterPosition
    if (position == RecyclerView.NO_POSITION) return
    val data = userGroupDataList.removeAt(position)
    notifyItemRemoved(position)
    listener.onItemClick(view, position, position, 36, data)
}

/** Click on a role row (holder first) or on its cancel button (adapter first). */
class RoleClickListener private constructor(
    private val adapter: UserGroupAdapter,
    private val holder: UserGroupAdapter.RoleViewHolder,
    private val cancel: Boolean
) : View.OnClickListener {
    constructor(holder: UserGroupAdapter.RoleViewHolder, adapter: UserGroupAdapter, viewType: Int) : this(adapter, holder, false)
    constructor(adapter: UserGroupAdapter, holder: UserGroupAdapter.RoleViewHolder, viewType: Int) : this(adapter, holder, true)

    override fun onClick(v: View) = if (cancel) adapter.onCancelTap(v, holder) else adapter.onRowTap(v, holder)
}

/** Click on a user row (holder first) or on its cancel button (adapter first). */
class UserClickListener private constructor(
    private val adapter: UserGroupAdapter,
    private val holder: UserGroupAdapter.UserViewHolder,
    private val cancel: Boolean
) : View.OnClickListener {
    constructor(holder: UserGroupAdapter.UserViewHolder, adapter: UserGroupAdapter, viewType: Int) : this(adapter, holder, false)
    constructor(adapter: UserGroupAdapter, holder: UserGroupAdapter.UserViewHolder, viewType: Int) : this(adapter, holder, true)

    override fun onClick(v: View) = if (cancel) adapter.onCancelTap(v, holder) else adapter.onRowTap(v, holder)
}
