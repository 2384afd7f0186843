/*
 * View holder for a BasicMeta row where only the image edit button, not the whole row, forwards
 * clicks to a ClickListener built from this holder and viewType.
 */
package app.ui.holder

import android.view.View
import android.widget.ImageView
import app.adapters.ClickListener
import app.base.DataViewHolder
import com.caltedor.android.R
import com.caltedor.android.model.BasicMeta

class ImageEditViewHolder(
        view: View,
        viewType: Int
) : DataViewHolder<BasicMeta>(view, viewType) {

    init {
        view.findViewById<ImageView>(R.id.imageEditButton).setOnClickListener(ClickListener(this, viewType))
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
