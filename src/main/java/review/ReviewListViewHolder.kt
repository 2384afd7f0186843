package review

import android.view.View
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatTextView
import app.base.DataViewHolder
import com.caltedor.android.model.marketplace.Review
import com.caltedor.android.R.id as ViewIds
import com.caltedor.android.R.id as StethoViewIds

/**
 * Same bindings as ReviewViewHolder.
 */
class ReviewListViewHolder constructor(view: View, viewType: Int) :
    DataViewHolder<Review>(itemView = view, viewType = viewType) {

    val titleView: AppCompatTextView = view.findViewById(StethoViewIds.title)
    val ratingBar: RatingBar = view.findViewById(ViewIds.rating)
    val commentView: AppCompatTextView = view.findViewById(ViewIds.comment)
    val dateView: AppCompatTextView = view.findViewById(ViewIds.dateTv)

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
