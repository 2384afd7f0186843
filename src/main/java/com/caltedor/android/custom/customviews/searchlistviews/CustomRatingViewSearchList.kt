/*
 * Shows a single rating value in a search list row, as both a star bar and a text label, inside a
 * layout that it inflates into itself.
 */
package com.caltedor.android.custom.customviews.searchlistviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.caltedor.android.R

class CustomRatingViewSearchList @JvmOverloads constructor(context: Context,    attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val ratingBar: AppCompatRatingBar
    private val label: AppCompatTextView

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.custom_rating_view_search_list, this, true)

        ratingBar = findViewById(R.id.rating)
        label = findViewById(R.id.tv1)

    }

    /**
     * Both views are set from the value's toString(). An empty string gives 0 stars and the label
     * "0.0". "4.5" gives 4.5 stars and the label "4.5". Any other non-numeric text makes toFloat
     * throw NumberFormatException.
     */
    fun setData(value: Any) {
        ratingBar.rating =
            if (value.toString().isNotEmpty()) value.toString().toFloat() else 0f
        label.text  = (if (value.toString().isNotEmpty()) value else "0.0").toString()

    }
}
