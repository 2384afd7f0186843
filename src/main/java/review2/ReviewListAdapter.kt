/*
 * Shows reviews from the base item adapter, followed by an optional footer row for loading or end
 * of list. showLoading, hideLoading and markFinished flip isLoading and isFinished and notify a
 * change at the index just after the last review. getItemCount and getItemViewType add that row to
 * the reviews. onCreateViewHolder and onBindViewHolder then pick list, grid or loading holders by
 * view type.
 */
package review2

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clients.ItemClickListener
import com.caltedor.android.R
import com.caltedor.android.model.marketplace.Review
import app.form.formatDateWithLocale
import app.base.IndexedViewHolder
import java.util.Locale
import app.entity.viewholder.LoadingViewHolder
import app.paging.BaseItemAdapter
import review.ReviewListViewHolder
import review.ReviewViewHolder

class ReviewListAdapter(val context: Context, val listener: app.base.ItemClickListener) : BaseItemAdapter<Review, RecyclerView.ViewHolder>() {
    /**
     * isLoading and isFinished together decide whether the footer row exists; either one being
     * true adds it.
     */
    internal var isLoading = false
    internal var isFinished = false
    /**
     * Set to 1 for list rows or 2 for grid rows; onCreateViewHolder treats any other value, like
     * the footer's 3, as a loading row.
     */
    var reviewViewType = 1

    fun showLoading() {
        // Returns early so a repeated call does not notify a second insert for a row already
        // counted.
        if (isLoading) return
        isLoading = true
        // The base count is the footer's index: with 10 reviews the row goes in at position 10.
        notifyItemInserted(super@ReviewListAdapter.getItemCount())
    }

    fun hideLoading() {
        isLoading = false
        notifyItemRemoved(super@ReviewListAdapter.getItemCount())
    }

    fun markFinished() {
        isLoading = false
        // The loading row is reported removed and a finished row inserted at the same index, so
        // the footer is rebound with the new state.
        notifyItemRemoved(super@ReviewListAdapter.getItemCount())
        isFinished = true
        notifyItemInserted(super@ReviewListAdapter.getItemCount())
    }

    override fun getItemCount(): Int {
        // Example: 10 reviews with isLoading true give 11 rows.
        return super@ReviewListAdapter.getItemCount() + if (isLoading || isFinished) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // 3 is the loading/footer row after the reviews
        return if (position < super@ReviewListAdapter.getItemCount()) reviewViewType else 3
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder must be an IndexedViewHolder, or this cast throws.
        val x = holder.run {
            holder as IndexedViewHolder
        }
        when (x) {
            is ReviewListViewHolder -> {
                // Positions reaching these branches are below the base count, so getItem is
                // expected to return a review; the cast and !! throw otherwise.
                val listItem = getItem(position)!! as Review
                listItem.let { x.data = it }
                x.titleView.text = listItem.userName
                x.ratingBar.rating = (listItem.rating)
                x.commentView.text = listItem.message ?: ""
                x.dateView.text = listItem.reviewDate?.let {
                    val configuration: Configuration = x.context.resources.configuration
                    // API 24 and up read the first locale in the configuration's list; older
                    // versions use the single deprecated locale field.
                    val locale: Locale = if (Build.VERSION.SDK_INT >= 24) configuration.locales[0] else configuration.locale
                    it.formatDateWithLocale("dd MMM yyyy", locale)
                } ?: ""
                x.itemView.setOnClickListener(ItemClickListener(x, listItem))
            }
            is ReviewViewHolder -> {
                val listItem = getItem(position)!! as Review
                listItem.let { x.data = it }
                x.titleView.text = listItem.userName
                x.ratingBar.rating = (listItem.rating)
                x.commentView.text = listItem.message ?: ""
                x.dateView.text = listItem.reviewDate?.let {
                    val configuration: Configuration = x.context.resources.configuration
                    val locale: Locale = if (Build.VERSION.SDK_INT >= 24) configuration.locales[0] else configuration.locale
                    it.formatDateWithLocale("dd MMM yyyy", locale)
                } ?: ""
                x.itemView.setOnClickListener(ItemClickListener(x, listItem))
            }
            is LoadingViewHolder -> {
                val map = HashMap<String, String>()
                // The footer receives both flags as the strings true or false under these keys.
                map["IsLoading"] = isLoading.toString()
                map["IsFinished"] = isFinished.toString()
                x.bindState(map)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var v: View
        return when (viewType) {
            1 -> {
                v = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.layout_item_review_list, parent, false)
                val h = ReviewListViewHolder(v, viewType)
                h.listener = listener
                h
            }
            2 -> {
                v = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.layout_item_review_grid, parent, false)
                val h = ReviewViewHolder(v, viewType)
                h.listener = listener
                h
            }
            else -> {
                // The footer inflates with the adapter's context, while review rows use the
                // parent's.
                v = LayoutInflater
                        .from(context)
                        .inflate(R.layout.loading_view_holder, parent, false)
                val h = LoadingViewHolder(v, viewType)
                h
            }
        }
    }
}
