/*
 * Holds an OptionItem row whose whole view dispatches clicks through ClickDispatcher;
 * glideRequests is one Glide request manager created per holder from its context.
 */
package app.filter.ui

import android.view.View
import app.base.IndexedViewHolder
import app.listitem.ListItem
import app.ui.click.ClickDispatcher
import com.bumptech.glide.Glide

class GlideItemViewHolder(
    view: View,
    position: Int,
) : IndexedViewHolder(view, position) {

    companion object {
        const val VIEW_TYPE = 0
    }

    lateinit var imageData: ListItem.OptionItem
    val glideRequests = Glide.with(context)

    init {
        view.setOnClickListener(ClickDispatcher(this, view))
    }

}
