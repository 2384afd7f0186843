/*
 * Holds a list row's image view, looked up once when the holder is built, together with the index
 * passed to IndexedViewHolder.
 */
package app.listitems

import android.view.View
import android.widget.ImageView
import app.base.IndexedViewHolder
import com.caltedor.android.R

class ImageViewHolder(itemView: View, index: Int) : IndexedViewHolder(itemView, index) {

    companion object {
        const val DEFAULT_CODE = 0x0
    }

    val imageView: ImageView =
        itemView.findViewById(R.id.image)

}
