/*
 * Holds the views of one URL settings row. It caches both text views once and attaches click and
 * long-click listeners carrying the creation position. The adapter assigns settings on each bind;
 * reading it earlier throws.
 */
package urlsettings

import app.adapters.ClickListener
import android.view.View
import android.widget.TextView
import app.base.IndexedViewHolder
import com.caltedor.android.R
import com.caltedor.android.model.UrlSettings

class UrlSettingsViewHolder(view: View, position: Int) : IndexedViewHolder(view, position) {

    lateinit var settings: UrlSettings
    val nameTextView: TextView = itemView.findViewById(R.id.nameTextView)
    val signInUrlTextView: TextView = itemView.findViewById(R.id.signInUrlTextView)

    init {
        view.setOnClickListener(ClickListener(this, position))
        view.setOnLongClickListener(LongClickListener(this, position))
    }

    companion object {
        const val defaultFlag = 0
    }
}
