/*
 * Holds one picker row: its title, its check icon and its bound item, with a DoneClickListener on
 * the whole row. data is lateinit and is set in FieldListAdapter.onBindViewHolder.
 */
package sydalio

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.IndexedViewHolder
import app.ui.click.DoneClickListener
import com.caltedor.android.R

internal class FieldListViewHolder(view: View) : IndexedViewHolder(view, 0) {

    companion object {
        const val UNUSED_FLAG = 0
    }

    val fieldNameTextView: TextView = itemView.findViewById(R.id.fieldNameTextView)

    val selectedIcon: ImageView = itemView.findViewById(R.id.imgFieldCheck)

    lateinit var data: ColumnDataSelectionItem

    init {
        view.setOnClickListener(DoneClickListener(this))
    }
}
