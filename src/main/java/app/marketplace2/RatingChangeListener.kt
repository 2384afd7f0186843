package app.marketplace2

import android.widget.RatingBar

/**
 * Rating bar listener of [ReviewSubmitDialog]: a review has at least one star, so a rating moved
 * down to zero is put back to one.
 */
object RatingChangeListener : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        if (rating < 1f) ratingBar.rating = 1f
    }
}
