/*
 * Holds the icon, filename and description views of one cloud file row and makes the whole row
 * clickable through a ClickListener built from this holder and its view type. It sets no text or
 * image itself.
 */
package app.details.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.adapters.ClickListener
import app.base.DataViewHolder
import com.caltedor.android.R
import com.caltedor.android.model.CloudFile

class CloudFileViewHolder(v: View, viewType: Int) :
    DataViewHolder<CloudFile>(v, viewType) {
    @JvmField
    val iconView: ImageView
    @JvmField
    val filenameText: TextView

    @JvmField
    val descText: TextView

    init {
        v.setOnClickListener(ClickListener(this, viewType))
        iconView = v.findViewById(R.id.ivIcon)
        filenameText = v.findViewById(R.id.tvFilename)
        descText = v.findViewById(R.id.tvDesc)
    }

    companion object {
        const val NONE = 0
    }
}
