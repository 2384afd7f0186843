/*
 * Binds a List of Review objects into layout_item_review_list rows, one ReviewViewHolder each,
 * filling in name, rating, message and a locale-formatted date. The list is read directly with no
 * diffing, so a changed list only appears after the caller notifies the adapter. Clicks go through
 * a listener built fresh on each bind.
 */
package app.marketplace.list

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import com.caltedor.android.R
import com.caltedor.android.model.marketplace.Review
import app.form.FieldUtils
import app.clients.ItemClickListener as ItemViewClickListener
import review.ReviewViewHolder

class ReviewAdapter(private val reviews: List<Review>, private val listener: ItemClickListener,) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return reviews.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as IndexedViewHolder
        val review = reviews[position]
        (viewHolder as ReviewViewHolder).apply {
            titleView.text = review.userName
            ratingBar.rating = review.rating
            // A null message and a null reviewDate both set the field to empty text, so a recycled
            // row never shows another review's values.
            commentView.text = review.message ?: ""
            val reviewDate = review.reviewDate
            dateView.text = if(reviewDate == null){
                ""
            }else{
                val configuration = getContext().resources.configuration
                // Configuration.locales exists from API 24, and older devices fall back to the
                // single locale field. The pattern gives a two-digit day, the month's short name
                // in that locale and a four-digit year.
                val locale = if (Build.VERSION.SDK_INT >= 24) configuration.locales[0] else configuration.locale
                FieldUtils.formatDateWithLocale(reviewDate, "dd MMM yyyy", locale)
            }
            // A new app.clients ItemClickListener is made on each bind, pairing this holder with
            // the current review so a recycled row reports the right item.
            viewHolder.itemView.setOnClickListener(ItemViewClickListener(this, review))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_review_list, parent, false)
        val viewHolder = ReviewViewHolder(view,viewType)
        // This is the app.base ItemClickListener, distinct from the aliased one used in
        // onBindViewHolder.
        viewHolder.listener = listener
        return viewHolder
    }
}
