/*
 * Shows a fixed list of roles, one text row each, and sends every row's tap to a ClickDispatcher
 * that holds the holder and its role. Each holder gets the adapter's listener when it is created,
 * so the listener is set before any bind.
 */
package app.ui.list

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import app.ui.list.ViewInflater
import app.ui.click.ClickDispatcher
import com.caltedor.android.R
import com.caltedor.android.model.Role

class RoleAdapter(
    val roles: List<Role>,
    private val roleListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = roles.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val typed = holder as RoleViewHolder
        val role = roles[position]
        // The cast holds because every holder comes from onCreateViewHolder as a RoleViewHolder.
        val title = (typed as IndexedViewHolder)
            .itemView
            .findViewById<AppCompatTextView>(R.id.text1)
        title.setText(role.roleName)
        // Set on every bind, so a recycled row dispatches its current role.
        typed.itemView.setOnClickListener(ClickDispatcher(typed, role))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflateLayout(parent,
            "parent",
            R.layout.layout_item_role,
            parent,
            false)
        val role = RoleViewHolder(view, viewType)
        role.listener = roleListener
        return role
    }

    class RoleViewHolder(itemView: View, viewType: Int) : IndexedViewHolder(itemView, viewType) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
