package review

import android.view.View
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatTextView
import app.base.DataViewHolder
import com.caltedor.android.model.marketplace.Review
import com.caltedor.android.R.id as ViewIds

/**
 * Binds the review row views once at construction, so the layout must declare each id.
 */
class ReviewViewHolder constructor(view: View, viewType: Int) :
    DataViewHolder<Review>(view, viewType) {

    val titleView: AppCompatTextView = view.findViewById(ViewIds.title)
    val ratingBar: RatingBar = view.findViewById(ViewIds.rating)
    val commentView: AppCompatTextView = view.findViewById(ViewIds.comment)
    val dateView: AppCompatTextView = view.findViewById(ViewIds.dateTv)

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
