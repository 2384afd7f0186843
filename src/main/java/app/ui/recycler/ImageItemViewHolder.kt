/*
 * Holds the image and text views of an image row, looked up once by id when the holder is created.
 * Unlike the detail holder it has no bind method, so callers set the views directly.
 */
package app.ui.recycler

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltedor.android.R

class ImageItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imageView: ImageView = itemView.findViewById(R.id.imageView)
    val textView: TextView = itemView.findViewById(R.id.textView)
}
