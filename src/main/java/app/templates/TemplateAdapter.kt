/*
 * Holds templates in a list that callers fill through getItems, and gives every row one view type,
 * taken from the viewType field. onCreateViewHolder inflates a card or a list row for that type
 * and hands the holder the listener. onBindViewHolder then sets each row's click listener with its
 * template.
 */
package app.templates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import app.templates.holder.TemplateCardHolder
import app.templates.holder.TemplateListHolder
import com.caltedor.android.R
import com.caltedor.android.model.marketplace.MyTemplate

/**
 * The seller's own templates, as list rows (view type 1) or cards (view type 2); a tap goes to
 * [listener] with the template.
 */
class TemplateAdapter(val context: Context, val listener: ItemClickListener) :
    RecyclerView.Adapter<IndexedViewHolder>() {

    /** 1 shows list rows, 2 cards. */
    var viewType = 1

    private val items = ArrayList<MyTemplate>()

    fun getItems() = items

    override fun getItemCount() = items.size

    /**
     * Every position returns the current viewType, so switching between list and cards only
     * affects rows when they are bound again.
     */
    override fun getItemViewType(position: Int) = viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedViewHolder {
        val inflater = LayoutInflater.from(context)
        // Any type other than 2 falls back to the list row.
        val holder = if (viewType == 2) {
            TemplateCardHolder(inflater.inflate(R.layout.item_my_template_card, parent, false), viewType)
        } else {
            TemplateListHolder(inflater.inflate(R.layout.item_my_template_list, parent, false), viewType)
        }
        holder.listener = listener
        return holder
    }

    override fun onBindViewHolder(holder: IndexedViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is TemplateCardHolder -> holder.itemView.setOnClickListener(app.clients.ItemClickListener(holder, item))
            is TemplateListHolder -> holder.itemView.setOnClickListener(app.clients.ItemClickListener(holder, item))
        }
    }
}
