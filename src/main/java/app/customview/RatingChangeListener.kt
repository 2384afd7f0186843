package app.customview

import android.widget.RatingBar
import com.caltedor.android.custom.customviews.CustomRatingView

/**
 * Reports a rating the user sets on a [CustomRatingView] to the view's listener as the field's new
 * value.
 */
class RatingChangeListener(private val view: CustomRatingView) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        if (fromUser && view.hasUiField()) {
            view.listener?.onFieldStringChanged(view.uiField, rating.toString(), false)
        }
    }
}
