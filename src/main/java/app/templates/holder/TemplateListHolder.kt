/*
 * Holds the same four cached views, iconSize of 16 and defaultType of 0 as TemplateCardHolder. The
 * views are looked up once at construction and passed with the type to IndexedViewHolder.
 */
package app.templates.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.base.IndexedViewHolder
import com.caltedor.android.R

class TemplateListHolder(view: View, type: Int) : IndexedViewHolder(view, type) {
    val templateIconView = view.findViewById<AppCompatImageView>(R.id.templateIconIv)
    val titleView = view.findViewById<AppCompatTextView>(R.id.templateTitle)
    val statusView = view.findViewById<AppCompatTextView>(R.id.templateStatus)
    val versionView = view.findViewById<AppCompatTextView>(R.id.templateVersion)

    val iconSize = 16

    companion object {
        const val defaultType = 0
    }
}
