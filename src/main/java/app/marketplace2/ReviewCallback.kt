/*
 * Host contract that exposes the current review, possibly null, and accepts a new non-null review.
 */
package app.marketplace2

import com.caltedor.android.model.marketplace.Review

interface ReviewCallback {

    val review: Review?

    fun setReview(review: Review)
}
