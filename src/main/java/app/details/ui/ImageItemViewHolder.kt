/*
 * Holds an image and a caption for one CloudFile row. The image click listener is built once at
 * construction from this holder and its view type, so binding a new item does not replace it.
 */
package app.details.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.DataViewHolder
import app.adapters.ClickListener
import com.caltedor.android.R
import com.caltedor.android.model.CloudFile

class ImageItemViewHolder(itemView: View, viewType: Int) :
    DataViewHolder<CloudFile>(itemView, viewType) {

    val imageView: ImageView = itemView.findViewById(R.id.iv)
    val textView: TextView = itemView.findViewById(R.id.tv)

    init {
        imageView.setOnClickListener(ClickListener(this, viewType))
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
