/*
 * Holds one chosen column: its title and its bound ColumnData. Clicks are caught only on the
 * cancel icon, through a DoneClickListener, not on the whole item; data is set in
 * SydaLioAdapter.onBindViewHolder.
 */
package sydalio

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.IndexedViewHolder
import app.ui.click.DoneClickListener
import com.caltedor.android.R

internal class SydaLioViewHolder(view: View) : IndexedViewHolder(view, 0) {

    companion object {
        const val UNUSED_FLAG = 0
    }

    lateinit var data: ColumnData
    val textView: TextView = itemView.findViewById(R.id.fieldItemTextView)

    init {
        view.findViewById<ImageView>(R.id.imgCancel).setOnClickListener(DoneClickListener(this))
    }
}
