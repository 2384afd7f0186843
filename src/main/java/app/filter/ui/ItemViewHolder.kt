/*
 * Holds a TitleItem row and routes clicks on the whole item view through a ClickDispatcher built
 * from this holder and the view.
 */
package app.filter.ui

import android.view.View
import app.base.IndexedViewHolder
import app.listitem.ListItem
import app.ui.click.ClickDispatcher

class ItemViewHolder(
    view: View,
    position: Int,
) : IndexedViewHolder(view, position) {

    companion object {
        const val VIEW_TYPE = 0
    }

    lateinit var itemData: ListItem.TitleItem
    init {
        view.setOnClickListener(ClickDispatcher(this, view))
    }

}
