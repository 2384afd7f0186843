package ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import app.ui.list.ViewInflater
import app.ui.click.ClickDispatcher
import com.caltedor.android.R
import com.caltedor.android.model.UISchema

/**
 * Adapter for binding the schemas in [List] of [UISchema] type.
 * This Adapter used for creating Schema menu
 * Click on items on list can be handled using [ItemClickListener]
 */
class SchemaMenuAdapter(
    private val schemas: List<UISchema>,
    private val clickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is held as passed in. Changes to it are not signalled to the RecyclerView.
     */
    override fun getItemCount(): Int = schemas.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder: MenuViewHolder = viewHolder as MenuViewHolder
        val uiSchema: UISchema = schemas[position]
        // apply returns itemView, so the click listener covers the whole row. Each bind replaces
        // it with a dispatcher for the current schema.
        holder.itemView.apply {
            findViewById<TextView>(R.id.textViewName).text = uiSchema.title
        }.setOnClickListener(ClickDispatcher(holder, uiSchema))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = ViewInflater.inflateLayout(
            parent, "parent",
            R.layout.item_view_menu, parent, false
        )
        // getItemViewType is not overridden, so viewType is always 0, matching ITEM_TYPE.
        val holder: MenuViewHolder = MenuViewHolder(view, viewType)
        holder.listener = clickListener
        return holder
    }

    /**
     * ViewHolder to create & bind the views in single menu item on the list
     */
    class MenuViewHolder(
        view: View,
        viewType: Int
    ) : IndexedViewHolder(view, viewType) {
        companion object {
            const val ITEM_TYPE: Int = 0
        }
    }
}
