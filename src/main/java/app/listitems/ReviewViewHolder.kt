/*
 * Caches the four views of a review row, looked up once when the holder is built, so binding code
 * can fill them without repeated findViewById calls; the index is passed to IndexedViewHolder.
 */
package app.listitems

import android.view.View
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatTextView
import app.base.IndexedViewHolder
import com.caltedor.android.R

class ReviewViewHolder(itemView: View, index: Int) : IndexedViewHolder(itemView, index) {

    companion object {
        const val DEFAULT_CODE = 0x0
    }


    val titleView: AppCompatTextView =
        itemView.findViewById(R.id.title)

    val ratingBar: RatingBar =
        itemView.findViewById(com.caltedor.android.R.id.rating)

    val commentView: AppCompatTextView = itemView.findViewById(com.caltedor.android.R.id.comment)

    val dateView: AppCompatTextView =
        itemView.findViewById(com.caltedor.android.R.id.dateTv)


}
