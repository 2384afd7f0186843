/*
 * Styles a group box header label with the theme's group box label style and makes the container
 * clickable. Clicks are reported through a ClickListener built from this holder and its view type.
 */
package app.details.ui

import android.view.View
import android.widget.TextView
import app.adapters.ClickListener
import app.ui.state.ContentItem
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.styles.DetailBodyStyle

class GroupBoxViewHolder(
    view: View,
    item_view_type: Int,
    style: DetailBodyStyle?
    ) : BaseFieldHolder<ContentItem>(view, item_view_type) {
    val containerLayout: View = view.findViewById(R.id.containerLayout)

    init {
        // The label stays local: this holder only styles it once at creation and never sets its
        // text.
        val labelTv = view.findViewById<TextView>(R.id.tvLabel)
        ThemeCollection.applyGroupBoxLabelStyleFromViewDetails(labelTv.context, labelTv)
        containerLayout.setOnClickListener(ClickListener(this, item_view_type))
    }

    companion object {
        const val NONE = 0
    }
}
