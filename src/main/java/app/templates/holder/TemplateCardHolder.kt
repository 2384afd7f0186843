/*
 * Caches a template item's icon, title, status and version views, looked up once when the holder
 * is built, and passes the view and type to IndexedViewHolder. A field is null if the layout lacks
 * that id.
 */
package app.templates.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.base.IndexedViewHolder
import com.caltedor.android.R

class TemplateCardHolder(view: View, type: Int) : IndexedViewHolder(view, type) {

    val templateIconView = view.findViewById<AppCompatImageView>(R.id.templateIconIv)
    val titleView = view.findViewById<AppCompatTextView>(R.id.templateTitle)
    val statusView = view.findViewById<AppCompatTextView>(R.id.templateStatus)
    val versionView = view.findViewById<AppCompatTextView>(R.id.templateVersion)

    val iconSize = 16

    companion object {
        const val defaultType = 0
    }
}
